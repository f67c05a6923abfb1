// Stand-in for the SnackProgressBar library (com.tingyik90.snackprogressbar), NOT the real library.
// Written from this app's callers (MainActivity, PlotGeneralActivity, ProgramsActivity, PivotsActivity,
// NebuActivity, SectorsActivity), with only the members the app calls.
package com.tingyik90.snackprogressbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps SnackProgressBars by id and shows one at a time as a SnackProgressBarLayout at the bottom
 * of the activity's content FrameLayout (android.R.id.content, found from the given view).
 * Listener order: onLayoutInflated (before the view is added), onShown (once added),
 * onDismissed (once removed).
 */
public class SnackProgressBarManager {
    /** Duration for show(): stays until dismiss(). PivotsActivity passes the literal -2. */
    public static final int LENGTH_INDEFINITE = -2;
    /** setBackgroundColor() value for the default dark snackbar grey. */
    public static final int BACKGROUND_COLOR_DEFAULT = 0;
    private static final int DEFAULT_BACKGROUND = 0xFF323232;

    /** Callbacks for the life of a shown bar; the id is the one the bar was put/shown with. */
    public interface OnDisplayListener {
        void onLayoutInflated(SnackProgressBarLayout snackProgressBarLayout, FrameLayout overlayLayout,
                              SnackProgressBar snackProgressBar, int onDisplayId);

        void onShown(SnackProgressBar snackProgressBar, int onDisplayId);

        void onDismissed(SnackProgressBar snackProgressBar, int onDisplayId);
    }

    private final View view;
    private final Activity activity;
    private final Map<Integer, SnackProgressBar> bars = new HashMap<>();
    private int progressBarColorRes = BACKGROUND_COLOR_DEFAULT;
    private int backgroundColorRes = BACKGROUND_COLOR_DEFAULT;
    private float textSizeSp = 14f;
    private int messageMaxLines = 2;
    private OnDisplayListener listener;
    private int progress;

    private FrameLayout container;
    private View shownView;
    private SnackProgressBarLayout shownLayout;
    private SnackProgressBar shownBar;
    private int shownId;
    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public SnackProgressBarManager(View view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /** Colour resource for the progress bar. */
    public SnackProgressBarManager setProgressBarColor(int colorRes) {
        this.progressBarColorRes = colorRes;
        return this;
    }

    /** Colour resource for the background, or BACKGROUND_COLOR_DEFAULT. */
    public SnackProgressBarManager setBackgroundColor(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    public SnackProgressBarManager setTextSize(float sp) {
        this.textSizeSp = sp;
        return this;
    }

    public SnackProgressBarManager setMessageMaxLines(int maxLines) {
        this.messageMaxLines = maxLines;
        return this;
    }

    public SnackProgressBarManager setOnDisplayListener(OnDisplayListener listener) {
        this.listener = listener;
        return this;
    }

    /** Stores (or replaces) the bar under this id. */
    public void put(SnackProgressBar bar, int id) {
        bars.put(id, bar);
    }

    public SnackProgressBar getSnackProgressBar(int id) {
        return bars.get(id);
    }

    /** Sets the progress of the shown bar, and of the next bar shown. */
    public void setProgress(int progress) {
        this.progress = progress;
        if (shownLayout != null) shownLayout.bind(shownBar, progress);
    }

    /**
     * Shows the bar stored under id, replacing any shown bar. A positive duration is in
     * milliseconds; LENGTH_INDEFINITE (or any value <= 0) keeps it until dismiss().
     */
    public void show(int id, int duration) {
        SnackProgressBar bar = bars.get(id);
        if (bar == null) return;
        dismiss();
        FrameLayout parent = findContainer();
        if (parent == null) return;
        Context context = parent.getContext();
        SnackProgressBarLayout layout = new SnackProgressBarLayout(context,
                color(context, backgroundColorRes, DEFAULT_BACKGROUND),
                color(context, progressBarColorRes, 0xFFFFFFFF), textSizeSp, messageMaxLines);
        layout.bind(bar, progress);
        layout.setClickable(true);
        if (listener != null) listener.onLayoutInflated(layout, parent, bar, id);

        View toAdd = layout;
        if (!bar.isAllowUserInput()) {
            // A full-size clickable overlay takes every touch meant for the views underneath.
            FrameLayout overlay = new FrameLayout(context);
            overlay.setClickable(true);
            overlay.addView(layout, bottomParams(ViewGroup.LayoutParams.WRAP_CONTENT));
            toAdd = overlay;
        }
        parent.addView(toAdd, bottomParams(toAdd == layout
                ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
        container = parent;
        shownView = toAdd;
        shownLayout = layout;
        shownBar = bar;
        shownId = id;
        if (duration > 0) layout.postDelayed(autoDismiss, duration);
        if (listener != null) listener.onShown(bar, id);
    }

    /** Shows the bar stored under id (e.g. after its message changed) in the bar already on screen. */
    public void updateTo(int id) {
        SnackProgressBar bar = bars.get(id);
        if (bar == null || shownLayout == null) return;
        shownBar = bar;
        shownId = id;
        shownLayout.bind(bar, progress);
    }

    /** Removes the shown bar, if any, and calls onDismissed. */
    public void dismiss() {
        if (shownView == null) return;
        SnackProgressBar bar = shownBar;
        int id = shownId;
        shownLayout.removeCallbacks(autoDismiss);
        container.removeView(shownView);
        container = null;
        shownView = null;
        shownLayout = null;
        shownBar = null;
        if (listener != null) listener.onDismissed(bar, id);
    }

    private static FrameLayout.LayoutParams bottomParams(int height) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM);
    }

    /** The activity's content FrameLayout above the given view, else the view itself if a FrameLayout. */
    private FrameLayout findContainer() {
        View v = view;
        while (v != null) {
            if (v.getId() == android.R.id.content && v instanceof FrameLayout) return (FrameLayout) v;
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        View content = activity != null ? activity.findViewById(android.R.id.content) : null;
        if (content instanceof FrameLayout) return (FrameLayout) content;
        return view instanceof FrameLayout ? (FrameLayout) view : null;
    }

    private static int color(Context context, int colorRes, int fallback) {
        if (colorRes == BACKGROUND_COLOR_DEFAULT) return fallback;
        try {
            return ContextCompat.getColor(context, colorRes);
        } catch (Resources.NotFoundException e) {
            return fallback;
        }
    }
}
