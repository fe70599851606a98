// Stand-in for MPAndroidChart (com.github.philjay:MPAndroidChart, not served here): a line chart view that draws its
// data sets (straight or horizontal-bezier lines, optional fill), reveals them over animateXY's duration, and highlights
// the entry nearest to a tap or drag, telling its OnChartValueSelectedListener. Axes, legend and description are not drawn.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true, dragEnabled = true, scaleXEnabled = true, scaleYEnabled = true;
    private boolean highlightPerDrag = true, highlightPerTap = true, pinchZoom;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private float phase = 1f;
    private Entry highlighted;

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; highlighted = null; invalidate(); }
    public Description getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public boolean isScaleXEnabled() { return scaleXEnabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    public boolean isScaleYEnabled() { return scaleYEnabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    /**
     * The scale and pinch-zoom flags are only stored; this stub never zooms, unlike
     * MPAndroidChart, where they allow pinch zooming.
     */
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        // Taken as pixels, unlike MPAndroidChart, which converts these offsets from dp.
        offsetLeft = left; offsetTop = top; offsetRight = right; offsetBottom = bottom;
        invalidate();
    }

    /** Recomputes the data's range and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    /** Reveals the lines from left to right over the longer of the two durations. */
    public void animateXY(int durationX, int durationY) {
        // Unlike MPAndroidChart, which animates the x and y phases separately, each with its own
        // duration, this only reveals entries along x over the longer duration.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(Math.max(durationX, durationY));
        animator.addUpdateListener(a -> { phase = (float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    private float px(float x) {
        float left = getPaddingLeft() + offsetLeft, right = getWidth() - getPaddingRight() - offsetRight;
        float span = data.getXMax() - data.getXMin();
        return span == 0 ? left : left + (x - data.getXMin()) / span * (right - left);
    }

    private float py(float y) {
        float top = getPaddingTop() + offsetTop, bottom = getHeight() - getPaddingBottom() - offsetBottom;
        float span = data.getYMax() - data.getYMin();
        return span == 0 ? (top + bottom) / 2 : bottom - (y - data.getYMin()) / span * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            int count = (int) Math.ceil(entries.size() * phase);
            if (count < 1) continue;
            Path path = new Path();
            path.moveTo(px(entries.get(0).getX()), py(entries.get(0).getY()));
            for (int i = 1; i < count; i++) {
                Entry prev = entries.get(i - 1), cur = entries.get(i);
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = px(prev.getX()) + (px(cur.getX()) - px(prev.getX())) * set.getCubicIntensity() * 2.5f;
                    float midX2 = px(cur.getX()) - (px(cur.getX()) - px(prev.getX())) * set.getCubicIntensity() * 2.5f;
                    path.cubicTo(midX, py(prev.getY()), midX2, py(cur.getY()), px(cur.getX()), py(cur.getY()));
                } else {
                    path.lineTo(px(cur.getX()), py(cur.getY()));
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                float bottom = getHeight() - getPaddingBottom() - offsetBottom;
                fill.lineTo(px(entries.get(count - 1).getX()), bottom);
                fill.lineTo(px(entries.get(0).getX()), bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            if (highlighted != null && entries.contains(highlighted)) {
                // The highlight lines keep the set's line colour, unlike MPAndroidChart, which
                // draws them in the data set's highlight colour.
                paint.setStrokeWidth(getResources().getDisplayMetrics().density);
                canvas.drawLine(px(highlighted.getX()), getPaddingTop(), px(highlighted.getX()), getHeight() - getPaddingBottom(), paint);
                if (set.isHorizontalHighlightIndicatorEnabled()) {
                    canvas.drawLine(getPaddingLeft(), py(highlighted.getY()), getWidth() - getPaddingRight(), py(highlighted.getY()), paint);
                }
            }
        }
    }

    /** The entry whose x lies nearest to the touched pixel. */
    private Entry entryAt(float touchX) {
        Entry nearest = null;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                if (nearest == null || Math.abs(px(e.getX()) - touchX) < Math.abs(px(nearest.getX()) - touchX)) nearest = e;
            }
        }
        return nearest;
    }

    private void highlight(Entry entry) {
        highlighted = entry;
        invalidate();
        if (listener == null) return;
        if (entry == null) listener.onNothingSelected();
        else listener.onValueSelected(entry, new Highlight(entry.getX(), entry.getY()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || !data.isHighlightEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null && dragEnabled) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging here only moves the highlight and never pans the chart, unlike
                // MPAndroidChart, where a drag-enabled chart pans when zoomed in.
                if (dragEnabled && highlightPerDrag) {
                    Entry entry = entryAt(event.getX());
                    if (entry != highlighted) highlight(entry);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (highlightPerTap) {
                    Entry entry = entryAt(event.getX());
                    highlight(entry == highlighted && event.getEventTime() - event.getDownTime() < 300 ? null : entry);
                }
                return true;
            default:
                return true;
        }
    }
}
