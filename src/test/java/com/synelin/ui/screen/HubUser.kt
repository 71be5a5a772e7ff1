package com.synelin.ui.screen

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.synelin.AppTest
import com.synelin.data.respository.BaseStationRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

const val EMAIL = "ann@example.com"
const val PASSWORD = "Secret#123"
const val PREMIUM = "com.synelin.monthlypremium"

/** A logged-in user whose Smart Hub is linked, as after the add-hub flow (link-user-to-bs). */
fun AppTest.hubUser(plan: String? = null) = runBlocking {
    signIn(plan = plan)
    server.addBaseStation("BS-1", "SynelinHub")
    BaseStationRepository(app).linkUserToBs(false, arrayListOf("SynelinHub")) {}
}

/** Runs the main looper half a second on, so lists lay out their new rows. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

/** Lets a long snackbar time out before the next: one queued behind another is held only weakly, so a GC may drop it. */
fun snackbarTimedOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

/** The visible texts under this view. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
