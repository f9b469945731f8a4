// Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting.charts.BarLineChartBase),
// written for this project: MPAndroidChart is not served by any registry here. Only what the project
// uses, plus the drawing the stand-in charts share.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * A chart with an x axis, a left and a right y axis and a visible x window. The window shows the
 * whole x range unless setVisibleXRangeMaximum limits it; moveViewToX (or a drag) then picks
 * which part is shown. All data sets are drawn against the left axis.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled;
    protected boolean mDrawGridBackground;
    protected int mMaxVisibleCount = 100;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    /**
     * The left edge asked for by moveViewToX; NaN means the start of the x axis.
     */
    protected float mRequestedLowestX = Float.NaN;
    protected float mLowestVisibleX;
    protected float mVisibleXRange = 1f;

    protected Paint mAxisLabelPaint;
    protected Paint mGridPaint;
    protected Paint mAxisLinePaint;
    protected Paint mGridBackgroundPaint;
    protected Paint mRenderPaint;
    protected Paint mLegendPaint;

    private final List<LegendEntry> mLegendItems = new ArrayList<>();
    private final List<Integer> mLegendRowStarts = new ArrayList<>();
    private float mLegendLineHeight;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLabelPaint.setTextSize(dp(10f));
        mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendPaint.setTextSize(dp(10f));
        mGridPaint = new Paint();
        // Grid and axis lines here always use these fixed colours. MPAndroidChart takes each axis'
        // own grid and axis line colours.
        mGridPaint.setColor(Color.rgb(210, 210, 210));
        mGridPaint.setStrokeWidth(1f);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setColor(Color.GRAY);
        mAxisLinePaint.setStrokeWidth(1f);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Kept only: the stand-in has no pinch or double-tap zoom.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    /**
     * Kept only: the stand-in has no pinch zoom.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    /**
     * Paints the area behind the data light grey.
     */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    /**
     * Kept only: the stand-in draws no value texts.
     */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /**
     * At most this many x units are shown at once; the rest is reached with moveViewToX or a drag.
     */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange > 0 ? maxXRange : Float.MAX_VALUE;
        invalidate();
    }

    /**
     * Puts the left edge of the visible x window at xValue, as far as the x axis allows (the
     * window never goes past the axis' end).
     */
    public void moveViewToX(float xValue) {
        mRequestedLowestX = xValue;
        invalidate();
    }

    /**
     * The x value at the left edge of the visible window.
     */
    public float getLowestVisibleX() {
        prepareChart();
        return mLowestVisibleX;
    }

    /**
     * The width of the visible window in x units.
     */
    public float getVisibleXRange() {
        prepareChart();
        return mVisibleXRange;
    }

    /**
     * The value/pixel converter for the given axis, set to the current window.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        prepareChart();
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    /**
     * The entry nearest in x to the touched point (ties go to the nearer y), or null without data.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        prepareChart();
        MPPointD touched = MPPointD.getInstance(0, 0);
        mLeftAxisTransformer.getValuesByTouchPoint(x, y, touched);
        // There is no distance limit here. MPAndroidChart gives no highlight when the nearest
        // entry is farther than the chart's maximum highlight distance.
        return findHighlight((float) touched.x, (float) touched.y);
    }

    protected Highlight findHighlight(float xValue, float yValue) {
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<? extends DataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            DataSet<? extends Entry> set = sets.get(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry entry = set.getEntryForIndex(j);
                float dx = Math.abs(entry.getX() - xValue);
                float dy = Math.abs(entry.getY() - yValue);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    best = entry;
                    bestSet = i;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        return best == null ? null : new Highlight(best.getX(), best.getY(), bestSet);
    }

    /**
     * Room each side of the data on the x axis (bar charts keep half a bar).
     */
    protected float getXPadding() {
        return 0f;
    }

    /**
     * Where bars start: 0, kept inside the left axis' range.
     */
    protected float getBarBase() {
        return Math.max(mAxisLeft.getAxisMinimum(), Math.min(0f, mAxisLeft.getAxisMaximum()));
    }

    /**
     * Brings the axis ranges, the content rectangle, the visible window and the transformers up
     * to date with the data and settings.
     */
    protected void prepareChart() {
        if (mData == null) {
            return;
        }
        float padding = getXPadding();
        mXAxis.calculate(mData.getXMin() - padding, mData.getXMax() + padding);
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        calculateOffsets();

        float axisMin = mXAxis.getAxisMinimum();
        float axisMax = mXAxis.getAxisMaximum();
        float range = Math.min(axisMax - axisMin, mVisibleXRangeMaximum);
        float start = Float.isNaN(mRequestedLowestX) ? axisMin : mRequestedLowestX;
        start = Math.max(axisMin, Math.min(start, axisMax - range));
        mLowestVisibleX = start;
        mVisibleXRange = range;

        mLeftAxisTransformer.prepareMatrixValuePx(start, range,
                mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMinimum());
        mRightAxisTransformer.prepareMatrixValuePx(start, range,
                mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum(), mAxisRight.getAxisMinimum());
    }

    /**
     * Keeps room around the data for the y labels (left and right), the x labels (below) and the
     * legend (at the bottom), plus the view's padding.
     */
    private void calculateOffsets() {
        // The offsets here are only the labels, the legend and 4 dp gaps. MPAndroidChart also
        // keeps at least 15 dp on each side.
        float gap = dp(4f);
        float left = getPaddingLeft() + gap;
        float right = getPaddingRight() + gap;
        // The top y label is centred on the top edge, so half a label must fit above it.
        float top = getPaddingTop() + Math.max(dp(8f), textHeight(mAxisLabelPaint) / 2f + dp(4f));
        float bottom = getPaddingBottom() + gap;
        if (mAxisLeft.isEnabled()) {
            left += widestLabel(mAxisLeft) + gap;
        }
        if (mAxisRight.isEnabled()) {
            right += widestLabel(mAxisRight) + gap;
        }
        if (mXAxis.isEnabled()) {
            bottom += textHeight(mAxisLabelPaint) + gap;
        }
        layoutLegend();
        if (!mLegendRowStarts.isEmpty()) {
            bottom += mLegendRowStarts.size() * mLegendLineHeight + gap;
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    private float widestLabel(YAxis axis) {
        float widest = 0f;
        float[] values = labelValues(axis, axis.getAxisMinimum(), axis.getAxisMaximum());
        for (float value : values) {
            widest = Math.max(widest, mAxisLabelPaint.measureText(formatLabel(axis, value, values)));
        }
        return widest;
    }

    private static float textHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /**
     * The values that get a label between min and max. Forced labels are exactly the label count,
     * evenly spread; otherwise the step is the smallest of 1, 2, 5 times a power of ten that gives
     * no more labels than the count, and labels sit on whole steps.
     */
    static float[] labelValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        double range = (double) max - min;
        if (count <= 0 || Double.isNaN(range) || Double.isInfinite(range)) {
            return new float[0];
        }
        if (range <= 0) {
            return new float[]{min};
        }
        if (axis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            double step = range / Math.max(1, count - 1);
            for (int i = 0; i < count; i++) {
                values[i] = (float) (min + i * step);
            }
            return values;
        }
        double step = niceStep(range / count);
        double first = Math.ceil(min / step - 1e-6) * step;
        int n = (int) Math.floor((max - first) / step + 1e-6) + 1;
        if (n <= 0) {
            return new float[0];
        }
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            double value = first + i * step;
            // Avoids labels like "-0".
            values[i] = Math.abs(value) < step * 1e-6 ? 0f : (float) value;
        }
        return values;
    }

    private static double niceStep(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double[] factors = {1, 2, 5, 10};
        for (double factor : factors) {
            if (factor * magnitude >= raw * (1 - 1e-9)) {
                return factor * magnitude;
            }
        }
        return 10 * magnitude;
    }

    /**
     * The axis' formatter's text, or a plain number with as many decimals as the label step needs.
     */
    private static String formatLabel(AxisBase axis, float value, float[] values) {
        IAxisValueFormatter formatter = axis.getValueFormatter();
        if (formatter != null) {
            String text = formatter.getFormattedValue(value, axis);
            return text != null ? text : "";
        }
        double step = values.length > 1 ? Math.abs(values[1] - values[0]) : 1;
        int decimals = step >= 1 || step <= 0 ? 0 : (int) Math.ceil(-Math.log10(step) - 1e-9);
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepareChart();
        RectF content = mViewPortHandler.getContentRect();
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (mDrawGridBackground) {
            canvas.drawRect(content, mGridBackgroundPaint);
        }
        float lowest = mLowestVisibleX;
        float highest = mLowestVisibleX + mVisibleXRange;
        float[] xValues = labelValues(mXAxis, lowest, highest);
        float[] leftValues = labelValues(mAxisLeft, mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        float[] rightValues = labelValues(mAxisRight, mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());

        // Grid lines, then axis lines.
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float value : xValues) {
                float px = (float) mLeftAxisTransformer.getPixelForValues(value, 0f).x;
                canvas.drawLine(px, content.top, px, content.bottom, mGridPaint);
            }
        }
        drawHorizontalGrid(canvas, mAxisLeft, mLeftAxisTransformer, leftValues, content);
        drawHorizontalGrid(canvas, mAxisRight, mRightAxisTransformer, rightValues, content);
        if (mXAxis.isEnabled()) {
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mAxisLinePaint);
        }
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mAxisLinePaint);
        }
        if (mAxisRight.isEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, mAxisLinePaint);
        }

        int saved = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restoreToCount(saved);

        float gap = dp(4f);
        Paint.FontMetrics metrics = mAxisLabelPaint.getFontMetrics();
        if (mXAxis.isEnabled()) {
            mAxisLabelPaint.setColor(mXAxis.getTextColor());
            mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = content.bottom + gap - metrics.ascent;
            for (float value : xValues) {
                float px = (float) mLeftAxisTransformer.getPixelForValues(value, 0f).x;
                if (px < content.left - 1f || px > content.right + 1f) {
                    continue;
                }
                canvas.drawText(formatLabel(mXAxis, value, xValues), px, baseline, mAxisLabelPaint);
            }
        }
        drawYLabels(canvas, mAxisLeft, mLeftAxisTransformer, leftValues, content.left - gap, Paint.Align.RIGHT);
        drawYLabels(canvas, mAxisRight, mRightAxisTransformer, rightValues, content.right + gap, Paint.Align.LEFT);
        drawLegend(canvas);
    }

    private void drawHorizontalGrid(Canvas canvas, YAxis axis, Transformer transformer, float[] values, RectF content) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
            return;
        }
        for (float value : values) {
            float py = (float) transformer.getPixelForValues(mLowestVisibleX, value).y;
            canvas.drawLine(content.left, py, content.right, py, mGridPaint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, Transformer transformer, float[] values, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTextAlign(align);
        Paint.FontMetrics metrics = mAxisLabelPaint.getFontMetrics();
        float centre = -(metrics.ascent + metrics.descent) / 2f;
        for (float value : values) {
            float py = (float) transformer.getPixelForValues(mLowestVisibleX, value).y;
            canvas.drawText(formatLabel(axis, value, values), x, py + centre, mAxisLabelPaint);
        }
    }

    /**
     * Draws the data inside the content rectangle (the canvas is clipped to it).
     */
    protected abstract void drawData(Canvas canvas);

    /**
     * One rectangle per entry of each BarDataSet among the sets, in the set's colour, from the bar
     * base to the entry's y; with shadows, a grey column behind each bar first.
     */
    protected void drawBarDataSets(Canvas canvas, List<? extends DataSet<? extends Entry>> sets,
                                   float barWidth, boolean drawShadow) {
        float half = barWidth / 2f;
        float low = mLowestVisibleX;
        float high = mLowestVisibleX + mVisibleXRange;
        float base = getBarBase();
        RectF content = mViewPortHandler.getContentRect();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int pass = drawShadow ? 0 : 1; pass < 2; pass++) {
            for (DataSet<? extends Entry> set : sets) {
                if (!(set instanceof BarDataSet)) {
                    continue;
                }
                // Shadows here are a fixed translucent black. MPAndroidChart paints them in the
                // data set's bar shadow colour.
                mRenderPaint.setColor(pass == 0 ? Color.argb(40, 0, 0, 0) : set.getColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry entry = set.getEntryForIndex(i);
                    if (entry.getX() + half < low || entry.getX() - half > high) {
                        continue;
                    }
                    MPPointD topLeft = mLeftAxisTransformer.getPixelForValues(entry.getX() - half, entry.getY());
                    MPPointD bottomRight = mLeftAxisTransformer.getPixelForValues(entry.getX() + half, base);
                    float left = (float) Math.min(topLeft.x, bottomRight.x);
                    float right = (float) Math.max(topLeft.x, bottomRight.x);
                    if (pass == 0) {
                        canvas.drawRect(left, content.top, right, content.bottom, mRenderPaint);
                    } else {
                        canvas.drawRect(left, (float) Math.min(topLeft.y, bottomRight.y),
                                right, (float) Math.max(topLeft.y, bottomRight.y), mRenderPaint);
                    }
                }
            }
        }
    }

    /**
     * One polyline per LineDataSet among the sets, through its entries in order, in the set's
     * colour and line width; optionally filled down to the bar base and with dots on the points.
     */
    protected void drawLineDataSets(Canvas canvas, List<? extends DataSet<? extends Entry>> sets) {
        float base = getBarBase();
        for (DataSet<? extends Entry> set : sets) {
            if (!(set instanceof LineDataSet) || set.getEntryCount() == 0) {
                continue;
            }
            LineDataSet lineSet = (LineDataSet) set;
            float[] xs = new float[set.getEntryCount()];
            float[] ys = new float[xs.length];
            Path line = new Path();
            for (int i = 0; i < xs.length; i++) {
                Entry entry = set.getEntryForIndex(i);
                MPPointD point = mLeftAxisTransformer.getPixelForValues(entry.getX(), entry.getY());
                xs[i] = (float) point.x;
                ys[i] = (float) point.y;
                if (i == 0) {
                    line.moveTo(xs[i], ys[i]);
                } else {
                    line.lineTo(xs[i], ys[i]);
                }
            }
            if (lineSet.isDrawFilledEnabled()) {
                float baseY = (float) mLeftAxisTransformer.getPixelForValues(0f, base).y;
                Path fill = new Path(line);
                fill.lineTo(xs[xs.length - 1], baseY);
                fill.lineTo(xs[0], baseY);
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(lineSet.getFillColor());
                canvas.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(lineSet.getLineWidth()));
            mRenderPaint.setColor(lineSet.getColor());
            canvas.drawPath(line, mRenderPaint);
            if (lineSet.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                // Dots here are a fixed 3 dp in the line colour. MPAndroidChart takes the data
                // set's circle radius and circle colours.
                float radius = dp(3f);
                for (int i = 0; i < xs.length; i++) {
                    canvas.drawCircle(xs[i], ys[i], radius, mRenderPaint);
                }
            }
        }
    }

    /**
     * Works out the legend's entries (the custom ones, or one per labelled data set) and splits
     * them into rows: one row, or as many as needed with word wrap.
     */
    private void layoutLegend() {
        mLegendItems.clear();
        mLegendRowStarts.clear();
        if (!mLegend.isEnabled() || mData == null) {
            return;
        }
        if (mLegend.isLegendCustom()) {
            mLegendItems.addAll(Arrays.asList(mLegend.getEntries()));
        } else {
            for (DataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) {
                    continue;
                }
                LegendEntry entry = new LegendEntry();
                entry.label = set.getLabel();
                entry.formColor = set.getColor();
                mLegendItems.add(entry);
            }
        }
        if (mLegendItems.isEmpty()) {
            return;
        }
        float formSize = dp(8f);
        mLegendLineHeight = Math.max(textHeight(mLegendPaint), formSize) + dp(4f);
        float available = getWidth() - getPaddingLeft() - getPaddingRight() - dp(8f);
        float used = 0f;
        mLegendRowStarts.add(0);
        for (int i = 0; i < mLegendItems.size(); i++) {
            float width = legendItemWidth(mLegendItems.get(i));
            if (mLegend.isWordWrapEnabled() && used > 0 && used + width > available) {
                mLegendRowStarts.add(i);
                used = 0f;
            }
            used += width;
        }
    }

    private float legendItemWidth(LegendEntry entry) {
        String label = entry.label != null ? entry.label : "";
        return dp(8f) + dp(4f) + mLegendPaint.measureText(label) + dp(10f);
    }

    private void drawLegend(Canvas canvas) {
        if (mLegendRowStarts.isEmpty()) {
            return;
        }
        float formSize = dp(8f);
        Paint.FontMetrics metrics = mLegendPaint.getFontMetrics();
        mLegendPaint.setTextAlign(Paint.Align.LEFT);
        float top = getHeight() - getPaddingBottom() - dp(4f) - mLegendRowStarts.size() * mLegendLineHeight;
        for (int row = 0; row < mLegendRowStarts.size(); row++) {
            int from = mLegendRowStarts.get(row);
            int to = row + 1 < mLegendRowStarts.size() ? mLegendRowStarts.get(row + 1) : mLegendItems.size();
            float centreY = top + row * mLegendLineHeight + mLegendLineHeight / 2f;
            float x = getPaddingLeft() + dp(4f);
            for (int i = from; i < to; i++) {
                LegendEntry entry = mLegendItems.get(i);
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(entry.formColor);
                // Every form but CIRCLE is drawn as a filled square here. MPAndroidChart draws a
                // line for LINE and nothing for NONE.
                if (entry.form == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + formSize / 2f, centreY, formSize / 2f, mRenderPaint);
                } else {
                    canvas.drawRect(x, centreY - formSize / 2f, x + formSize, centreY + formSize / 2f, mRenderPaint);
                }
                mLegendPaint.setColor(mLegend.getTextColor());
                String label = entry.label != null ? entry.label : "";
                canvas.drawText(label, x + formSize + dp(4f),
                        centreY - (metrics.ascent + metrics.descent) / 2f, mLegendPaint);
                x += legendItemWidth(entry);
            }
        }
    }
}
