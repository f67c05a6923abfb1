// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), NOT the real library.
// Written from this app's callers (GraphActivity, ChartManager, ChartDataRetrievedEvent, ActivityGraphBinding),
// with only the members the app calls plus what this simple implementation needs internally.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Draws each data set as a polyline through its entries (in list order), optionally filled below. */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xSpacePerSide() { return 0f; }

    @Override
    protected boolean yStartsAtZero() { return false; }

    @Override
    protected void drawData(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        for (ILineDataSet set : getData().getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) continue;
            Path line = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) line.moveTo(px(e.getX()), py(e.getY()));
                else line.lineTo(px(e.getX()), py(e.getY()));
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                float base = py(Math.max(yMin, Math.min(0f, yMax)));
                fill.lineTo(px(set.getEntryForIndex(n - 1).getX()), base);
                fill.lineTo(px(set.getEntryForIndex(0).getX()), base);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f * density);
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            if (set.isDrawCirclesEnabled()) {
                // The circles keep the line color still on the paint, whereas MPAndroidChart
                // paints them with the data set's circle colors.
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < n; i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawCircle(px(e.getX()), py(e.getY()), 3 * density, paint);
                }
            }
            drawValues(canvas, set);
        }
    }
}
