package com.gallalix.progres.agronic.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;

import androidx.fragment.app.DialogFragment;

import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.databinding.DialogNumberV2Binding;

/**
 * Asks for a number that may have decimals and hands it back as text, with a comma turned into a
 * dot, e.g. "65,5" gives "65.5". The unit is shown in the title. An empty entry calls nothing.
 */
public class SimpleNumberDialog2 extends DialogFragment {
    private String current;
    private String unit;
    private InputNumberCallback callback = null;

    public interface InputNumberCallback {
        public void numberEntered(String resultData);
    }

    public SimpleNumberDialog2() {
    }

    /**
     * The context is not kept: the views are built from the activity the dialog is shown in.
     */
    public SimpleNumberDialog2(Context context, String current, String unit) {
        this.current = current;
        this.unit = unit;
    }

    public void setInputNumberCallback(InputNumberCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DialogNumberV2Binding binding = DialogNumberV2Binding.inflate(getActivity().getLayoutInflater());
        binding.field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        if (current != null)
            binding.field.setText(current.trim());
        binding.field.setSelectAllOnFocus(true);

        String title = getString(R.string.app_name);
        if (unit != null && !unit.isEmpty())
            title += " (" + unit + ")";

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setView(binding.getRoot());
        builder.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                String number = binding.field.getText().toString().trim().replace(',', '.');
                if (!number.isEmpty() && callback != null)
                    callback.numberEntered(number);
            }
        });
        builder.setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                // do nothing
            }
        });
        return builder.create();
    }
}
