/*
 * Holds the two base URLs as process-wide mutable state. Each setter replaces a value for every
 * later getter call, and @JvmStatic lets Java callers use the getters and setters without
 * INSTANCE.
 */
package config

/**
 * The server addresses the app's API clients use: CameyeApi takes getBaseUrl(), EzvizApi takes
 * getEzvizBaseUrl(), which SideMenuActivity moves to "<areaDomain>/api/lapp/" once an Ezviz token
 * names its area. The defaults are the live addresses the code names; a run or test sets both to a
 * local server before any call is made.
 */
object ApiConfig {
    /**
     * Read by both getBaseUrl and the baseUrl property, so the two always agree.
     */
    private var currentBaseUrl = "https://prod-v1.api.example"
    private var lappBaseUrl = "https://open.ezvizlife.com/api/lapp/"

    /** The same value as getBaseUrl(), for callers that read it as a property (LoginActivity). */
    @get:JvmName("baseUrl")
    val baseUrl: String get() = currentBaseUrl

    @JvmStatic
    fun getBaseUrl(): String = currentBaseUrl

    @JvmStatic
    fun setBaseUrl(url: String) {
        currentBaseUrl = url
    }

    @JvmStatic
    fun getEzvizBaseUrl(): String = lappBaseUrl

    @JvmStatic
    fun setLappBaseUrl(url: String) {
        lappBaseUrl = url
    }
}
