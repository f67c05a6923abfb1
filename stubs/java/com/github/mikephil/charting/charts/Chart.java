// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), NOT the real library.
// Written from this app's callers (GraphActivity, ChartManager, ChartDataRetrievedEvent, ActivityGraphBinding),
// with only the members the app calls plus what this simple implementation needs internally.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Common part of LineChart and BarChart: a plain View that holds the data, axes, description,
 * legend and selection listener, draws axes/grid/labels and lets the subclass draw the data.
 * A tap selects the entry nearest (in x) to the touch point and reports it to the listener;
 * tapping the selected entry again clears the selection.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    private T data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * This stub stores the right axis but never reads it when drawing, so it shows no right-side
     * labels or grid; MPAndroidChart draws an enabled right axis.
     */
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private OnChartValueSelectedListener listener;
    private boolean scaleEnabled = true;
    private float visibleXRangeMinimum;
    private Highlight highlight;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Current plot area and value range, set by computeBounds(). */
    protected float left, top, right, bottom, xMin, xMax, yMin, yMax;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics()));
        textPaint.setColor(Color.DKGRAY);
    }

    public void setData(T data) {
        this.data = data;
        this.highlight = null;
        invalidate();
    }

    public T getData() { return data; }

    /** Removes the data and the selection. */
    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public Legend getLegend() { return legend; }

    public void setDescription(Description description) { this.description = description; }

    public void setNoDataText(String text) {
        this.noDataText = text;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { this.listener = l; }

    /** Stored only: this stand-in never zooms. */
    public void setScaleEnabled(boolean enabled) { this.scaleEnabled = enabled; }

    /** The x axis always spans at least this many x units. */
    public void setVisibleXRangeMinimum(float minXRange) {
        // MPAndroidChart uses this value only to limit how far the user can zoom in, whereas this
        // stub widens the axis to at least this span.
        this.visibleXRangeMinimum = minXRange;
        invalidate();
    }

    /** No animation in this stand-in: just redraws. */
    public void animateY(int durationMillis) { invalidate(); }

    /** Extents are computed on every draw, so this only redraws. */
    public void notifyDataSetChanged() { invalidate(); }

    protected boolean hasData() { return data != null && data.getEntryCount() > 0; }

    protected Highlight getHighlight() { return highlight; }

    /** Extra x room around the data (bars need half a unit on each side). */
    protected abstract float xSpacePerSide();

    /** Whether the default y range must include 0. */
    protected abstract boolean yStartsAtZero();

    protected abstract void drawData(Canvas canvas);

    protected float px(float x) { return left + (x - xMin) / (xMax - xMin) * (right - left); }

    protected float py(float y) { return bottom - (y - yMin) / (yMax - yMin) * (bottom - top); }

    private void computeBounds() {
        float[] ext = data.getExtent();
        float pad = xSpacePerSide();
        xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : ext[0] - pad;
        xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : ext[1] + pad;
        if (xMax - xMin < visibleXRangeMinimum) xMax = xMin + visibleXRangeMinimum;
        if (xMax <= xMin) xMax = xMin + 1;
        float lo = yStartsAtZero() ? Math.min(0, ext[2]) : ext[2];
        float hi = yStartsAtZero() ? Math.max(0, ext[3]) : ext[3];
        // This adds 5% headroom above the data and none below, whereas MPAndroidChart's YAxis adds
        // 10% at both ends by default.
        hi += (hi - lo) * 0.05f;
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : lo;
        yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : hi;
        if (yMax <= yMin) yMax = yMin + 1;

        float text = textPaint.getTextSize();
        float labelWidth = 0;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            for (float v : ticks(yMin, yMax)) {
                labelWidth = Math.max(labelWidth,
                        textPaint.measureText(axisLeft.getValueFormatter().getFormattedValue(v, axisLeft)));
            }
        }
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        left = getPaddingLeft() + labelWidth + text;
        right = getWidth() - getPaddingRight() - text;
        top = getPaddingTop() + text * (legend.isEnabled() ? 2.5f : 1f) + (xLabels && xTop ? text * 1.5f : 0);
        bottom = getHeight() - getPaddingBottom() - text * 1.5f - (xLabels && !xTop ? text * 1.5f : 0);
        if (right <= left) right = left + 1;
        if (bottom <= top) bottom = top + 1;
    }

    /** Evenly spaced "nice" values (steps of 1, 2 or 5 times a power of ten) inside [min, max]. */
    private static float[] ticks(float min, float max) {
        double raw = (max - min) / 5.0;
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw / mag > 5 ? 10 * mag : raw / mag > 2 ? 5 * mag : raw / mag > 1 ? 2 * mag : mag;
        double first = Math.ceil(min / step) * step;
        int n = (int) Math.floor((max - first) / step + 1e-6) + 1;
        float[] r = new float[Math.max(n, 0)];
        for (int i = 0; i < r.length; i++) r[i] = (float) (first + i * step);
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float text = textPaint.getTextSize();
        if (!hasData()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        computeBounds();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.LTGRAY);

        // Y axis: grid lines and labels on the left.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (float v : ticks(yMin, yMax)) {
            float y = py(v);
            if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(left, y, right, y, paint);
            if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(v, axisLeft),
                        left - text / 2, y + text / 3, textPaint);
            }
        }
        // X axis: grid lines and labels at the top or bottom.
        textPaint.setTextAlign(Paint.Align.CENTER);
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        for (float v : ticks(xMin, xMax)) {
            float x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, top, x, bottom, paint);
            if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v, xAxis), x,
                        xTop ? top - text / 2 : bottom + text * 1.2f, textPaint);
            }
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);

        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        drawData(canvas);
        if (highlight != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(Color.rgb(255, 187, 115));
            canvas.drawLine(px(highlight.getX()), top, px(highlight.getX()), bottom, paint);
            canvas.drawLine(left, py(highlight.getY()), right, py(highlight.getY()), paint);
        }
        canvas.restore();

        // The legend is drawn as one row above the plot, whereas MPAndroidChart places it below
        // the chart by default.
        if (legend.isEnabled()) {
            float x = left;
            textPaint.setTextAlign(Paint.Align.LEFT);
            for (IDataSet<? extends Entry> set : data.getDataSets()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(x, getPaddingTop() + text * 0.5f, x + text, getPaddingTop() + text * 1.5f, paint);
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x + text * 1.5f, getPaddingTop() + text * 1.4f, textPaint);
                x += text * 3 + textPaint.measureText(label);
            }
        }
        if (description != null && description.isEnabled()
                && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - text / 2,
                    getHeight() - getPaddingBottom() - text / 2, textPaint);
        }
    }

    /** Draws each data set's entry values above the points when the set asks for it. */
    protected void drawValues(Canvas canvas, IDataSet<? extends Entry> set) {
        if (!set.isDrawValuesEnabled()) return;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // Values are formatted with the left axis formatter, whereas MPAndroidChart formats
            // drawn values with the data set's own value formatter.
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(e.getY(), axisLeft),
                    px(e.getX()), py(e.getY()) - textPaint.getTextSize() / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without data or with highlighting off, the event goes to View; otherwise every gesture
        // is consumed, and only the lift selects an entry. Dragging and pinch zoom are absent,
        // unlike in MPAndroidChart.
        if (!hasData() || !data.isHighlightEnabled()) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            selectNearest(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the entry nearest to the touch in x (then in y) and tells the listener. */
    private void selectNearest(float touchX, float touchY) {
        computeBounds();
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(px(e.getX()) - touchX);
                float dy = Math.abs(py(e.getY()) - touchY);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    best = e;
                    bestSet = s;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        if (best == null) return;
        if (highlight != null && highlight.getDataSetIndex() == bestSet
                && highlight.getX() == best.getX() && highlight.getY() == best.getY()) {
            highlight = null;
            invalidate();
            if (listener != null) listener.onNothingSelected();
            return;
        }
        highlight = new Highlight(best.getX(), best.getY(), bestSet);
        invalidate();
        if (listener != null) listener.onValueSelected(best, highlight);
    }
}
