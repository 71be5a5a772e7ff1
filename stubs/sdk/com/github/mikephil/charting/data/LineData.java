/*
 * Stand-in for MPAndroidChart's LineData (the library is not served here): the line data sets a
 * chart shows, in drawing order, and the range their entries span.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> mDataSets;

    public LineData(List<ILineDataSet> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<ILineDataSet>() : dataSets;
    }

    public List<ILineDataSet> getDataSets() { return mDataSets; }

    public int getDataSetCount() { return mDataSets.size(); }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public float getXMin() { return bound(true, false); }

    public float getXMax() { return bound(true, true); }

    public float getYMin() { return bound(false, false); }

    public float getYMax() { return bound(false, true); }

    /**
     * Scans every entry on each call, so later changes show at once; MPAndroidChart caches the
     * bounds until notifyDataChanged.
     */
    private float bound(boolean x, boolean max) {
        Float result = null;
        for (ILineDataSet set : mDataSets) {
            for (Entry e : set.getEntries()) {
                float v = x ? e.getX() : e.getY();
                if (result == null || (max ? v > result : v < result)) result = v;
            }
        }
        return result == null ? 0f : result;
    }
}
