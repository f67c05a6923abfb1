/*
 * Edits a signed factor held as text. The field starts from the string given to setValue. Tapping
 * the field opens a SimpleNumberDialog, and its result goes both into the field and to the
 * listener. The plus and minus buttons swap whatever sign is present for a single leading one.
 * Save passes the field text to the listener and closes the dialog only when the text carries a
 * sign; otherwise it shows a message and stays open.
 */
package com.gallalix.progres.agronic.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.gallalix.progres.agronic.R;

public class FactorManualDialog extends DialogFragment {
    /**
     * The initial text; it is also parsed with Integer.valueOf when the field is tapped, so it is
     * expected to be an integer string.
     */
    private String value;

    public void setValue(String value) {
        this.value = value;
    }
    // Define the listener of the interface type
    public interface OnFactorDialogClickedListener {
        public void onFactorSelected(String val);
    }


    // Define the listener member variable
    protected OnFactorDialogClickedListener callback = null;

    // Set the listener
    public void setOnFactorDialogClickedListener(OnFactorDialogClickedListener listener) {
        this.callback = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View alertLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_factor_manual, null);

        Button plus = (Button) alertLayout.findViewById(R.id.fm_plus);
        Button minus = (Button) alertLayout.findViewById(R.id.fm_minus);
        Button save = (Button) alertLayout.findViewById(R.id.b_save);

        final EditText text = (EditText) alertLayout.findViewById(R.id.fm_edit);

        text.setText(value);
        // A plain number input type without the signed flag, so the sign is added through the plus
        // and minus buttons.
        text.setInputType(InputType.TYPE_CLASS_NUMBER);
        text.setTextSize(20);

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parses the stored value, not the current text, so the number dialog always opens
                // from the value given to setValue, even after edits.
                int val = Integer.valueOf(value);
                SimpleNumberDialog dialog = new SimpleNumberDialog(getActivity(), val, 99, -99);
                dialog.setOnSimpleNumberDialogClickedListener(new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                    @Override
                    public void onNumberDialog(int val) {
                        // set the fields here
                        text.setText(String.valueOf(val));
                        // The picked number is reported at once and written without a sign, for
                        // example "5".
                        callback.onFactorSelected(String.valueOf(val));
                    }
                });
                dialog.show(getActivity().getSupportFragmentManager(), "-");

            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the text before the sign check, so it also sees text that has
                // no sign.
                callback.onFactorSelected(text.getText().toString());
                // For example, "+5" or "-5" closes the dialog, while "5" shows the message and
                // leaves it open.
                if (text.getText().toString().contains("+") || text.getText().toString().contains("-")) {
                    getDialog().cancel();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.seleccion_signo), Toast.LENGTH_SHORT).show();
                }
            }
        });

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every sign is removed before one is prefixed; "-12" becomes "+12" and "+-3"
                // becomes "+3".
                String cur = text.getText().toString().replace("+", "").replace("-", "");
                text.setText(String.format("+%s", cur));
            }
        });
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cur = text.getText().toString().replace("+", "").replace("-", "");
                text.setText(String.format("-%s", cur));
            }
        });

        builder.setView(alertLayout);

        return builder.create();
    }
}
