/*
 * Lets the user pick one irrigation value for the crop passed in the intent and send it to the
 * server. The value comes from a SingleNumberDialog bounded by 0 and maxIrrigationValue. Accepting
 * it updates the button text and opens a contextual action mode, whose commit item posts the value
 * through RetrofitManager and hides the settings layout, while its cancel item puts back the last
 * committed value. Closing the action mode finishes the activity unless commit or cancel first
 * cleared backButton. While started, the activity takes bus events: CropIrrigationEvent shows how
 * many crop programs changed, and RequestFailEvent shows a toast.
 */
package com.gallalix.progres.agronic;

import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.gallalix.bus.CropIrrigationEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.callbacks.IrrigationCallback;
import com.gallalix.progres.agronic.databinding.ActivityProgramacioMassivaBinding;
import com.gallalix.progres.agronic.dialogs.SingleNumberDialog;
import com.gallalix.progres.agronic.managers.UserManager;
import com.gallalix.progres.agronic.model.Crop;
import com.gallalix.progres.agronic.model.CropProgram;
import com.gallalix.progres.agronic.retrofit.RetrofitManager;
import com.gallalix.progres.agronic.utils.NetworkAvailable;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProgramacioMassivaActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityProgramacioMassivaBinding binding;
    private Crop crop;
    /**
     * A new dialog is built each time the picker button is tapped.
     */
    private SingleNumberDialog dialog;

    /**
     * Replaced by a fresh copy of each CropIrrigationEvent's data.
     */
    private List<CropProgram> cropsEdited;

    /**
     * Non-null while the contextual bar is open; it keeps a second action mode from being started.
     */
    private ActionMode mActionMode;
    /**
     * Read in onDestroyActionMode: true means closing the mode also finishes the activity. Commit
     * and cancel set it to false, and it returns to true after every close.
     */
    private boolean backButton = true;

    /**
     * Upper bound passed to the picker.
     */
    private int maxIrrigationValue = 20000;
    /**
     * Last value picked in the dialog; this is the value the commit posts.
     */
    private int irrigationValueSelected = 0;
    /**
     * Last committed value; cancel writes it back onto the button.
     */
    private int irrigationInitialValue = 0;

    /**
     * Counts consecutive offline failures so only the first of them shows the no-internet toast.
     */
    private int requestHttpFailedInternet = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programacio_massiva);

        setToolbar();
        // The binding's root becomes the content view, so the views used below are the binding's.
        setBinding();
        // crop must be read before its name is shown; without the CROP_SELECTED extra, crop stays
        // null and the next line throws NullPointerException.
        getIntentData();
        binding.tvCultivo.setText(crop.getNombre());

        // The button starts by showing 0.
        setTextButtonRiego(irrigationValueSelected);

        binding.btPicker.setOnClickListener(this);
        binding.btExit.setOnClickListener(this);

    }

    private void setToolbar() {
        ActionBar toolbar = getSupportActionBar();
        toolbar.setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(getString(R.string.programacion_massiva));
    }

    /*************
     * Activity Life-cycle
     *************/

    @Override
    protected void onStart() {
        super.onStart();

        // Subscribe to the events
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Unregister to the events
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the view binding once the activity is destroyed.
        binding = null;
    }

    /*************
     * Elements
     *************/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.simple_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Every item returns true, so no selection is passed on to the superclass.
            finish();
        }

        return true;
    }

    private void getIntentData(){
        Intent intent = getIntent();
        // The extra must have been stored as a Serializable Crop for this cast to succeed.
        if (intent.hasExtra("CROP_SELECTED")){
            crop = (Crop) intent.getSerializableExtra("CROP_SELECTED");
        }
    }

    private void setBinding(){
        binding = ActivityProgramacioMassivaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btExit:{
                finish();
                break;
            }
            case R.id.btPicker:{
                managePopup();
                break;
            }
        }
    }

    private void setTextButtonRiego(int value){
        // The button_riego string takes the value as its format argument.
        String s = String.format(getString(R.string.button_riego), value);
        binding.btPicker.setText(s);
    }

    private void managePopup(){
        // Opens with the current pick as its starting value, so reopening shows the last choice.
        dialog = new SingleNumberDialog(ProgramacioMassivaActivity.this, 0, maxIrrigationValue, null, irrigationValueSelected);
        dialog.setListenerAccept(view -> setValueIrrigationSelected());
        // Only cancel clears the field; the accept path dismisses the dialog in
        // setValueIrrigationSelected and keeps it.
        dialog.setListenerCancel(view -> {
            dialog.dismiss();
            dialog = null;
        });
        dialog.show();
    }

    private void setValueIrrigationSelected(){
        // The value is read before the dialog is dismissed.
        irrigationValueSelected = dialog.getValueFromPicker();
        setTextButtonRiego(irrigationValueSelected);
        dialog.dismiss();
        // Picking again while the bar is open only updates the text.
        if (mActionMode == null) {
            // Start the CAB using the ActionMode.Callback defined below
            mActionMode = startActionMode(mActionModeCallback);
        }
    }

    ///
    /// ActionMode
    ///
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_editing, menu);
            mode.setTitle(ProgramacioMassivaActivity.this.getString(R.string.programacion_massiva));
            return true;
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true; // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.item_menu_commit:{
                    // Cleared so that finishing the mode inside makePostIrrigation does not also
                    // close the activity.
                    backButton = false;
                    manageLayoutChanges();
                    // Hides the commit item after it has been used.
                    item.setVisible(false);
                    // The posted value becomes the baseline that cancel restores.
                    irrigationInitialValue = irrigationValueSelected;
                    break;
                }
                case R.id.item_menu_cancel:{
                    // The activity stays open, the button shows the committed value again and the
                    // bar closes.
                    backButton = false;
                    setTextButtonRiego(irrigationInitialValue);
                    mActionMode.finish();
                    break;
                }
                case android.R.id.home: {
                    // Home inside the action mode closes the mode with backButton true, which then
                    // finishes the activity.
                    backButton = true;
                    mode.finish();
                    return true;
                }
                default:
                    return false;
            }
            return true;
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Throws NullPointerException if the activity has no action bar.
            Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

            mActionMode = null;
            // Finishes only for home or system dismissal; the flag is then reset for the next
            // action mode.
            if (backButton){
                finish();
            }
            backButton = true;
        }
    };

    ///
    /// EVENTS
    ///
    public void onEvent(CropIrrigationEvent m) {
        // Copies the event data into a new list, and its size is what the label reports.
        cropsEdited = new ArrayList<>(m.data());
        binding.tvIrrigationChanged.setText(String.format(getString(R.string.value_irrigation), cropsEdited.size()));
        binding.lyFeedback.setVisibility(View.VISIBLE);
    }

    /**
     * Handle a failed request
     *
     * @param m
     */
    public void onEvent(RequestFailEvent m) {
        // With network the failure counts as a server error and the counter resets. Without
        // network, only the first consecutive failure shows the no-internet toast.
        if(NetworkAvailable.isNetworkAvailable(getBaseContext())){
            requestHttpFailedInternet = 0;
            Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_LONG).show();
        } else {
            if(requestHttpFailedInternet == 0){
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
            requestHttpFailedInternet++;
        }
    }

    ///
    /// FUNCTIONS
    ///
    private void manageLayoutChanges(){
        // The request is queued before the settings section is hidden; the request does not wait
        // for the hide.
        makePostIrrigation();
        binding.lySettings.setVisibility(View.GONE);
    }

    ///
    /// API
    ///
    private void makePostIrrigation(){
        // enqueue sends the request in the background and returns at once; IrrigationCallback
        // receives the response.
        new RetrofitManager().setIrrigationValueCrop("YOUR_API_KEY", UserManager.user, crop.getID(), irrigationValueSelected)
                .enqueue(new IrrigationCallback());
        // This finish triggers onDestroyActionMode, and backButton is already false, so the
        // activity stays open.
        mActionMode.finish();
    }
}
