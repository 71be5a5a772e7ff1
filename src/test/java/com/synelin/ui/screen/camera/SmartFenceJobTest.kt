/*
 * Checks the smart-fence grid twice. The first run goes through the whole app, from the home
 * camera list through GridViewSmartFenceActivity to the saved camera record. The second uses a
 * bare GridView with its own listener. Touches are single ACTION_DOWN events aimed at cell
 * centres, and a cell's id is "column|row". The grid selects cells on touch while drawing and
 * deselects them once erasing or setIsDrawing(false) switches drawing off. Cells given at
 * construction count as selected.
 */
package com.synelin.ui.screen.camera

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.binding.FragmentHomeBinding
import app.network.CameyeApi
import com.synelin.AppTest
import com.synelin.R
import com.synelin.data.entity.FenceItem
import com.synelin.data.entity.camera.EzvizPayload
import com.synelin.data.entity.camera.PostCamera
import com.synelin.ui.customview.GridView
import com.synelin.ui.screen.EMAIL
import com.synelin.ui.screen.hubUser
import com.synelin.ui.screen.shownFragment
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The smart-fence grid over an Ezviz snapshot, saved as the camera's detection area. */
@RunWith(RobolectricTestRunner::class)
class SmartFenceJobTest : AppTest() {
    /**
     * Sends only a down event, with equal down and event times. The grid reacts to it without a
     * following up event.
     */
    private fun View.touch(x: Float, y: Float) = dispatchTouchEvent(
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0)
    )

    /** Touches the middle of the cell at [column], [row] of a laid-out grid. */
    private fun GridView.touchCell(column: Int, row: Int) =
        touch((column + 0.5f) * (width / 20), (row + 0.5f) * (height / 20))

    @Test
    fun markedCellsAndTheComposedSnapshotAreSavedToTheCamera() {
        hubUser()
        server.addEzvizDevice("C1", "Pool camera")
        // Registers the camera with the backend directly, so the home list has a row with a fence
        // icon.
        runBlocking { CameyeApi.createApi(app).addCamera(PostCamera("ABCDEF", EzvizPayload("Pool camera", "1", "C1"))) }
        val home = Robolectric.buildActivity(SideMenuActivity::class.java).setup().get()
        val cameras = FragmentHomeBinding.bind(home.shownFragment()!!.requireView()).rvCameras
        waitUntil { cameras.findViewById<View>(R.id.ivFence)?.isShown == true }
        cameras.findViewById<View>(R.id.ivFence).performClick()
        // Builds the fence screen from the intent the home screen started, with its extras.
        val fence = Robolectric.buildActivity(GridViewSmartFenceActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // imageUrl throws until the snapshot address is set, so the wait polls by reading it.
        waitUntil { runCatching { fence.imageUrl }.isSuccess }
        assertEquals("${server.baseUrl}media/capture-C1-1.png", fence.imageUrl)

        fence.pixelGrid.touchCell(2, 1)
        fence.pixelGrid.touchCell(19, 0)
        fence.pixelGrid.touchCell(4, 4)
        // Switches the grid to erasing, so the next touch deselects cell 4|4, marked just before.
        fence.fenceBinding.cdErace.performClick()
        fence.pixelGrid.touchCell(4, 4)
        fence.fenceBinding.tbSmartfence.btnSave.performClick()
        waitUntil { shadowOf(fence).peekNextStartedActivity()?.component?.className == SideMenuActivity::class.java.name }
        val camera = server.account(EMAIL)!!.cameras[0]
        // Saved in grid order, row by row, not touch order: 19|0 in row 0 comes before 2|1 in row
        // 1.
        assertEquals(listOf("19|0", "2|1"), camera.getAsJsonArray("detection_area_coords").map { it.asString })
        val image = camera["detection_area_image"].asString.substringAfter("/media/")
        // More than 100 bytes shows that a composed image was uploaded, not an empty file.
        assertTrue(server.media.getValue(image).second.size > 100)
    }

    @Test
    fun touchedCellsMapToColumnRowPositionsAndSavedOnesAreKept() {
        var selected = listOf<String>()
        val listener = object : GridView.FenceListener {
            override fun onSelectionChanged(fenceItems: ArrayList<FenceItem>) {
                selected = fenceItems.filter { it.selected }.map { it.positon }
            }
        }
        // Built with 3|1 already saved; the listener reports it before any touch.
        val grid = GridView(app, listener, listOf("3|1"))
        grid.setNumColumns(20)
        grid.setNumRows(20)
        assertEquals("a saved cell counts before any touch", listOf("3|1"), selected)
        grid.layout(0, 0, 205, 100) // 10 x 5 px cells, 5 px left over at the right
        // x 195 / 10 px gives column 19, and y 2 / 5 px gives row 0, so cell 19|0.
        grid.touch(195f, 2f)
        // x 5 gives column 0, and y 97 / 5 gives row 19: cell 0|19.
        grid.touch(5f, 97f)
        // x 202 falls in the 5 px left over past column 19, so no cell is selected. The negative
        // touch below selects none either.
        grid.touch(202f, 50f)
        grid.touch(-20f, -20f)
        // Listed row by row, so the saved 3|1 sits between 19|0 and 0|19.
        assertEquals(listOf("19|0", "3|1", "0|19"), selected)
        grid.setIsDrawing(false)
        // With drawing off, x 35 and y 7 hit cell 3|1, so the saved cell is deselected.
        grid.touch(35f, 7f)
        assertEquals(listOf("19|0", "0|19"), selected)
    }
}
