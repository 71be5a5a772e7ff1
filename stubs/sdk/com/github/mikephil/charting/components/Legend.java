/*
 * Stand-in for MPAndroidChart's Legend (the library is not served here); the stand-in chart draws
 * no legend, so only its switch is kept.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
