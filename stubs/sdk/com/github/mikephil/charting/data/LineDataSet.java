/*
 * Stand-in for MPAndroidChart's LineDataSet (the library is not served here): the entries of one
 * line and how it is drawn (colour, width, mode, points, fill).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> mEntries;
    private int mColor = Color.rgb(140, 234, 255);
    private float mLineWidth = 2.5f;
    private Mode mMode = Mode.LINEAR;
    private float mCircleRadius = 8f;
    private float mCircleHoleRadius = 4f;
    private int mCircleColor = Color.rgb(140, 234, 255);
    private int mCircleHoleColor = Color.WHITE;
    private boolean mDrawFilled = false;
    private int mFillColor = Color.rgb(140, 234, 255);
    private Drawable mFillDrawable;

    /**
     * The label is dropped here; MPAndroidChart keeps it for the legend and getLabel.
     */
    public LineDataSet(List<Entry> yVals, String label) {
        mEntries = yVals == null ? new ArrayList<Entry>() : yVals;
    }

    @Override public List<Entry> getEntries() { return mEntries; }

    @Override public int getEntryCount() { return mEntries.size(); }

    @Override public int getColor() { return mColor; }

    public void setColor(int color) { mColor = color; }

    @Override public float getLineWidth() { return mLineWidth; }

    /**
     * The clamped width is kept as given; MPAndroidChart also converts it from dp to pixels.
     */
    public void setLineWidth(float width) { mLineWidth = Math.max(0f, Math.min(width, 10f)); }

    @Override public Mode getMode() { return mMode; }

    public void setMode(Mode mode) { mMode = mode; }

    @Override public float getCircleRadius() { return mCircleRadius; }

    /**
     * Kept as given; MPAndroidChart converts the radius from dp to pixels and ignores values under
     * 1.
     */
    public void setCircleRadius(float radius) { mCircleRadius = radius; }

    @Override public float getCircleHoleRadius() { return mCircleHoleRadius; }

    public void setCircleHoleRadius(float radius) { mCircleHoleRadius = radius; }

    @Override public int getCircleColor(int index) { return mCircleColor; }

    public void setCircleColor(int color) { mCircleColor = color; }

    @Override public int getCircleHoleColor() { return mCircleHoleColor; }

    public void setCircleHoleColor(int color) { mCircleHoleColor = color; }

    /** The stand-in chart draws no value texts. */
    public void setDrawValues(boolean enabled) { }

    @Override public boolean isDrawFilledEnabled() { return mDrawFilled; }

    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }

    @Override public int getFillColor() { return mFillColor; }

    public void setFillColor(int color) { mFillColor = color; mFillDrawable = null; }

    @Override public Drawable getFillDrawable() { return mFillDrawable; }

    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }
}
