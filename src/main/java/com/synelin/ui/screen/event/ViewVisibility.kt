package com.synelin.ui.screen.event

import android.view.View

// Visibility shorthands used by EventDetailQuestionActivity.
fun View.visible() { visibility = View.VISIBLE }

fun View.invisible() { visibility = View.INVISIBLE }

fun View.gone() { visibility = View.GONE }
