/*
 * Shows the conditionings of the current plot as tabs and the selected one's details. onResume
 * registers on EventBus and calls fetchData, which opens a progress dialog and asks api_service
 * for the list. The reply comes back as an event that fills conditionings, redraws the tabs and
 * details, and closes the dialog. The rename dialog sends its text through api_service, and the
 * RequestOkEvent that follows fetches the list again. The selected index is shared by the tabs,
 * printSelected and the rename button, and the options menu switches among three containers.
 */
package com.gallalix.progres.agronic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gallalix.RequestOkEvent;
import com.gallalix.bus.ConditionantNotSupportedEvent;
import com.gallalix.bus.ConditionantsEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.databinding.ActivityConditioningBinding;
import com.gallalix.progres.agronic.databinding.ConditionantElementBinding;
import com.gallalix.progres.agronic.dialogs.Input2TextDialog;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Conditioning;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.services.CacheManager;
import com.gallalix.progres.agronic.utils.LangUtils;
import com.gallalix.progres.agronic.utils.NetworkAvailable;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Conditioning tab of the plot: one tab per conditioning of the selected plot, with the name,
 * function, origin, sensor and state of the selected one, and its rename.
 */
public class ConditioningActivity extends PlotsMenuActivity {

    private ActivityConditioningBinding binding;
    private ProgressDialog loading = null;
    /**
     * Refilled in full on each ConditionantsEvent. Whenever it is not empty, selected stays below
     * its size.
     */
    private List<Conditioning> conditionings = new ArrayList<>();
    /**
     * Kept across refreshes so the same tab stays chosen after a reload.
     */
    private int selected = 0;

    private MenuItem item_info;
    private MenuItem item_manual;
    private MenuItem item_edit;

    @Override
    protected AppCompatActivity getCurrentActivity() {
        return this;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_conditioning;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the view already in the content frame instead of inflating a new one, so it has
        // to run after super.onCreate.
        binding = ActivityConditioningBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        CacheManager.getInstance().setConditionant(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        Plot plot = SelectionsManager.getInstance(getBaseContext()).currentPlot();
        if (plot != null) {
            actionBar.setTitle(plot.getName());
        }

        // Does nothing until a list has arrived; conditionings.get(selected) would fail on an
        // empty list.
        binding.bEditCondName.setOnClickListener(v -> {
            if (conditionings.isEmpty()) {
                return;
            }
            // Captured at click time, so switching tabs while the dialog is open does not change
            // which conditioning gets renamed.
            final Conditioning conditioning = conditionings.get(selected);
            Input2TextDialog inputName = new Input2TextDialog(getBaseContext(), getString(R.string.app_name), conditioning.getName());
            // getId holds the number as text, and parseInt needs it to be all digits.
            inputName.setInputCallback2(text -> api_service.changeConditionName(text, Integer.parseInt(conditioning.getId())));
            inputName.show(getSupportFragmentManager(), "name");
        });
        // Info is the starting container, which matches the selected info icon set in
        // onCreateOptionsMenu.
        showContainer(binding.lContainerInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while the screen is in front, paired with unregister in onPause.
        // fetchData comes after it, so a reply finds a subscriber.
        EventBus.getDefault().register(this);
        markCurrentSelection();
        // Fetches on every resume, so returning from another screen shows fresh data.
        fetchData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are taken by index: 0 is info, 1 manual, 2 edit. Access level 0 hides all three.
        getMenuInflater().inflate(R.menu.activity_conditionants, menu);
        item_info = menu.getItem(0);
        item_manual = menu.getItem(1);
        item_edit = menu.getItem(2);
        Plot plot = SelectionsManager.getInstance().currentPlot();
        // A missing plot hides the three items the same way access level 0 does.
        boolean visible = plot != null && plot.nivelAcceso() != 0;
        item_info.setVisible(visible);
        item_manual.setVisible(visible);
        item_edit.setVisible(visible);
        item_info.setIcon(R.drawable.icono_info_select_35);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_menu_conditionant_info:
                markMenu(item_info, R.drawable.icono_info_select_35);
                showContainer(binding.lContainerInfo);
                return true;
            case R.id.item_menu_conditionant_manual:
                markMenu(item_manual, R.drawable.icono_manual_select_35);
                showContainer(binding.lContainerManual);
                return true;
            case R.id.item_menu_conditionant_edit:
                markMenu(item_edit, R.drawable.icono_editar_select_35);
                showContainer(binding.containerCondEdit);
                return true;
            case android.R.id.home:
                // Opens the plots list as a new task with the back stack cleared, instead of going
                // back one step.
                Intent I = new Intent(ConditioningActivity.this, PlotsActivity.class);
                I.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(I);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void markCurrentSelection() {
        image_conditions.setImageResource(R.drawable.barrainferior2_icono_condicionantes);
        selected_conditions.setVisibility(View.VISIBLE);
        t_conditions.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
    }

    /**
     * Resets all three icons to unselected, then marks one. The items exist only after
     * onCreateOptionsMenu has run.
     */
    private void markMenu(MenuItem selectedItem, int icon) {
        item_info.setIcon(R.drawable.icono_info_35);
        item_manual.setIcon(R.drawable.icono_manual_35);
        item_edit.setIcon(R.drawable.icono_editar_35);
        selectedItem.setIcon(icon);
    }

    /**
     * Compares views by identity, so exactly one of the three containers ends up visible.
     */
    private void showContainer(View container) {
        binding.lContainerInfo.setVisibility(container == binding.lContainerInfo ? View.VISIBLE : View.GONE);
        binding.lContainerManual.setVisibility(container == binding.lContainerManual ? View.VISIBLE : View.GONE);
        binding.containerCondEdit.setVisibility(container == binding.containerCondEdit ? View.VISIBLE : View.GONE);
    }

    private void fetchData() {
        Plot plot = SelectionsManager.getInstance().currentPlot();
        if (plot == null) {
            return;
        }
        // Closes any earlier dialog first. A second fetch, e.g. after RequestOkEvent, would
        // otherwise leave the first dialog showing with no reference to it.
        hideLoading();
        loading = ProgressDialog.show(this, "", getString(R.string.loading_conditions), true);
        // The user can dismiss the dialog; the request still goes on, and its reply still updates
        // the views.
        loading.setCancelable(true);
        api_service.fetchConditioning(plot.getId(), plot.getType(), LangUtils.getLanguageAPI(getBaseContext()));
    }

    public void onEvent(ConditionantsEvent event) {
        conditionings.clear();
        // event.data() is untyped, and each element is cast to Conditioning.
        for (Object conditioning : event.data()) {
            conditionings.add((Conditioning) conditioning);
        }
        // Example: with tab 3 selected, a reply with two conditionings sets selected back to 0.
        if (selected >= conditionings.size()) {
            selected = 0;
        }
        printTabs();
        printSelected();
        hideLoading();
    }

    /**
     * The tabs are emptied and the not-supported text goes in the value field; printSelected is
     * not called here.
     */
    public void onEvent(ConditionantNotSupportedEvent event) {
        conditionings.clear();
        printTabs();
        binding.tConditionantValue.setText(getString(R.string.condicionantes_no_soportados));
        hideLoading();
    }

    /**
     * Follows a rename; fetching again shows the new name.
     */
    public void onEvent(RequestOkEvent event) {
        Toast.makeText(getBaseContext(), getString(R.string.orden_manual_ok), Toast.LENGTH_SHORT).show();
        fetchData();
    }

    public void onEvent(RequestFailEvent event) {
        // The network check decides whether the message blames the server or the missing
        // connection.
        if (NetworkAvailable.isNetworkAvailable(getBaseContext()))
            Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        hideLoading();
    }

    /**
     * Rebuilds every tab each time. The tab label is the conditioning's id and not its name, and
     * the selected tab is coloured green.
     */
    private void printTabs() {
        binding.lConditionantElements.removeAllViews();
        for (int i = 0; i < conditionings.size(); i++) {
            final int position = i;
            ConditionantElementBinding element = ConditionantElementBinding.inflate(getLayoutInflater(), binding.lConditionantElements, true);
            element.tElement.setText(conditionings.get(i).getId());
            element.tElement.setTextColor(ContextCompat.getColor(getBaseContext(), i == selected ? R.color.green_basic : R.color.label_invariable));
            // Re-runs both printTabs and printSelected, so the green colour moves to the tapped
            // tab and the details follow it.
            element.getRoot().setOnClickListener(v -> {
                selected = position;
                printTabs();
                printSelected();
            });
        }
    }

    /**
     * On an empty list this returns and leaves the previous texts on screen.
     */
    private void printSelected() {
        if (conditionings.isEmpty()) {
            return;
        }
        Conditioning conditioning = conditionings.get(selected);
        binding.tConditionantValue.setText(conditioning.getName());
        binding.tEditSectName.setText(conditioning.getName());
        binding.bEditCondName.setText(conditioning.getName());
        binding.tTypeValue.setText(conditioning.getFuncion());
        binding.tOriginValue.setText(conditioning.origenReadeable());
        binding.tSensorValue.setText(conditioning.getSensor());
        binding.tStatusValue.setText(conditioning.xEstadoReadeable());
    }

    private void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
