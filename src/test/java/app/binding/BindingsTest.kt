/*
 * Finds every generated binding class in the compiled app.binding directory and checks under
 * Robolectric that each one binds a real layout. Classes listed in bindOnly get their mapped
 * layout inflated and passed to the static bind(View). All other classes are called through the
 * static inflate(LayoutInflater, ViewGroup, Boolean). Failures are gathered as text instead of
 * stopping at the first one, so one run reports every broken binding.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.synelin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /** Bindings with only bind(View): the layout each one binds. */
    private val bindOnly = mapOf(
        "AddSirenBinding" to "fragment_add_siren", "AddSirenBinding2" to "fragment_add_siren",
        "CameraSettingsBinding" to "fragment_camera_setting1", "FragmentHomeBinding" to "fragment_home",
        "SubscriptionPlansBinding" to "fragment_subscription_plan", "NumberPickerDialogBinding" to "layout_number_bottom_sheet",
        "ThumbBinding" to "layout_seekbar", "AppBarBinding" to "layout_app_bar", "FilterToolbarBinding" to "layout_filter_toolbar",
        "FilterToolbarDoneBinding" to "layout_filter_toolbar_done", "OnlineToolbarBinding" to "layout_online_toolbar",
        "RootLinearLayoutBinding" to "layout_days_header", "SettingsToolbarBinding" to "layout_settings_toolbar",
        "StatsOverviewBinding" to "layout_stats_overview", "ToolbarBinding" to "layout_toolbar",
        "FragmentSirenWifiManageBinding" to "fragment_siren_wifi_manage", "SwipeWebViewBinding" to "fragment_web",
        "WebLinkBinding" to "fragment_web", "WebViewBinding" to "fragment_web", "WebViewBinding2" to "fragment_web",
    )

    /** Every binding class inflates or binds its layout: a missing or mistyped view throws. */
    @Test
    fun everyBindingBindsItsLayout() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The drawer's NavHostFragment opens its start screen; screens not yet built stand in as blank fragments.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // A fragment class that cannot be built gives a blank Fragment instead of failing the
            // activity's creation.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }
        // create() runs only after the factory is set, so any fragment the activity makes while it
        // starts goes through that factory.
        val activity = controller.create().get()
        val inflater = activity.layoutInflater
        // Locates the class directory through a known binding's class file. This needs the test
        // classes as files on disk, because File(URI) rejects a URI from a jar.
        val dir = File(javaClass.classLoader!!.getResource("app/binding/ToolbarBinding.class")!!.toURI()).parentFile!!
        // Only names ending exactly in Binding.class or Binding2.class pass. Nested or synthetic
        // classes such as "XBinding$1.class" are left out.
        val classes = dir.list()!!.filter { it.endsWith("Binding.class") || it.endsWith("Binding2.class") }
            .map { Class.forName("app.binding." + it.removeSuffix(".class")) }
        // Guards against a wrong or empty directory, which would otherwise pass with nothing
        // checked.
        assertTrue(classes.size >= 80)
        // Reflection wraps an exception thrown inside bind or inflate, so the catch reports its
        // cause as the real error.
        val failed = classes.mapNotNull { c ->
            try {
                val binding = bindOnly[c.simpleName]?.let { layout ->
                    val id = R.layout::class.java.getField(layout).getInt(null)
                    c.getMethod("bind", View::class.java).invoke(null, inflater.inflate(id, null, false))
                } ?: c.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, inflater, null, false)
                // A null result counts as a failure, just as a thrown exception does.
                if (binding == null) "${c.simpleName}: null" else null
            } catch (e: Exception) {
                "${c.simpleName}: ${(e.cause ?: e)}"
            }
        }
        // Comparing the joined list against "" puts every failure line into the assertion message.
        assertEquals("", failed.joinToString("\n"))
    }
}
