package com.gallalix.progres.agronic.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.databinding.DialogPickerRiegoBinding;

/**
 * A plain Dialog with one number picker and accept/cancel buttons. Neither button closes it by
 * itself: the caller's listeners decide, and read the value with getValueFromPicker first.
 */
public class SingleNumberDialog extends Dialog {
    private final DialogPickerRiegoBinding binding;

    /**
     * min must not be negative. A value outside min..max opens at the nearest end. A null title
     * shows none.
     */
    public SingleNumberDialog(Context context, int min, int max, String title, int value) {
        super(context);
        binding = DialogPickerRiegoBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        if (title != null)
            setTitle(title);

        binding.nbPickerDialog.setMinValue(min);
        binding.nbPickerDialog.setMaxValue(max);
        binding.nbPickerDialog.setWrapSelectorWheel(false);
        binding.nbPickerDialog.setValue(Math.max(min, Math.min(max, value)));

        binding.btAccept.setText(R.string.aceptar);
        binding.btCancel.setText(R.string.cancelar);
    }

    public void setListenerAccept(View.OnClickListener listener) {
        binding.btAccept.setOnClickListener(listener);
    }

    public void setListenerCancel(View.OnClickListener listener) {
        binding.btCancel.setOnClickListener(listener);
    }

    /**
     * Clearing the focus first commits a number still being typed into the picker.
     */
    public int getValueFromPicker() {
        binding.nbPickerDialog.clearFocus();
        return binding.nbPickerDialog.getValue();
    }
}
