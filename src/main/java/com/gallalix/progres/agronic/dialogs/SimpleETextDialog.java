package com.gallalix.progres.agronic.dialogs;

import android.content.Context;

/**
 * Free-text entry: Input2TextDialog under the names the edit rows use.
 */
public class SimpleETextDialog extends Input2TextDialog {

    public interface SimpleETextDialogClickListener {
        public void resultValue(String result_value);
    }

    public SimpleETextDialog() {
    }

    public SimpleETextDialog(Context context) {
        super(context);
    }

    /**
     * The text the field opens with. Takes effect only if called before the dialog is created.
     */
    public void setCurrent(String current) {
        setContent(current);
    }

    public void setCallback(final SimpleETextDialogClickListener listener) {
        setInputCallback2(new InputCallback2() {
            @Override
            public void textEntered(String s) {
                listener.resultValue(s);
            }
        });
    }
}
