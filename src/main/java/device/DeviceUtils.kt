/*
 * Reads two facts from the current resources configuration: whether the screen is tablet-sized and
 * whether night mode is on.
 */
package device

import android.content.Context
import android.content.res.Configuration

object DeviceUtils {
    /** A tablet is a screen whose smallest width is at least 600 dp. */
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** True when the night (dark) UI mode is on. */
    fun isDarkTheme(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
