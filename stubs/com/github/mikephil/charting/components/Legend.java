// Stand-in for MPAndroidChart (not served here): the chart's Legend; the stand-in chart draws none of them, enabled or not.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
