/*
 * Draws an editable grid on a transparent canvas, filling checked cells and drawing interior
 * divider lines, and reports the selection through FenceListener. At construction it builds 400
 * FenceItems for a fixed 20 x 20 layout, marks those whose "column|row" position appears in list,
 * and reports them at once. Column and row counts come from the caller; each setter and every size
 * change rebuilds cellChecked and the cell sizes from the current view size, clearing all checks.
 * So markPositionsChecked only keeps its marks if it runs after the last rebuild. Touches write
 * the current draw or erase mode into both cellChecked and the item list.
 */
package com.synelin.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import com.synelin.R
import com.synelin.data.entity.FenceItem

@SuppressLint("ViewConstructor")
class GridView(
    context: Context,
    private val listener: FenceListener,
    val list: List<String>
) : View(context) {

    private var numColumns = 0
    private var numRows = 0
    private var cellWidth = 0
    private var cellHeight = 0

   /**
    * Indexed [column][row] and replaced with an all-false grid by every createCellGrid call.
    */
   private lateinit  var cellChecked:Array<BooleanArray>
    private val fillPaint = Paint()
    private val strokePaint = Paint()
    private var isDrawing:Boolean = true  // Flag to determine if drawing or erasing
    /**
     * Always holds 400 entries regardless of numColumns and numRows; touch handling indexes it as
     * 20 x 20.
     */
    private val item = ArrayList<FenceItem>()

    fun setNumColumns(numColumns: Int) {
        this.numColumns = numColumns
        // Rebuilding here discards every cell checked so far.
        createCellGrid()
    }


    fun setNumRows(numRows: Int) {
        this.numRows = numRows
        createCellGrid()
    }

    fun getNumColumns(): Int = numColumns

    fun getNumRows(): Int = numRows

    fun setIsDrawing(isDrawing: Boolean) {
        this.isDrawing = isDrawing
    }


    /**
     * Integer division leaves remainder pixels unused, e.g. width 1010 with 20 columns gives
     * cellWidth 50 and a 10 px strip at the right.
     */
    private fun createCellGrid() {
        // With either count below 1 the old grid and sizes are kept.
        if (numColumns < 1 || numRows < 1) {
            return
        }
        cellWidth = width / numColumns
        cellHeight = height / numRows
        cellChecked = Array(numColumns) { BooleanArray(numRows) }
        invalidate()
    }

    init {
        (0..399).forEachIndexed { index, i ->
            val row = index / 20 // Calculate the row
            val column = index % 20 // Calculate the column
            item.add(FenceItem("$index", "$column|$row", false))
        }
        // Matching is by exact "column|row" text; duplicates set the same flag again and entries
        // with no matching item are ignored.
        list.forEach { position ->
            for (i in item.indices) {
                if (item[i].positon == position) {
                    item[i].selected = true
                }
            }
        }
        // The restored selection is reported too, so a save before any touch keeps it.
        listener.onSelectionChanged(item)

        fillPaint.style = Paint.Style.FILL
        strokePaint.style = Paint.Style.STROKE

        fillPaint.color = resources.getColor(R.color.fenceselectedcolor)
        strokePaint.color = resources.getColor(R.color.fence_divider)
    }

    fun markPositionsChecked() {
        list.forEach { position ->
            val (column, row) = position.split("|").map { it.toInt() }
            cellChecked[column][row] = true
            invalidate() // Trigger a redraw
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)
        // Returns before reading cellChecked while either count is still unset.
        if (numColumns == 0 || numRows == 0) {
            return
        }
        val width = width
        val height = height
        for (i in 0 until numColumns) {
            for (j in 0 until numRows) {
                if (cellChecked[i][j]) {
                    canvas.drawRect(
                        (i * cellWidth).toFloat(),
                        (j * cellHeight).toFloat(),
                        ((i + 1) * cellWidth).toFloat(),
                        ((j + 1) * cellHeight).toFloat(),
                        fillPaint
                    )
                }
            }
        }
        // Starts at 1, so only interior lines are drawn and no border is drawn at the edges.
        for (i in 1 until numRows) {
            canvas.drawLine(
                0f,
                (i * cellHeight).toFloat(),
                width.toFloat(),
                (i * cellHeight).toFloat(),
                strokePaint
            )
        }
        for (i in 1 until numColumns) {
            canvas.drawLine(
                (i * cellWidth).toFloat(),
                0f,
                (i * cellWidth).toFloat(),
                height.toFloat(),
                strokePaint
            )
        }
    }


    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // New width and height give new cell sizes, and the rebuild clears all checked cells.
        createCellGrid()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Example: with cellWidth 50, x = 260 gives column 5.
        val column = (event.x / cellWidth).toInt()
        val row = (event.y / cellHeight).toInt()

        // Bounds are fixed at 20 to match the 400 items, so cellChecked needs at least 20 columns
        // and rows for touches in this range.
        if (column < 20 && row < 20 && row >= 0 && column >= 0) {
            // Items are stored row by row in a 20 x 20 grid
            val position = row * 20 + column

            // The same value goes to both stores so the drawing and the reported list agree.
            cellChecked[column][row] = isDrawing
            item[position].selected = isDrawing
            // The whole list is reported on every touch event, including each move in a drag.
            listener.onSelectionChanged(item)
        }
        invalidate()
        // Returning true keeps move events arriving for the rest of the gesture.
        return true
    }

    interface FenceListener {
        fun onSelectionChanged(fenceItems: ArrayList<FenceItem>)
    }
}
