package com.synelin.ui.screen.sidemenu.fragment

import android.view.View
import app.adapter.EventAdapter
import app.binding.FragmentHomeBinding
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.event.Event
import com.synelin.data.entity.poolqye.DateItem
import com.synelin.data.entity.poolqye.ListItem
import util.PoolUtils

/**
 * Takes the home screen's event list result (HomeFragment.loadEvents). isLoad shows the event
 * spinner while loading (chip taps); isUserTriggered marks a swipe refresh, which ends once both
 * this and the profile load have finished (the isLoading / isRefreshing handshake of loadProfile).
 */
class EventsResultCallback(
    private val isUserTriggered: Boolean,
    private val fragment: HomeFragment,
    private val isLoad: Boolean
) : (APIResult<ArrayList<Event>?>) -> Unit {

    override fun invoke(result: APIResult<ArrayList<Event>?>) {
        val view = fragment.view ?: return
        val binding = FragmentHomeBinding.bind(view)
        when (result) {
            APIResult.InProgress -> if (isLoad) {
                binding.eventProgressBar.visibility = View.VISIBLE
                binding.rvEvents.visibility = View.GONE
                binding.tvNoEvents.visibility = View.GONE
            }
            is APIResult.Success -> {
                val events: List<Event> = result.data ?: emptyList()
                if (events.isNotEmpty()) {
                    (binding.rvEvents.adapter as? EventAdapter)?.setEvents(groupByDay(events))
                }
                showEvents(binding, events.isNotEmpty())
                endRefresh(binding)
            }
            is APIResult.Failure -> {
                showEvents(binding, false)
                PoolUtils.showSnackbar(binding.clHome, result.message.toString(), fragment.requireContext(), false)
                endRefresh(binding)
            }
        }
    }

    /** A date header ("MMMM dd, yyyy") before each day's events, days in the server's order. */
    private fun groupByDay(events: List<Event>): List<ListItem> {
        val items = mutableListOf<ListItem>()
        events.onEach {
            it.date_copy = PoolUtils.convertDateFormat(it.date.toString(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "MMMM dd, yyyy")
        }.groupBy { it.date_copy.toString() }.forEach { (day, dayEvents) ->
            items.add(DateItem(day))
            items.addAll(dayEvents)
        }
        return items
    }

    private fun showEvents(binding: FragmentHomeBinding, hasEvents: Boolean) {
        binding.eventProgressBar.visibility = View.GONE
        binding.rvEvents.visibility = if (hasEvents) View.VISIBLE else View.GONE
        binding.tvNoEvents.visibility = if (hasEvents) View.GONE else View.VISIBLE
    }

    private fun endRefresh(binding: FragmentHomeBinding) {
        if (!isUserTriggered) return
        fragment.isRefreshing = true
        if (!fragment.isLoading) return
        fragment.isLoading = false
        fragment.isRefreshing = false
        binding.swipeRefresh.isRefreshing = false
    }
}
