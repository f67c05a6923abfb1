package com.gallalix.progres.agronic.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.databinding.DialogNumberBinding;

/**
 * Asks for one whole number between min and max. What is typed is brought into that range on
 * accept, e.g. 120 with max 99 gives 99; an empty or unreadable entry gives the opening value.
 * The listener is read on accept, so it may be set after show().
 */
public class SimpleNumberDialog extends DialogFragment {
    private static final int DEFAULT_MAX = 99;

    private int value;
    private int max;
    private int min;
    private String title = null;
    private OnSimpleNumberDialogClickedListener listener = null;

    public interface OnSimpleNumberDialogClickedListener {
        public void onNumberDialog(int number);
    }

    public SimpleNumberDialog() {
    }

    /**
     * Range 0 to 99 unless setMax changes it. The context is not kept: the views are built from
     * the activity the dialog is shown in.
     */
    public SimpleNumberDialog(Context context, int value) {
        this(context, value, DEFAULT_MAX, 0);
    }

    /**
     * min may be negative, e.g. -999 for a factor.
     */
    public SimpleNumberDialog(Context context, int value, int max, int min) {
        this.value = value;
        this.max = max;
        this.min = min;
    }

    /**
     * Takes effect only if called before the dialog is created.
     */
    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Replaces the app name as the title. Takes effect only if called before the dialog is
     * created.
     */
    public void setAlertTitle(String title) {
        this.title = title;
    }

    public void setOnSimpleNumberDialogClickedListener(OnSimpleNumberDialogClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DialogNumberBinding binding = DialogNumberBinding.inflate(getActivity().getLayoutInflater());

        int inputType = InputType.TYPE_CLASS_NUMBER;
        if (min < 0)
            inputType |= InputType.TYPE_NUMBER_FLAG_SIGNED;
        binding.editText.setInputType(inputType);
        binding.editText.setHint(min + " - " + max);
        binding.editText.setText(String.valueOf(inRange(value)));
        binding.editText.setSelectAllOnFocus(true);

        binding.ok.setText(R.string.aceptar);
        binding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = inRange(parse(binding.editText.getText().toString()));
                if (listener != null)
                    listener.onNumberDialog(number);
                dismiss();
            }
        });
        binding.cancel.setText(R.string.cancelar);
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title != null ? title : getString(R.string.app_name));
        builder.setView(binding.getRoot());
        return builder.create();
    }

    /**
     * Parsed as a long, so a run of digits past the int range still ends at min or max.
     */
    private long parse(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return value;
        }
    }

    private int inRange(long number) {
        if (number < min)
            return min;
        if (number > max)
            return max;
        return (int) number;
    }
}
