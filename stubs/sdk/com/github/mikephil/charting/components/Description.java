/*
 * Stand-in for MPAndroidChart's Description (the library is not served here): the small text drawn
 * in the chart's corner when enabled.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }
}
