// Stand-in for MPAndroidChart (not served here): the slices of a pie chart and how they are drawn (colours, the space
// between slices). Icons, value lines and highlights are kept as set but not drawn by the stand-in.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = Collections.singletonList(Color.rgb(140, 234, 255));
    private boolean drawIcons = true, highlightEnabled = true;
    private float sliceSpace, valueLineWidth = 1f;
    private MPPointF iconsOffset = new MPPointF(0f, 0f);

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() { return entries; }
    /** The colours go round the slices: slice i gets colour i modulo their count. */
    public void setColors(List<Integer> colors) { if (!colors.isEmpty()) this.colors = colors; }
    public int getColor(int index) { return colors.get(index % colors.size()); }
    /** The gap between slices, in pixels. */
    public void setSliceSpace(float pixels) { sliceSpace = Math.max(0f, pixels); }
    public float getSliceSpace() { return sliceSpace; }
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    public boolean isHighlightEnabled() { return highlightEnabled; }
    public void setIconsOffset(MPPointF offset) { iconsOffset = offset; }
    public MPPointF getIconsOffset() { return iconsOffset; }
    public void setValueLineWidth(float width) { valueLineWidth = width; }
    public float getValueLineWidth() { return valueLineWidth; }
}
