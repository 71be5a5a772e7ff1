/*
 * Stand-in for MPAndroidChart's AxisBase (the library is not served here): the range, line colour,
 * label count and label formatter of one chart axis. An unset minimum or maximum follows the data.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected float mAxisMinimum = 0f;
    protected float mAxisMaximum = 0f;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    protected int mAxisLineColor = Color.GRAY;
    protected int mLabelCount = 6;
    /**
     * No upper cap here, unlike MPAndroidChart's cap of 25, and setLabelCount ignores force.
     */
    protected ValueFormatter mAxisValueFormatter;

    public float getAxisMinimum() { return mAxisMinimum; }

    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }

    public float getAxisMaximum() { return mAxisMaximum; }

    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; }

    public boolean isAxisMinCustom() { return mCustomAxisMin; }

    public boolean isAxisMaxCustom() { return mCustomAxisMax; }

    public int getAxisLineColor() { return mAxisLineColor; }

    public void setAxisLineColor(int color) { mAxisLineColor = color; }

    /** The labels are always spread evenly over the range, as when forced. */
    public void setLabelCount(int count, boolean force) { mLabelCount = Math.max(count, 2); }

    public int getLabelCount() { return mLabelCount; }

    /** The stand-in chart draws no axis lines. */
    public void setDrawAxisLine(boolean enabled) { }

    /**
     * Returns null when no formatter is set, unlike MPAndroidChart, which creates a default one.
     */
    public ValueFormatter getValueFormatter() { return mAxisValueFormatter; }

    public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f; }

    /** The label for a value: the formatter's text, else the value itself. */
    public String getFormattedLabel(float value) {
        if (mAxisValueFormatter != null) return mAxisValueFormatter.getAxisLabel(value, this);
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
