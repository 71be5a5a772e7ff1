/*
 * Builds a ViewPager carousel from a string-array resource, one slide per string, with a dots
 * indicator bound to the same pager. The Next and Skip handlers share openAccountSelection, which
 * starts SelectAccountActivity and finishes this activity.
 */
package com.synelin.ui.screen.account

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.binding.WelcomeBinding
import com.synelin.R
import com.synelin.ui.customview.BaseActivity
import util.PoolUtils

/**
 * The intro carousel SplashActivity opens in its welcome modes. Next pages through the slides and,
 * on the last one, leaves like Skip does: on to account selection, as the splash would have gone.
 */
class WelcomeActivity : BaseActivity() {

    private lateinit var binding: WelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val slides = resources.getStringArray(R.array.welcome_slides)
        binding.introPager.adapter = SlideAdapter(slides)
        binding.dotsIndicator.setViewPager(binding.introPager)

        binding.nextButton.setOnClickListener {
            // With three slides, Next on page 0 or 1 moves to page 1 or 2. On page 2, next is 3,
            // which is not less than 3, so the carousel ends.
            val next = binding.introPager.currentItem + 1
            if (next < slides.size) binding.introPager.currentItem = next else openAccountSelection()
        }
        binding.skipText.setOnClickListener { openAccountSelection() }
    }

    override fun onResume() {
        PoolUtils.logScreenView("Welcome", this)
        super.onResume()
    }

    private fun openAccountSelection() {
        startActivity(Intent(this, SelectAccountActivity::class.java))
        // Finishing takes the carousel off the back stack, so back from account selection does not
        // reopen it.
        finish()
    }

    /** One centred text page per slide. */
    private class SlideAdapter(private val slides: Array<String>) : PagerAdapter() {
        override fun getCount() = slides.size

        /**
         * instantiateItem returns the page view itself as its key, so an identity check is enough.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = TextView(container.context).apply {
                text = slides[position]
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                // The padding is horizontal only, converted from 32 dp so that it scales with
                // screen density.
                val padding = PoolUtils.dpToPx(32, container.context)
                setPadding(padding, 0, padding, 0)
            }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The key is the TextView added in instantiateItem, so the cast holds.
            container.removeView(obj as View)
        }
    }
}
