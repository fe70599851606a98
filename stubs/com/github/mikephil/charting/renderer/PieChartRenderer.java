// Stand-in for MPAndroidChart (not served here): draws a PieChart's slices as arcs from its rotation angle, each in
// its data set's colour with the slice space left between them, then the transparent circle and the hole.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer {
    protected final PieChart chart;
    protected final ChartAnimator animator;
    protected final ViewPortHandler viewPortHandler;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
    }

    /** The pie's square, centred in the content area. */
    protected RectF circleBox() {
        RectF content = viewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        return new RectF(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
    }

    public void drawData(Canvas canvas) {
        PieDataSet set = chart.getData().getDataSet();
        RectF box = circleBox();
        float radius = box.width() / 2f;
        // the slice space is a gap in pixels at the rim: as an angle, gap / radius
        float gapAngle = radius == 0f ? 0f : (float) Math.toDegrees(set.getSliceSpace() / radius);
        float angle = chart.getRotationAngle();
        float[] drawAngles = chart.getDrawAngles();
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < drawAngles.length; i++) {
            float sweep = drawAngles[i];
            if (sweep > gapAngle) {
                paint.setColor(set.getColor(i));
                canvas.drawArc(box, angle + gapAngle / 2f, sweep - gapAngle, true, paint);
            }
            angle += sweep;
        }
    }

    /** The transparent circle, then the hole over the slices' centre. */
    public void drawExtras(Canvas canvas) {
        if (!chart.isDrawHoleEnabled()) return;
        RectF box = circleBox();
        float radius = box.width() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(chart.getTransparentCircleColor());
        canvas.drawCircle(box.centerX(), box.centerY(), radius * chart.getTransparentCircleRadius() / 100f, paint);
        paint.setColor(chart.getHoleColor());
        canvas.drawCircle(box.centerX(), box.centerY(), radius * chart.getHoleRadius() / 100f, paint);
    }
}
