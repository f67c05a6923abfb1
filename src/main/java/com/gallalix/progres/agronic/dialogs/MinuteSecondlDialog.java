package com.gallalix.progres.agronic.dialogs;

/**
 * DoubleTimeDialog opened on minutes and seconds and answering with them apart, e.g. 2 and 5 for
 * 125 s.
 */
public class MinuteSecondlDialog extends DoubleTimeDialog {

    public interface MMSSTimeCallback {
        public void resultValue(int minutes, int seconds);
    }

    public void setValue(int minutes, int seconds) {
        setValue(minutes * 60 + seconds);
    }

    public void setCallback(final MMSSTimeCallback callback) {
        setCallback(new DoubleTimeDialogClickListener() {
            @Override
            public void resultValue(String val, int seg) {
                callback.resultValue(seg / 60, seg % 60);
            }
        });
    }
}
