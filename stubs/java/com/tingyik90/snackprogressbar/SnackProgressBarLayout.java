// Stand-in for the SnackProgressBar library (com.tingyik90.snackprogressbar), NOT the real library.
// Written from this app's callers (MainActivity, PlotGeneralActivity, ProgramsActivity, PivotsActivity,
// NebuActivity, SectorsActivity), with only the members the app calls.
package com.tingyik90.snackprogressbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The view shown at the bottom of the screen: message and percentage on a row, progress bar below. */
public class SnackProgressBarLayout extends LinearLayout {
    private final TextView messageView;
    private final TextView percentView;
    private final ProgressBar progressBar;

    SnackProgressBarLayout(Context context, int backgroundColor, int progressBarColor,
                           float textSizeSp, int maxLines) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(backgroundColor);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        messageView.setMaxLines(maxLines);
        row.addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        percentView = new TextView(context);
        percentView.setTextColor(Color.WHITE);
        percentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        percentView.setPadding(pad, 0, 0, 0);
        row.addView(percentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgressTintList(ColorStateList.valueOf(progressBarColor));
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(progressBarColor));
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the bar's message and options, and the given progress clamped to 0..max. */
    void bind(SnackProgressBar bar, int progress) {
        messageView.setText(bar.getMessage());
        int max = Math.max(1, bar.getProgressMax());
        int value = Math.max(0, Math.min(progress, max));
        progressBar.setIndeterminate(bar.isIndeterminate());
        progressBar.setMax(max);
        progressBar.setProgress(value);
        boolean percent = bar.isShowProgressPercentage() && !bar.isIndeterminate();
        percentView.setVisibility(percent ? VISIBLE : GONE);
        percentView.setText(value * 100 / max + "%");
    }
}
