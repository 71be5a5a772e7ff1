/*
 * Helpers that reach into screens from tests. One reads a private binding field anywhere up the
 * class chain. Others find the showing dialog that holds a given view, get the fragment the
 * drawer's NavHost shows, and press a dialog's positive button. confirm casts the latest dialog to
 * AlertDialog, so it throws if another kind of dialog is on top.
 */
package com.synelin.ui.screen

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.synelin.R
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import org.robolectric.shadows.ShadowDialog

/** A screen's view binding, which the screens keep in a private field. */
@Suppress("UNCHECKED_CAST")
fun <T> Any.viewBinding(field: String = "binding"): T {
    // The walk starts at the runtime class and climbs through superclasses, because
    // getDeclaredField sees only fields declared on that exact class.
    var type: Class<*>? = javaClass
    while (type != null) {
        // runCatching swallows the lookup failure so the search moves up; the return inside the
        // inline lambda exits the whole function. The first declaring class wins, and the cast is
        // unchecked, so a wrong T fails only where the value is used.
        runCatching { return type!!.getDeclaredField(field).apply { isAccessible = true }.get(this) as T }
        type = type.superclass
    }
    // Reached only when no class in the chain declares the field.
    error("no $field in ${javaClass.name}")
}

/** The showing dialog that holds a view with this id, or null. */
fun shownDialogWith(id: Int): Dialog? =
    ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

/** The fragment the drawer's NavHost shows. */
fun SideMenuActivity.shownFragment(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

/** Presses OK on the latest alert dialog, as the user confirms a question. */
fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
