// Stand-in for the SnackProgressBar library (com.tingyik90.snackprogressbar), NOT the real library.
// Written from this app's callers (MainActivity, PlotGeneralActivity, ProgramsActivity, PivotsActivity,
// NebuActivity, SectorsActivity), with only the members the app calls.
package com.tingyik90.snackprogressbar;

/** What one bar shows: a message and a progress bar with its maximum and options. */
public class SnackProgressBar {
    /**
     * Message with a horizontal progress bar. The app passes either this constant or the literal
     * 200 as the type; every type is shown the same way by this stand-in.
     */
    public static final int TYPE_HORIZONTAL = 200;

    private final int type;
    private String message;
    private boolean indeterminate;
    private int progressMax = 100;
    private boolean allowUserInput;
    private boolean showProgressPercentage;

    public SnackProgressBar(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() { return type; }

    public String getMessage() { return message; }

    /** Changes the text; a shown bar picks it up on the manager's updateTo(id). */
    public SnackProgressBar setMessage(String message) {
        this.message = message;
        return this;
    }

    public boolean isIndeterminate() { return indeterminate; }

    public SnackProgressBar setIsIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        return this;
    }

    public int getProgressMax() { return progressMax; }

    public SnackProgressBar setProgressMax(int progressMax) {
        this.progressMax = progressMax;
        return this;
    }

    /** When false, the bar's overlay swallows touches so views underneath cannot be used. */
    public boolean isAllowUserInput() { return allowUserInput; }

    public SnackProgressBar setAllowUserInput(boolean allowUserInput) {
        this.allowUserInput = allowUserInput;
        return this;
    }

    public boolean isShowProgressPercentage() { return showProgressPercentage; }

    public SnackProgressBar setShowProgressPercentage(boolean show) {
        this.showProgressPercentage = show;
        return this;
    }
}
