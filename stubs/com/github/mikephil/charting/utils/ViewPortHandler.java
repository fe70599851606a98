// Stand-in for MPAndroidChart (not served here): the area of the chart view that its data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public void setChartDimens(float left, float top, float right, float bottom) { contentRect.set(left, top, right, bottom); }
    public RectF getContentRect() { return contentRect; }
}
