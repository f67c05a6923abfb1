/*
 * Shows an alert dialog with two editable fields prefilled with an upper and a lower limit, and
 * routes every button press to one click listener supplied by the caller. A newInstance factory
 * stores the listener, the limits and the graph type in static fields, and onCreateDialog reads
 * them later, so a factory call must come before the dialog is shown. The graph type decides
 * whether a third, neutral button is added. The dialog does not read the edited values back
 * itself; it only hands clicks to the listener.
 */
package com.gallalix.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.karumi.dexter.R;
import com.gallalix.progres.agronic.managers.ChartManager;
import com.gallalix.progres.agronic.utils.InterfaceUtils;

public class LimitsDialogFragment
        extends DialogFragment {

    /**
     * Sets only the listener, so yMax, yMin and graphType keep whatever an earlier call left in
     * the static fields, or 0 if none ran.
     */
    public static LimitsDialogFragment newInstance(DialogInterface.OnClickListener listener) {
        LimitsDialogFragment f = new LimitsDialogFragment();
        LimitsDialogFragment.listener = listener;
        return f;
    }


    /**
     * The values are static, so every instance shares them and the latest call to either factory
     * decides what the next dialog shows.
     */
    public static LimitsDialogFragment newInstance(DialogInterface.OnClickListener listener,  float yMax , float yMin , int graphType) {
        LimitsDialogFragment f = new LimitsDialogFragment();
        LimitsDialogFragment.listener = listener;
        LimitsDialogFragment.yMax = yMax;
        LimitsDialogFragment.yMin = yMin;
        LimitsDialogFragment.graphType = graphType;

        return f;
    }

    /**
     * One listener serves the accept, cancel and neutral buttons; its which argument
     * (BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL) tells them apart.
     */
    private static DialogInterface.OnClickListener listener;
    private int mNum;
    private static float yMax, yMin;
    private static int graphType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both branches share the icon, the title and the accept and cancel buttons wired to the
        // same listener, so a change to one branch must be mirrored in the other.
        AlertDialog.Builder builder;
        // graph types 301 and 300 also get the "all sectors" button
        if (graphType != ChartManager.SECTOR_4000 && graphType != ChartManager.SECTOR_2500_VOLUME){
             builder =
                    new android.app.AlertDialog.Builder(getActivity())
                            .setIcon(com.gallalix.progres.agronic.R.drawable.ic_72x72)
                            .setTitle(getString(R.string.app_name))
                            .setPositiveButton(getString(com.gallalix.progres.agronic.R.string.aceptar),
                                               listener)
                            .setNegativeButton(getString(com.gallalix.progres.agronic.R.string.cancelar),
                                               listener);
        }else{
            builder =
                    new android.app.AlertDialog.Builder(getActivity())
                            .setIcon(com.gallalix.progres.agronic.R.drawable.ic_72x72)
                            .setTitle(getString(R.string.app_name))
                            .setNeutralButton(getString(com.gallalix.progres.agronic.R.string.ok_all_sectors),
                                              listener)
                            .setPositiveButton(getString(com.gallalix.progres.agronic.R.string
                                                                 .aceptar),
                                               listener)
                            .setNegativeButton(getString(com.gallalix.progres.agronic.R.string
                                                                 .cancelar),
                                               listener);
        }
        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        // Inflated with a null parent because setView attaches the view to the dialog itself.
        View alertLayout = inflater.inflate(com.gallalix.progres.agronic.R.layout
                                                    .dialog_pick_graph_limits,
                                            null);

        final EditText maxLimit = (EditText) alertLayout.findViewById(com.gallalix.progres.agronic.R.id.maxLimit);
        final EditText minLimit = (EditText) alertLayout.findViewById(com.gallalix.progres.agronic.R.id.minLimit);
        TextView tvMin = (TextView) alertLayout.findViewById(com.gallalix.progres.agronic.R.id.tvMin);
        TextView tvMax = (TextView) alertLayout.findViewById(com.gallalix.progres.agronic.R.id.tvMax);

        // String.valueOf on a float always gives a decimal form, so a limit of 50 shows as "50.0",
        // and values from 10^7 upward use exponent form such as "1.0E7".
        maxLimit.setText(String.valueOf(yMax));
        maxLimit.setTypeface(InterfaceUtils.adventB1Font(getActivity().getAssets()));
        tvMax.setTypeface(InterfaceUtils.adventB1Font(getActivity().getAssets()));

        minLimit.setText(String.valueOf(yMin));
        minLimit.setTypeface(InterfaceUtils.adventB1Font(getActivity().getAssets()));
        tvMin.setTypeface(InterfaceUtils.adventB1Font(getActivity().getAssets()));

        // The fields are found and filled before setView, and the dialog shows them once it is
        // created.
        builder.setView(alertLayout);

        return builder.create();

    }

    @Override
    public void show(FragmentManager fm,
                     String tag) {
        super.show(fm, tag);
    }
    
}
