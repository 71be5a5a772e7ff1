/*
 * Feeds a ViewPager2 with fragments from the host activity, one page per tab, counted by tabCount.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.synelin.ui.screen.swimpool.PersonSwimFragment
import com.synelin.ui.screen.swimpool.PetSwimFragment

class SwimPagerAdapter(
    val activity: AppCompatActivity,
    var tabCount: Int
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // Position 0 gives the person fragment; any other position, such as 1, gives a pet
        // fragment.
        return if (position == 0) PersonSwimFragment() else PetSwimFragment()
    }
    override fun getItemCount(): Int = tabCount
}
