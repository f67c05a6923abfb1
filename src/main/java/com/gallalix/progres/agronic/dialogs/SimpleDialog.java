package com.gallalix.progres.agronic.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.gallalix.progres.agronic.R;

/**
 * Confirmation with one message and accept/cancel. The listener gets 1 for accept and 0 for
 * cancel, back or a touch outside. It is read when the answer comes, so callers may set it right
 * after show().
 */
public class SimpleDialog extends DialogFragment {
    private String message = null;
    private OnSimpleDialogClickedListener listener = null;

    public interface OnSimpleDialogClickedListener {
        public void onDialogClicked(int button);
    }

    /**
     * Takes effect only if called before the dialog is created.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnSimpleDialogClickedListener(OnSimpleDialogClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(message);

        builder.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                answer(1);
            }
        });
        if (hasCancelButton()) {
            builder.setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    answer(0);
                }
            });
        }

        return builder.create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        answer(0);
    }

    /**
     * SimpleOkDialog drops the cancel button.
     */
    protected boolean hasCancelButton() {
        return true;
    }

    private void answer(int button) {
        if (listener != null)
            listener.onDialogClicked(button);
    }
}
