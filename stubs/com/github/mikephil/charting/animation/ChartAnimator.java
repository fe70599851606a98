// Stand-in for MPAndroidChart (not served here): the chart's animator that renderers are handed; the stand-in's pie
// animates only its rotation (PieChart.spin), so it holds no phases.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
}
