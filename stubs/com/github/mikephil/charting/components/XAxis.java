// Stand-in for MPAndroidChart (not served here): the chart's XAxis; the stand-in chart draws none of them, enabled or not.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
}
