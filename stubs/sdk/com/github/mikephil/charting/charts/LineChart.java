/*
 * Stand-in for MPAndroidChart's LineChart (MPAndroidChart is served only by JitPack, which the
 * registries here do not carry). A plain ViewGroup, as the library's charts are, that keeps the
 * members the app calls and draws its data simply: each data set as a polyline (stepped when its
 * mode says so, filled when asked), the x labels under the plot, and the marker over a tapped
 * point. No zoom, drag or animation.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends ViewGroup {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private IMarker mMarker;
    private Entry mHighlightEntry;
    private String mNoDataText = "No chart data available.";
    private boolean mDragEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mHighlightPerTapEnabled = true;

    public LineChart(Context context) { super(context); setWillNotDraw(false); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); setWillNotDraw(false); }

    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); setWillNotDraw(false); }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public Legend getLegend() { return mLegend; }

    public Description getDescription() { return mDescription; }

    public LineData getData() { return mData; }

    public void setData(LineData data) {
        mData = data;
        mHighlightEntry = null;
        invalidate();
    }

    public void clear() { setData(null); }

    public IMarker getMarker() { return mMarker; }

    public void setMarker(IMarker marker) { mMarker = marker; }

    public void setNoDataText(String text) { mNoDataText = text; }

    public boolean isDragEnabled() { return mDragEnabled; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public boolean isDoubleTapToZoomEnabled() { return mDoubleTapToZoomEnabled; }

    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }

    /** No zoom here. */
    public void setPinchZoom(boolean enabled) { }

    public boolean isHighlightPerTapEnabled() { return mHighlightPerTapEnabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }

    /** No animation here: the chart is simply redrawn. */
    public void animateX(int durationMillis) { invalidate(); }

    private float xMin() { return mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin(); }

    private float xMax() { return mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax(); }

    /**
     * The y range is stretched to include zero and has no margin. The library's axis by default
     * pads ten percent of the range above and below the data.
     */
    private float yMin() { return mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin()); }

    private float yMax() { return mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mData.getYMax(); }

    private float labelSpace() { return 16f * getResources().getDisplayMetrics().density; }

    private float px(float x) {
        float span = xMax() - xMin();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (span <= 0 ? w / 2f : (x - xMin()) / span * w);
    }

    private float py(float y) {
        float span = yMax() - yMin();
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - labelSpace();
        return getPaddingTop() + (span <= 0 ? h : h - (y - yMin()) / span * h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.GRAY);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float bottom = py(yMin());
        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                if (i == 0) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    if (set.getMode() == LineDataSet.Mode.STEPPED) {
                        path.lineTo(px(e.getX()), py(entries.get(i - 1).getY()));
                    }
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(px(entries.get(entries.size() - 1).getX()), bottom);
                fill.lineTo(px(entries.get(0).getX()), bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                mPaint.setStyle(Paint.Style.FILL);
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds(0, 0, getWidth(), getHeight());
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    mPaint.setColor(set.getFillColor());
                    // Always alpha 85, which is the library's default; the library uses the set's
                    // own fill alpha.
                    mPaint.setAlpha(85);
                    canvas.drawPath(fill, mPaint);
                }
            }
            if (set.getLineWidth() > 0f) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(set.getColor());
                mPaint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
                canvas.drawPath(path, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                if (set.getCircleRadius() > 0f) {
                    // Every circle takes color 0, where the library picks the set's circle color
                    // by entry index.
                    mPaint.setColor(set.getCircleColor(0));
                    canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius(), mPaint);
                }
                if (set.getCircleHoleRadius() > 0f && set.getCircleRadius() > 0f) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(px(e.getX()), py(e.getY()), Math.min(set.getCircleHoleRadius(), set.getCircleRadius()), mPaint);
                }
            }
        }
        // Only the x labels are painted. The axis lines, grid, y labels, legend and description
        // are never drawn here, unlike the library.
        if (mXAxis.isEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTypeface(mXAxis.getTypeface());
            mPaint.setTextAlign(Paint.Align.CENTER);
            int count = mXAxis.getLabelCount();
            float min = xMin();
            // The labels are count evenly spaced values from min to max, whereas the library
            // rounds its label step to a round number.
            float step = (xMax() - min) / Math.max(1, count - 1);
            for (int i = 0; i < count; i++) {
                float v = min + step * i;
                canvas.drawText(mXAxis.getFormattedLabel(v), px(v), getHeight() - getPaddingBottom() - 2f, mPaint);
            }
        }
        if (mMarker != null && mHighlightEntry != null) {
            mMarker.draw(canvas, px(mHighlightEntry.getX()), py(mHighlightEntry.getY()));
        }
    }

    /** A tap selects the nearest entry of the first data set and shows the marker on it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mHighlightPerTapEnabled || mData == null || mData.getDataSetCount() == 0) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only the first data set is searched, by horizontal distance; the library looks
            // through every data set.
            List<Entry> entries = mData.getDataSets().get(0).getEntries();
            Entry nearest = null;
            for (Entry e : entries) {
                if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) nearest = e;
            }
            if (nearest != null) {
                mHighlightEntry = nearest;
                // The marker gets an empty Highlight rather than one describing the tapped value.
                if (mMarker != null) mMarker.refreshContent(nearest, new Highlight());
                invalidate();
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }
}
