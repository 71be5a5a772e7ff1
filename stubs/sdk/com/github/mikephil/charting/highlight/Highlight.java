/*
 * Stand-in for MPAndroidChart's Highlight (the library is not served here): the tap a marker is
 * refreshed for. The app's marker reads the tapped Entry and only hands this on, so it holds nothing.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
