/*
 * Stand-in for MPAndroidChart's ILineDataSet (the library is not served here): what the stand-in
 * LineChart reads from a line data set to draw it.
 */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    int getEntryCount();

    int getColor();

    float getLineWidth();

    LineDataSet.Mode getMode();

    float getCircleRadius();

    float getCircleHoleRadius();

    int getCircleColor(int index);

    int getCircleHoleColor();

    boolean isDrawFilledEnabled();

    int getFillColor();

    Drawable getFillDrawable();
}
