package com.synelin.ui.screen.camera

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The fragment the add flow shows now (AddCameraActivity keeps one in its container). */
fun FragmentActivity.shown(): Fragment? = supportFragmentManager.fragments.lastOrNull()

/** Every text shown under [view] (snackbars are views in the decor). */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
