// Stand-in for MPAndroidChart (com.github.philjay:MPAndroidChart, not served here): a pie (donut) chart view. Each
// slice's angle is its entry's share of the data set's total; spin() turns the chart's rotation angle over a duration;
// its PieChartRenderer draws the slices as arcs and the hole over them. Without data it shows the no-data text.
// Legend, description, entry labels, values, markers, highlights and touch rotation are not drawn or handled.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ChartAnimator animator = new ChartAnimator();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieChartRenderer renderer = new PieChartRenderer(this, animator, viewPortHandler);
    private PieData data;
    private float[] drawAngles = new float[0];
    private Highlight[] highlighted;
    private float rotationAngle = 270f, dragDecelerationFrictionCoef = 0.9f, holeRadius = 50f, transparentCircleRadius = 55f;
    private boolean rotationEnabled = true, highlightPerTap = true, drawHole = true;
    private int holeColor = Color.WHITE, transparentCircleColor = Color.WHITE, transparentCircleAlpha = 100;
    private String noDataText = "No chart data available.";

    public PieChart(Context context) { this(context, null, 0); }
    public PieChart(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public PieData getData() { return data; }
    public void setData(PieData data) { this.data = data; calcAngles(); invalidate(); }

    /** Each slice's sweep in degrees: its entry's share of the data set's total of 360. */
    private void calcAngles() {
        PieDataSet set = data == null ? null : data.getDataSet();
        int count = set == null ? 0 : set.getEntries().size();
        float sum = data == null ? 0f : data.getYValueSum();
        drawAngles = new float[count];
        for (int i = 0; i < count; i++) {
            drawAngles[i] = sum == 0f ? 0f : Math.abs(set.getEntries().get(i).getValue()) / sum * 360f;
        }
    }

    public float[] getDrawAngles() { return drawAngles; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public ChartAnimator getAnimator() { return animator; }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }
    public void setRenderer(PieChartRenderer renderer) { this.renderer = renderer; invalidate(); }
    public void highlightValues(Highlight[] highs) { highlighted = highs; invalidate(); }
    public float getRotationAngle() { return rotationAngle; }
    public void setRotationAngle(float angle) { rotationAngle = angle % 360f; invalidate(); }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTap; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public float getDragDecelerationFrictionCoef() { return dragDecelerationFrictionCoef; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    public boolean isDrawHoleEnabled() { return drawHole; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; invalidate(); }
    /** Radii in percent of the pie's radius. */
    public float getHoleRadius() { return holeRadius; }
    public void setHoleRadius(float percent) { holeRadius = percent; invalidate(); }
    public float getTransparentCircleRadius() { return transparentCircleRadius; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; invalidate(); }
    public int getHoleColor() { return holeColor; }
    public void setHoleColor(int color) { holeColor = color; invalidate(); }
    public int getTransparentCircleColor() { return Color.argb(transparentCircleAlpha, Color.red(transparentCircleColor), Color.green(transparentCircleColor), Color.blue(transparentCircleColor)); }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; invalidate(); }
    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; invalidate(); }
    public void setNoDataText(String text) { noDataText = text; invalidate(); }
    // Labels, values, the centre text, markers and rounded slices are not drawn by the stand-in.
    public void setUsePercentValues(boolean enabled) { }
    public void setDrawCenterText(boolean enabled) { }
    public void setDrawEntryLabels(boolean enabled) { }
    public void setDrawMarkers(boolean enabled) { }
    public void setDrawSlicesUnderHole(boolean enabled) { }
    public void setDrawRoundedSlices(boolean enabled) { }

    /** Turns the chart from one rotation angle to another over the duration, paced by the easing. */
    public void spin(int durationMillis, float fromAngle, float toAngle, Easing.EasingFunction easing) {
        setRotationAngle(fromAngle);
        ValueAnimator spin = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        spin.setInterpolator(easing);
        spin.addUpdateListener(a -> setRotationAngle(fromAngle + (toAngle - fromAngle) * (float) a.getAnimatedValue()));
        spin.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setChartDimens(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty data set also shows the no-data text here, whereas MPAndroidChart shows it only
        // when the data itself is null.
        if (data == null || drawAngles.length == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        renderer.drawData(canvas);
        renderer.drawExtras(canvas);
    }
}
