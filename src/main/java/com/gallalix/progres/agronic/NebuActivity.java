/*
 * Drives the screen for one plot's nebu units: four tabs pick nebu 1 to 4, and three action bar
 * items switch between an info panel, a manual-order panel and an edit panel, with a fourth panel
 * shown when the selected nebu has no data. While resumed, the activity is registered on the
 * EventBus and fetches the selected nebu from the server at once and then every 60 seconds. Each
 * NebuInfoEvent fills the info labels, the manual button labels and the nebuEdit7000 edit buffer.
 * Manual buttons send orders through ManualService and start CheckManualService, and a pending
 * order locks the manual panel behind a snackbar countdown that runs until 30 seconds after the
 * order. Edits open a contextual action mode whose commit item hands a new ProgramNebuEdit7000 to
 * EditionManager.
 */
package com.gallalix.progres.agronic;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.tingyik90.snackprogressbar.SnackProgressBar;
import com.tingyik90.snackprogressbar.SnackProgressBarLayout;
import com.tingyik90.snackprogressbar.SnackProgressBarManager;
import com.gallalix.bus.ManualProgramPendingEvent;
import com.gallalix.bus.NebuInfoEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.dialogs.DecimalDialog;
import com.gallalix.progres.agronic.dialogs.Input2TextDialog;
import com.gallalix.progres.agronic.dialogs.SimpleNumberDialog;
import com.gallalix.progres.agronic.dialogs.SimpleNumberDialog2;
import com.gallalix.progres.agronic.enums.Orders;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Nebu;
import com.gallalix.progres.agronic.model.NebuSensor;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.model.manual.ManualItem;
import com.gallalix.progres.agronic.model.programs.ProgramNebuEdit7000;
import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.services.EditionManager;
import com.gallalix.progres.agronic.services.ManualService;
import com.gallalix.progres.agronic.services.NebuManualService;
import com.gallalix.progres.agronic.utils.NetworkAvailable;
import com.gallalix.services.CheckManualService;

import de.greenrobot.event.EventBus;

import java.sql.Timestamp;
import java.util.List;

public class NebuActivity extends PlotsMenuActivity {

    /**
     * Action bar items taken by position 0, 1 and 2 in onCreateOptionsMenu; the chosen one shows
     * the _select_ icon variant.
     */
    private MenuItem itemInfo, itemManual, itemEdition;

    // 3 potential screens to show
    private LinearLayout l_container_no_nebu, l_container_info, l_container_manual, l_container_edit;

    /**
     * Info panel labels, filled in printInfoData; t_time_value shows the nebu's xTiempo value.
     */
    private TextView t_name, t_state, t_temp_real, t_temp_default, t_hum_real, t_hum_default, t_manual_state, t_time_value;
    /**
     * Edit panel buttons. For humidity and temperature, the button text is both what the user sees
     * and the source the edit dialogs parse their starting value from.
     */
    private Button bName, bTemperature, bHum;
    /**
     * State text and icon of the manual panel, set in printInfoData from the Marcha, Automatico or
     * Paro state.
     */
    private TextView tState;
    private ImageView iState;

    /**
     * Tab containers for nebu 1 to 4; clicking one calls changeNebu with that number.
     */
    private LinearLayout l_nebu1,l_nebu2, l_nebu3, l_nebu4;

    /**
     * Colored bar under each tab; only the selected tab's bar is visible.
     */
    private LinearLayout l_color_nebu1, l_color_nebu2, l_color_nebu3, l_color_nebu4;

    private TextView tNebu1, tNebu2, tNebu3, tNebu4, tNumberNebu1, tNumberNebu2,tNumberNebu3, tNumberNebu4;

    /**
     * Manual order buttons. Their labels and the order each one sends both depend on the current
     * nebu state and must stay in step: printInfoData sets the labels, the click listeners pick
     * the orders.
     */
    private Button bManual1 = null, bManual2 = null;

    /**
     * Decides whether closing the edit action mode also finishes the activity; written in
     * onActionItemClicked and read in onDestroyActionMode.
     */
    private boolean backButton = true;

    /**
     * True until a NebuInfoEvent brings nebu data; while true, every menu item shows the no-nebu
     * panel instead of its own.
     */
    private boolean noNebu = true;

    /**
     * Counts request failures in a row while the network is unavailable, so the no-internet toast
     * appears only for the first of them.
     */
    private int requestHttpFailedInternet = 0;

    // by default nebu 1 marked
    private int currentNebuId = 1;

    /**
     * The blocking dialog of the fetch in progress; each fetchData call replaces it.
     */
    private ProgressDialog loading = null;
    /**
     * hRefreshInfo is non-null while the 60-second info refresh is scheduled; cancelInfoHandler
     * sets it back to null.
     */
    private Handler hRefreshInfo, h_refreshEdit, h_refreshManual;

    /**
     * Maps a tab to the nebu number sent with fetchNebuInfo and used as the id when an edit is
     * saved.
     */
    private enum NebuItem {
        NEBU1(1), NEBU2(2), NEBU3(3), NEBU4(4);
        final int current;
        NebuItem(int current) { this.current = current; }

        int currentNebu() { return current; }
    }

    /**
     * Tracks the same selection as currentNebuId, and changeNebu updates both. This one drives
     * fetches and saves, while currentNebuId goes into the manual order parameters.
     */
    private NebuItem currentNebuSelected = NebuItem.NEBU1;
    /**
     * Last nebu delivered by a NebuInfoEvent, possibly null; the manual and edit click listeners
     * read it at click time.
     */
    private Nebu currentNebu;

    /**
     * Edit buffer: printInfoData loads name, temperature and humidity into it, the edit dialogs
     * overwrite single fields, and the commit item builds a new ProgramNebuEdit7000 from its
     * values.
     */
    private ProgramNebuEdit7000 nebuEdit7000;
    /**
     * Non-null while the edit action mode is open, so notifyEdition starts the mode only once.
     */
    private ActionMode mActionMode;

    /**
     * Which panel the menu chose: 1 info, 2 manual, 3 edit. changeNebu uses it to keep the same
     * panel after switching nebu.
     */
    private int current_display = 1;

    /**
     * Created on the first pending order and reused for later ones.
     */
    private SnackProgressBarManager snackProgressBarManager;
    /**
     * At most one countdown runs; starting a new one cancels the old one first.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the nebu tab in the bottom tab bar before anything is fetched.
        markCurrentSelection();

        // register receiver
        EventBus.getDefault().register(this);

        // api_service comes from the parent class and is created here only if still missing. The
        // EventBus registration above must come before the first fetch so the reply event is not
        // missed.
        if (api_service == null) {
            api_service = new APIService();
        }
        // start request for info
        initInfoHandler();

        // Restores the manual-order countdown if an order is still pending, for example after
        // coming back from another screen.
        showProgresBar();
    }


    @Override
    protected void onPause() {
        // Unregistering here means info and failure events arrive only while the activity is
        // resumed, and cancelling the handler stops the periodic fetch until onResume restarts it.
        super.onPause();

        // remove receiver
        EventBus.getDefault().unregister(this);

        // stop all handlers
        cancelInfoHandler();

    }

    @Override
    protected void onStop() {
        // Leaving the screen removes the snackbar and stops its countdown; the pending order
        // itself stays in ManualService.
        super.onStop();

        dismissSnackBarLeavingPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // and title
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is used without a null check, so the theme must provide an action
        // bar.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Without a current plot the action bar keeps its default title.
        Plot currentPlot = SelectionsManager.getInstance(getBaseContext()).currentPlot();
        if (currentPlot != null) {
            actionBar.setTitle(currentPlot.getName());
        }

        // init references
        loadLayoutReferences();

        // start with nebu 1
        // Show marked nebu1
        tNebu1.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
        // Tab 1 is highlighted and the others greyed to match the initial currentNebuId and
        // currentNebuSelected; loadLayoutReferences must already have run because it looks these
        // views up.
        tNebu2.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
        tNebu3.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
        tNebu4.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));

        tNumberNebu1.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
        tNumberNebu2.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
        tNumberNebu3.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
        tNumberNebu4.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));

        // vars to edit info
        nebuEdit7000 = new ProgramNebuEdit7000();

        // Only the info panel starts visible, matching current_display 1. nebuEdit7000 above
        // exists before onResume triggers the first NebuInfoEvent that writes into it.
        l_container_no_nebu.setVisibility(View.GONE);
        l_container_info.setVisibility(View.VISIBLE);
        l_container_manual.setVisibility(View.GONE);
        l_container_edit.setVisibility(View.GONE);

    }

    @Override
    protected int getLayoutResourceId() {
        // Layout that must contain every view id looked up in loadLayoutReferences and
        // markCurrentSelection.
        return R.layout.activity_nebu;
    }

    @Override
    protected AppCompatActivity getCurrentActivity() {
        return NebuActivity.this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_nebu, menu);

        // Check for permits to display or not element from custom actionBar
        itemInfo = menu.getItem(0);
        // Items are read by position, so the order in R.menu.activity_nebu must be info, manual,
        // edit.
        itemManual = menu.getItem(1);
        itemEdition = menu.getItem(2);

        // Info starts selected, matching the info panel shown in onCreate.
        itemInfo.setIcon(R.drawable.icono_info_select_35);
        itemManual.setIcon(R.drawable.icono_manual_35);
        itemEdition.setIcon(R.drawable.icono_editar_35);

        // A missing plot or an access level of 0 hides all three items; any other level shows them
        // all.
        Plot plot = SelectionsManager.getInstance().currentPlot();
        if (plot == null || plot.nivelAcceso() == 0) {
            itemInfo.setVisible(false);
            itemManual.setVisible(false);
            itemEdition.setVisible(false);
        }
        else {
            itemInfo.setVisible(true);
            itemManual.setVisible(true);
            itemEdition.setVisible(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every menu selection stops the periodic info refresh; it restarts only through onResume
        // or changeNebu.
        cancelInfoHandler();

        // All icons are reset to the unselected variant, then the chosen case sets its own
        // selected icon.
        itemInfo.setIcon(R.drawable.icono_info_35);
        itemManual.setIcon(R.drawable.icono_manual_35);
        itemEdition.setIcon(R.drawable.icono_editar_35);


        // Get actual plot and show data....
        switch (item.getItemId()) {
            case R.id.item_menu_nebu_info:
                // The info and edit cases dismiss the snackbar, while the manual case keeps it and
                // calls showProgresBar so a pending order stays visible there.
                this.current_display = 1;
                dismissSnackBarLeavingPage();
                itemInfo.setIcon(R.drawable.icono_info_select_35);

                // With no nebu data every panel choice shows the no-nebu panel, but
                // current_display still records the choice for changeNebu.
                if (noNebu) {
                    layoutNoNebu();
                } else {
                    l_container_no_nebu.setVisibility(View.GONE);
                    l_container_info.setVisibility(View.VISIBLE);
                    l_container_manual.setVisibility(View.GONE);
                    l_container_edit.setVisibility(View.GONE);
                }

                break;
            case R.id.item_menu_nebu_manual:
                this.current_display = 2;
                itemManual.setIcon(R.drawable.icono_manual_select_35);

                if (noNebu) {
                    layoutNoNebu();
                } else {
                    l_container_no_nebu.setVisibility(View.GONE);
                    l_container_info.setVisibility(View.GONE);
                    l_container_manual.setVisibility(View.VISIBLE);
                    l_container_edit.setVisibility(View.GONE);
                }

                // Re-shows the countdown if an order is pending; nothing happens when
                // ManualService has no current manual item.
                showProgresBar();
                break;
            case R.id.item_menu_nebu_edit:
                this.current_display = 3;
                dismissSnackBarLeavingPage();

                itemEdition.setIcon(R.drawable.icono_editar_select_35);

                if (noNebu) {
                    layoutNoNebu();
                } else {
                    l_container_no_nebu.setVisibility(View.GONE);
                    l_container_info.setVisibility(View.GONE);
                    l_container_manual.setVisibility(View.GONE);
                    l_container_edit.setVisibility(View.VISIBLE);

                    // Rebinds the temperature and humidity listeners and refreshes the name button
                    // from nebuEdit7000.
                    reloadEditData();
                }

                break;
            case android.R.id.home:
                // Back
                Intent intent = new Intent(NebuActivity.this, PlotsActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the current task, so PlotsActivity
                // starts as the only activity in it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                dismissSnackBarLeavingPage();

                break;
        }

        // Returns true for every item, including ids not handled above.
        return true;
    }


    /**
     * Elapsed seconds come from the pending manual item's time in milliseconds. For example, an
     * item stamped 12,000 ms ago gives 12, and the bar starts from that point. With no pending
     * item nothing is shown.
     */
    private void showProgresBar() {
        ManualItem currentManual = ManualService.getInstance().currentManualItem();
        if (currentManual != null) {
            Timestamp current = new Timestamp(System.currentTimeMillis());
            long secondsPassed = (current.getTime() - currentManual.getTime()) / 1000;
            startSnackProgressBar(secondsPassed);
        }
    }


    @Override
    protected void markCurrentSelection() {
        // image_nebu, selected_nebu and t_nebu belong to the parent class's bottom tab bar; this
        // marks the nebu tab as the current one.
        image_nebu.setImageResource(R.drawable.barrainferior2_icono_nebulizacion_on);
        selected_nebu.setVisibility(View.VISIBLE);

        t_nebu.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));

        // just scroll if its necessary
        final HorizontalScrollView scroll = (HorizontalScrollView) findViewById(R.id.l_home_nebu_tabs);

        // This will wait for the end of the UI to know where to scroll
        Handler h = new Handler();
        // The 100 ms delay lets the tab be laid out first, since before layout getLeft returns 0.
        // Scrolling to its left edge brings the nebu tab into view.
        h.postDelayed(new Runnable() {
            public void run() {
                RelativeLayout current = findViewById(R.id.l_plots_tab_nebu);
                scroll.scrollTo(current.getLeft(), 0);
            }
        }, 100);

    }

    /**
     * Looks up every view once and installs the listeners that do not depend on nebu data. It must
     * run before any other method here touches these fields, which is why onCreate calls it first.
     */
    private void loadLayoutReferences() {

        // can be 3 screens to be set to visible
        l_container_no_nebu = (LinearLayout) findViewById(R.id.container_no_nebu);
        l_container_info = (LinearLayout) findViewById(R.id.container_nebu_info);
        l_container_manual = (LinearLayout) findViewById(R.id.container_nebu_manual);
        l_container_edit = (LinearLayout) findViewById(R.id.container_nebu_edit);

        // info elements
        t_name = (TextView) findViewById(R.id.t_nebu_name_value);
        t_state = (TextView) findViewById(R.id.t_nebu_state_value);
        t_temp_real = (TextView) findViewById(R.id.t_temp_real_value);
        t_temp_default = (TextView) findViewById(R.id.t_temp_defalt_value);
        t_hum_real = (TextView) findViewById(R.id.t_hum_real_value);
        t_hum_default = (TextView) findViewById(R.id.t_hum_defalt_value);
        t_manual_state = (TextView) findViewById(R.id.t_manual_state);

        // edition elements
        bHum = (Button) findViewById(R.id.b_nebu_hum);
        bName = (Button) findViewById(R.id.b_nebu_name);
        bTemperature = (Button) findViewById(R.id.b_nebu_temp);

        t_time_value = (TextView) findViewById(R.id.t_nebu_time_value);

        // nebu selectors
        l_nebu1 = (LinearLayout) findViewById(R.id.l_container_nebu1);
        l_nebu2 = (LinearLayout) findViewById(R.id.l_container_nebu2);
        l_nebu3 = (LinearLayout) findViewById(R.id.l_container_nebu3);
        l_nebu4 = (LinearLayout) findViewById(R.id.l_container_nebu4);

        l_color_nebu1 = (LinearLayout) findViewById(R.id.l_color_nebu1);
        l_color_nebu2 = (LinearLayout) findViewById(R.id.l_color_nebu2);
        l_color_nebu3 = (LinearLayout) findViewById(R.id.l_color_nebu3);
        l_color_nebu4 = (LinearLayout) findViewById(R.id.l_color_nebu4);

        tNebu1 = (TextView) findViewById(R.id.tNebu1);
        tNebu2 = (TextView) findViewById(R.id.tNebu2);
        tNebu3 = (TextView) findViewById(R.id.tNebu3);
        tNebu4 = (TextView) findViewById(R.id.tNebu4);

        tNumberNebu1 = (TextView) findViewById(R.id.tNumberNebu1);
        tNumberNebu2 = (TextView) findViewById(R.id.tNumberNebu2);
        tNumberNebu3 = (TextView) findViewById(R.id.tNumberNebu3);
        tNumberNebu4 = (TextView) findViewById(R.id.tNumberNebu4);

        // Initial selection bar on tab 1, matching the default currentNebuSelected.
        l_color_nebu1.setVisibility(View.VISIBLE);
        l_color_nebu2.setVisibility(View.INVISIBLE);
        l_color_nebu3.setVisibility(View.INVISIBLE);
        l_color_nebu4.setVisibility(View.INVISIBLE);

        // manual buttons to manage
        bManual1 = (Button) findViewById(R.id.b_manual_button1);
        bManual2 = (Button) findViewById(R.id.b_manual_button2);

        // just show marked selections
        tState = (TextView) findViewById(R.id.t_state);
        iState = (ImageView) findViewById(R.id.i_nebu_state);


        // default selection
        l_nebu1.setBackgroundColor(-1);
        // Tab 1 gets the same -1 background that changeNebu gives the selected tab. Each tab
        // listener passes its fixed number 1 to 4.
        l_nebu1.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                changeNebu(1);
            }
        });

        l_nebu2.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNebu(2);
            }
        });

        l_nebu3.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNebu(3);
            }
        });

        l_nebu4.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNebu(4);
            }
        });

        // no data to show
        l_container_no_nebu.setVisibility(View.GONE);

        // Each manual click checks ManualService first, so only one order per plot is pending at a
        // time.
        bManual1.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Can't execute more than 1 order at the same time
                if (ManualService.getInstance().isRunningCurrentPlot()) {
                    Toast.makeText(getBaseContext(), getString(R.string.orden_previa), Toast.LENGTH_LONG).show();
                } else {

                    // The order follows the label set in printInfoData: from Marcha or Paro it
                    // sends NEBU_MANUAL_AUTOMATIC, from Automatico NEBU_MANUAL_PARO. currentNebu
                    // holds the data of the last NebuInfoEvent.
                    if (currentNebu.isMarcha()) {
                        ManualService.getInstance().executeOrder(     Orders.NEBU_MANUAL_AUTOMATIC,
                                APIService.generateParamsForOrders(currentNebuId, 0, 0 ,0,0,0,0,0));
                    } if (currentNebu.isAutomatico()) {
                        ManualService.getInstance().executeOrder(     Orders.NEBU_MANUAL_PARO,
                                APIService.generateParamsForOrders(currentNebuId, 0, 0 ,0,0,0,0,0));
                    } if (currentNebu.isParo()) {
                        ManualService.getInstance().executeOrder(     Orders.NEBU_MANUAL_AUTOMATIC,
                                APIService.generateParamsForOrders(currentNebuId, 0, 0 ,0,0,0,0,0));
                    }
                    // wait till response arrives
                    NebuManualService.getInstance().setRunning(true);
                    // NebuManualService records that an order is in flight, together with the nebu
                    // as it was before the order.
                    NebuManualService.getInstance().setInitialNebu(currentNebu);

                    currentNebuSelected.currentNebu();

                    Toast.makeText(getBaseContext(), getString(R.string.orden_ok_wait), Toast.LENGTH_LONG).show();

                    // start service to check
                    Intent intent = new Intent(getBaseContext(), CheckManualService.class);
                    // CheckManualService receives the plot id as the plot_id extra;
                    // SelectionsManager must have a current plot at this point.
                    intent.putExtra("plot_id", SelectionsManager.getInstance().currentPlot().getId());
                    startService(intent);

                }

            }
        });

        // Second button: from Marcha it sends NEBU_MANUAL_PARO, from Automatico or Paro
        // NEBU_MANUAL_MARXA, matching the labels set in printInfoData. It confirms with a dialog
        // instead of a toast and, unlike the first button, does not update NebuManualService.
        bManual2.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Can't execute more than 1 order at the same time
                if (ManualService.getInstance().isRunningCurrentPlot()) {
                    Toast.makeText(getBaseContext(), getString(R.string.orden_previa), Toast.LENGTH_LONG).show();
                } else {

                    if (currentNebu.isMarcha()) {
                        ManualService.getInstance().executeOrder(     Orders.NEBU_MANUAL_PARO,
                                APIService.generateParamsForOrders(currentNebuId, 0, 0 ,0,0,0,0,0));
                    } if (currentNebu.isAutomatico()) {
                        ManualService.getInstance().executeOrder(     Orders.NEBU_MANUAL_MARXA,
                                APIService.generateParamsForOrders(currentNebuId, 0, 0 ,0,0,0,0,0));
                    } if (currentNebu.isParo()) {
                        ManualService.getInstance().executeOrder(     Orders.NEBU_MANUAL_MARXA,
                                APIService.generateParamsForOrders(currentNebuId, 0, 0 ,0,0,0,0,0));
                    }

                    AlertDialog alert = new AlertDialog.Builder(NebuActivity.this).create();
                    alert.setTitle(getString(R.string.app_name));
                    alert.setMessage(getBaseContext().getString(R.string.orden_ok_wait));
                    alert.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alert.show();

                    // start service to check
                    Intent intent = new Intent(getBaseContext(), CheckManualService.class);
                    intent.putExtra("plot_id", SelectionsManager.getInstance().currentPlot().getId());
                    startService(intent);
                }
            }
        });

        // The name dialog opens with the button's current text. A confirmed name starts the edit
        // action mode and is written to both the button and nebuEdit7000.
        bName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Input2TextDialog inputName = new Input2TextDialog(
                        getBaseContext(),
                        getString(R.string.app_name),
                        bName.getText().toString()
                );
                inputName.setInputCallback2(new Input2TextDialog.InputCallback2() {
                    @Override
                    public void textEntered(String text) {
                        notifyEdition();
                        bName.setText(text);
                        nebuEdit7000.setName(text);
                    }
                });
                // Dialog to set nebu name
                inputName.show(getSupportFragmentManager(), "name");
            }
        });

        // This humidity listener lasts only until reloadEditData runs, because setOnClickListener
        // replaces it, and that happens with every NebuInfoEvent. It stores the number without the
        // %HR suffix.
        bHum.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dialog allways pops up
                String current_hum = nebuEdit7000.getHum().replaceAll(" %HR", "");
                SimpleNumberDialog2 numDialog = new SimpleNumberDialog2(
                        getBaseContext(),
                        current_hum,
                        "%"
                );

                numDialog.setInputNumberCallback(new SimpleNumberDialog2.InputNumberCallback() {
                    @Override
                    public void numberEntered(String resultData) {
                        notifyEdition();
                        bHum.setText(resultData + " %HR");
                        nebuEdit7000.setHum(resultData);
                    }
                });

                numDialog.show(getSupportFragmentManager(), "CE");
            }
        });
    }


    private void fetchData() {
        // A blocking progress dialog is shown for every fetch, including the periodic ones. It is
        // dismissed by either the info event or the failure event, or here by the next fetch.
        hideLoading();
        loading = ProgressDialog.show(this, "", getString(R.string.obtener_datos_servidor), true);

        // fetch info from nebu selected in current plot
        Plot current = SelectionsManager.getInstance(getBaseContext()).currentPlot();
        // Without a current plot no request is sent, and the dialog opened above stays up until a
        // later fetch or event hides it.
        if (current != null) {
            api_service.fetchNebuInfo(
                    current,
                    currentNebuSelected.currentNebu()
            );
        }
    }


    /**
     * Switches the selected nebu: stops the refresh cycle, greys all tabs, keeps the panel chosen
     * in current_display, highlights the chosen tab and restarts the refresh with an immediate
     * fetch. A number outside 1 to 4 leaves every tab unmarked and the refresh stopped.
     */
    private void changeNebu(int idNebu) {

        // cancel current Timer!!!
        cancelInfoHandler();

        currentNebuId = idNebu;
        l_nebu1.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));
        l_nebu2.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));
        l_nebu3.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));
        l_nebu4.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));

        // The panel is shown without checking noNebu; printInfoData switches to the no-nebu panel
        // if the new fetch brings no nebu data.
        if (current_display == 1) {
            l_container_no_nebu.setVisibility(View.GONE);
            l_container_info.setVisibility(View.VISIBLE);
            l_container_manual.setVisibility(View.GONE);
            l_container_edit.setVisibility(View.GONE);
        } else if (current_display == 2) {
            l_container_no_nebu.setVisibility(View.GONE);
            l_container_info.setVisibility(View.GONE);
            l_container_manual.setVisibility(View.VISIBLE);
            l_container_edit.setVisibility(View.GONE);
        } else if (current_display == 3) {
            l_container_no_nebu.setVisibility(View.GONE);
            l_container_info.setVisibility(View.GONE);
            l_container_manual.setVisibility(View.GONE);
            l_container_edit.setVisibility(View.VISIBLE);
        }


        // don't show any selection
        l_color_nebu1.setVisibility(View.INVISIBLE);
        l_color_nebu2.setVisibility(View.INVISIBLE);
        l_color_nebu3.setVisibility(View.INVISIBLE);
        l_color_nebu4.setVisibility(View.INVISIBLE);

        tNebu1.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
        tNebu2.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
        tNebu3.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
        tNebu4.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));

        tNumberNebu1.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
        tNumberNebu2.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
        tNumberNebu3.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
        tNumberNebu4.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));

        switch (idNebu) {
                // Each case gives its tab the selected look, stores the matching NebuItem and
                // fetches that nebu. The NebuItem must be set before initInfoHandler because
                // fetchData reads it.
                case 1:
                    // show marked selected
                    l_nebu1.setBackgroundColor(-1);
                    tNebu1.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                    tNumberNebu1.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));

                    currentNebuSelected = NebuItem.NEBU1;


                    l_color_nebu1.setVisibility(View.VISIBLE);
                    l_color_nebu1.setBackgroundColor(getBaseContext().getResources().getColor(R.color.green_basic));

                    // Request info remote for current Nebu
                    initInfoHandler();

                    break;
                case 2:
                    l_nebu2.setBackgroundColor(-1);
                    tNebu2.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                    tNumberNebu2.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));

                    currentNebuSelected = NebuItem.NEBU2;

                    l_color_nebu2.setVisibility(View.VISIBLE);
                    l_color_nebu2.setBackgroundColor(getBaseContext().getResources().getColor(R.color.green_basic));

                    // Request info remote for current Nebu
                    initInfoHandler();

                    break;
                case 3:
                    l_nebu3.setBackgroundColor(-1);
                    tNebu3.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                    tNumberNebu3.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));


                    currentNebuSelected = NebuItem.NEBU3;

                    l_color_nebu3.setVisibility(View.VISIBLE);
                    l_color_nebu3.setBackgroundColor(getBaseContext().getResources().getColor(R.color.green_basic));


                    // Request info remote for current Nebu
                    initInfoHandler();

                    break;
                case 4:
                    l_nebu4.setBackgroundColor(-1);
                    tNebu4.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                    tNumberNebu4.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));


                    currentNebuSelected = NebuItem.NEBU4;

                    l_color_nebu4.setVisibility(View.VISIBLE);
                    l_color_nebu4.setBackgroundColor(getBaseContext().getResources().getColor(R.color.green_basic));

                    // Request info remote for current Nebu
                    initInfoHandler();
                    break;
            }

    }

    /**
     * Called by EventBus while the activity is registered. currentNebu is replaced even when the
     * event carries no data; then the panels and edit listeners are refreshed and the loading
     * dialog is closed.
     */
    public void onEvent(NebuInfoEvent event) {
        // update ui with nebu info
        currentNebu = event.getData();
        printInfoData(event);

        reloadEditData();


        hideLoading();
    }

    /**
     * Fills the info and manual panels from the event. noNebu is reset first, so any path that
     * does not reach valid data leaves it true.
     */
    private void printInfoData(NebuInfoEvent event) {

        // no data - no config for nebu yet
        noNebu = true;

        if (event.getData() != null) {

            Nebu nebuData = event.getData();

            String auto = getString(R.string.automatico);
            String marcha = getString(R.string.marcha_mayus);
            String paro = getString(R.string.paro_mayus);

            if (nebuData != null) {
                noNebu = false;
                // Sets the state text and icon, and labels the two manual buttons with the two
                // states other than the current one. If none of the three state checks holds, the
                // previous labels stay.
                if (nebuData.isMarcha()) {
                    iState.setImageResource(R.drawable.estado_marcha);
                    tState.setText(marcha);

                    bManual1.setText(auto);
                    bManual2.setText(paro);

                } else if (nebuData.isAutomatico()) {
                    iState.setImageResource(R.drawable.estado_automatico);
                    tState.setText(auto);

                    bManual1.setText(paro);
                    bManual2.setText(marcha);

                } else if (nebuData.isParo()) {
                    iState.setImageResource(R.drawable.estado_paro);
                    tState.setText(paro);

                    bManual1.setText(auto);
                    bManual2.setText(marcha);
                }


                // there are any configuration => dose nebu exists in server?
                if (nebuData.getSensors().size() > 0) {

                    nebuEdit7000.setName(nebuData.getNombre());
                    t_name.setText(nebuData.getNombre());

                    // Nebu State: Automatico, Paro, Marcha
                    t_state.setText(nebuData.stateValue(getBaseContext()));

                    t_time_value.setText(String.valueOf(nebuData.getxTiempo()));

                    List<NebuSensor> sensorList = nebuData.getSensors();
                    if (sensorList.size() > 0) {
                        // first temperature

                        NebuSensor sensorTemperatura = sensorList.get(0);

                        // The label and the edit button both show the sensor's reference value,
                        // and nebuEdit7000 starts from it, so a commit without edits saves the
                        // values read here.
                        t_temp_real.setText(sensorTemperatura.getXvalor());
                        t_temp_default.setText(sensorTemperatura.getReferencia());
                        nebuEdit7000.setTemp(sensorTemperatura.getReferencia());
                        bTemperature.setText(sensorTemperatura.getReferencia());

                        // then can be or not humidity configured
                        if (sensorList.size() > 1) {
                            NebuSensor sensorHumidity = sensorList.get(1);
                            t_hum_real.setText(sensorHumidity.getXvalor());
                            t_hum_default.setText(sensorHumidity.getReferencia());
                            nebuEdit7000.setHum(sensorHumidity.getReferencia());
                            bHum.setText(sensorHumidity.getReferencia());
                        } else {
                            // A nebu without humidity sensor shows and saves no humidity.
                            t_hum_real.setText("");
                            t_hum_default.setText("");
                            nebuEdit7000.setHum("");
                            bHum.setText("");
                        }

                    }
                } else {
                    l_container_manual.setVisibility(View.GONE);
                    l_container_no_nebu.setVisibility(View.VISIBLE);
                    Toast.makeText(getBaseContext(), getString(R.string.nebu_no_config), Toast.LENGTH_SHORT).show();
                }

            } else {
                layoutNoNebu();
            }

        } else {
            // something was wrong => nebu not exists in current plot
            layoutNoNebu();
        }
    }

    /**
     * Rebinds the temperature and humidity buttons with listeners that pick a dialog from the
     * sensor's decimal count, then shows nebuEdit7000's name. The listeners read currentNebu at
     * click time, so they use whatever data arrived last.
     */
    private void reloadEditData() {
        // add listeners to popup from input data from user
        if (nebuEdit7000 != null) {

            // for each field
            bHum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With fewer than two sensors there is no humidity sensor and the click does
                    // nothing.
                    if (currentNebu.getSensors().size() > 1) {
                        NebuSensor humedad = currentNebu.getSensors().get(1);

                        // Show dialog
                        if (humedad.getDecimales() == 0) {
                            SimpleNumberDialog.OnSimpleNumberDialogClickedListener numCallback =
                                    new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                        @Override
                                        public void onNumberDialog(int resultatFinal) {
                                            bHum.setText(resultatFinal + " %HR");
                                            nebuEdit7000.setHum(bHum.getText().toString());
                                            notifyEdition();
                                        }
                                    };


                            // The dialog starts from the button text, for example 65 %HR becomes
                            // 65. The stripped text must be a plain integer, or Integer.valueOf
                            // throws NumberFormatException.
                            String hum = bHum.getText().toString();
                            hum = hum.replace(" %HR","");

                            SimpleNumberDialog simpleDialog = new SimpleNumberDialog(
                                    getBaseContext(),
                                    Integer.valueOf(hum),
                                    999,
                                    0
                            );
                            simpleDialog.setOnSimpleNumberDialogClickedListener(numCallback);
                            // Dialog to set humidity
                            simpleDialog.show(getSupportFragmentManager(), "hum");

                        } else {

                            DecimalDialog.DecimalDialogClickListener numCallback = new DecimalDialog.DecimalDialogClickListener() {
                                @Override
                                public void resultValue(String enters, int decimals, int code) {
                                    // Decimal results have commas turned into dots, so the button
                                    // and nebuEdit7000 hold text such as 65.5 %HR.
                                    bHum.setText(enters.replace(",", ".") + " %HR");
                                    nebuEdit7000.setHum(bHum.getText().toString());
                                    notifyEdition();
                                }
                            };

                            // Commas are turned into dots, as for temperature. For example,
                            // "65,5 %HR" gives enters 65 and decimals 5, and "65 %HR" gives 65 and 0.
                            String hum = bHum.getText().toString();
                            hum = hum.replace(" %HR","").replace(",",".");
                            String[] decimal_sensor = hum.split("\\.");

                            // separate decimals from enters
                            int enterSensor = Integer.valueOf(decimal_sensor[0]).intValue();
                            int decimalSensor = 0;
                            if (decimal_sensor.length == 2) {
                                decimalSensor = Integer.valueOf(decimal_sensor[1]).intValue();
                            }

							/* Dialog to set humidity */
                            DecimalDialog decDialog = new DecimalDialog();
                            // The sensor's getEnteros and getDecimales values and the parsed
                            // button value are passed to the dialog.
                            decDialog.setEnterAndDecimal(humedad.getEnteros(), humedad.getDecimales(), enterSensor, decimalSensor);
                            decDialog.setCallback(numCallback);
                            decDialog.show(getSupportFragmentManager(), "hum decimal 1");

                        }
                    }
                }
            });

            // for each field put listeners
            bTemperature.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same scheme as humidity, using sensor 0 and the ºC suffix; with no sensors
                    // the click does nothing.
                    if (currentNebu.getSensors().size() > 0) {
                        NebuSensor sensor = currentNebu.getSensors().get(0);

                        // Show dialog
                        if (sensor.getDecimales() == 0) {
                            SimpleNumberDialog.OnSimpleNumberDialogClickedListener numCallback =
                                    new SimpleNumberDialog.OnSimpleNumberDialogClickedListener() {
                                        @Override
                                        public void onNumberDialog(int resultatFinal) {
                                            bTemperature.setText(resultatFinal + " ºC");
                                            nebuEdit7000.setTemp(bTemperature.getText().toString());
                                            notifyEdition();
                                        }
                                    };


                            String temp = bTemperature.getText().toString();
                            // replaceAll takes a regular expression, but this pattern has no
                            // special characters, so it strips the literal suffix; trim drops
                            // spaces left around the number.
                            temp = temp.replaceAll(" ºC","").trim();


                            SimpleNumberDialog simpleDialog = new SimpleNumberDialog(
                                    getBaseContext(),
                                    Integer.valueOf(temp),
                                    100,
                                    0
                            );
                            simpleDialog.setOnSimpleNumberDialogClickedListener(numCallback);
                            // Dialog to set temperature
                            simpleDialog.show(getSupportFragmentManager(), "sensor temp");

                        } else {

                            DecimalDialog.DecimalDialogClickListener numCallback = new DecimalDialog.DecimalDialogClickListener() {
                                @Override
                                public void resultValue(String enters, int decimals, int code) {
                                    bTemperature.setText(enters.replace(",", ".") + " ºC");
                                    nebuEdit7000.setTemp(bTemperature.getText().toString());
                                    notifyEdition();
                                }
                            };

                            // For example 21,5 ºC becomes 21.5, which splits into 21 and 5; text
                            // without a decimal part gives 0 decimals.
                            String temperatura = bTemperature.getText().toString();
                            temperatura = temperatura.replace(" ºC","").replace(",",".").trim();
                            String[] decimal_sensor = temperatura.split("\\.");

                            // separate decimals from enters
                            int enterSensor = Integer.valueOf(decimal_sensor[0]).intValue();
                            int decimalSensor = 0;
                            if (decimal_sensor.length == 2) {
                                decimalSensor = Integer.valueOf(decimal_sensor[1]).intValue();
                            }

							/* Dialog to set temperature */
                            DecimalDialog decDialog = new DecimalDialog();
                            decDialog.setEnterAndDecimal(sensor.getEnteros(), sensor.getDecimales(), enterSensor, decimalSensor);
                            decDialog.setCallback(numCallback);
                            decDialog.show(getSupportFragmentManager(), "temp decimal 1");

                        }
                    }
                }
            });

            // Refreshes the name button from nebuEdit7000, which printInfoData or the name dialog
            // last wrote.
            bName.setText(nebuEdit7000.getName());
        }
    }

    /**
     * Schedules the first repeat 60 seconds out only when no cycle exists, then fetches at once.
     * For example, a fetch at 0 s is followed by fetches at 60 s, 120 s and so on until
     * cancelInfoHandler; a second call during a cycle adds one fetch but no second schedule.
     */
    private void initInfoHandler() {
        if (hRefreshInfo == null) {
            hRefreshInfo = new Handler();
            hRefreshInfo.postDelayed(runnableFetchInfo, 60 * 1000);
        }

        // request now info
        fetchData();
    }

    /**
     * Removes the pending run and nulls the handler. The null is what keeps a run already in
     * progress from rescheduling itself.
     */
    private void cancelInfoHandler() {
        if (hRefreshInfo != null) {
            hRefreshInfo.removeCallbacks(runnableFetchInfo);
            hRefreshInfo = null;
        }
    }

    /**
     * Fetches, then re-posts itself 60 seconds later as long as the cycle has not been cancelled.
     */
    private Runnable runnableFetchInfo = new Runnable() {
        @Override
        public void run() {
            fetchData();

            if (hRefreshInfo != null) {
                hRefreshInfo.postDelayed(this, 60 * 1000);
            }
        }
    };

    /**
     * Called from fetchData and from both result events; it does nothing before the first dialog
     * exists.
     */
    private void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * Shows only the no-nebu panel, whatever panel the menu chose.
     */
    private void layoutNoNebu() {
        l_container_no_nebu.setVisibility(View.VISIBLE);
        l_container_info.setVisibility(View.GONE);
        l_container_manual.setVisibility(View.GONE);
        l_container_edit.setVisibility(View.GONE);
    }

    /**
     * For example, three failures while offline show one no-internet toast; a later failure while
     * online resets the count and shows the server-failure toast, so the next offline run shows
     * its toast again.
     */
    public void onEvent(RequestFailEvent event) {
        // something goes wrong
        if (NetworkAvailable.isNetworkAvailable(getBaseContext())) {

            // Reset value
            requestHttpFailedInternet = 0;

            // Internet available and fails http => sorry app fails
            Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_LONG).show();

        } else {
            if (requestHttpFailedInternet == 0) {
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
            requestHttpFailedInternet++;
        }

        // The loading dialog is closed in both cases.
        hideLoading();
    }

    /**
     * Shows the countdown when an order is reported pending, using the elapsed time of
     * ManualService's current item.
     */
    public void onEvent(ManualProgramPendingEvent event) {
        showProgresBar();
    }


    /***************************************************/
    /*                      Actionbar Editing           */
    /***************************************************/

    private void notifyEdition() {
        // show actionbar editing
        if (mActionMode == null) {
            // Start the CAB using the ActionMode.Callback defined above
            mActionMode = startActionMode(mActionModeCallback);
            // Called by each edit dialog result; further edits while the mode is open only update
            // nebuEdit7000 and the buttons.
            mActionMode.setTitle(getString(R.string.edicion));
        }
    }

    // Edition callback creation
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_editing, menu);
            return true;
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Commit and cancel set backButton to false so closing the mode keeps the activity
            // open; the home item sets it to true so closing also finishes the activity.
            switch (item.getItemId()) {
                case R.id.item_menu_commit:
                    backButton = false;

                    // Save configuration...

                    String id = String.valueOf(currentNebuSelected.currentNebu());
                    // The saved id is the selected nebu number, and the other fields are the
                    // current values of the edit buffer.
                    String name = nebuEdit7000.getName();
                    String hum = nebuEdit7000.getHum();
                    String temp = nebuEdit7000.getTemp();

                    ProgramNebuEdit7000 p = new ProgramNebuEdit7000(id, name, hum, temp);

                    // Save data
                    EditionManager.getInstance().saveNebu7000(p, getBaseContext());

                    mode.finish(); // Action picked, so close the CAB
                    return true;

                case R.id.item_menu_cancel:
                    backButton = false;
                    mode.finish(); // Action picked, so close the CAB
                    return true;

                case android.R.id.home:
                    backButton = true;
                    mode.finish(); // Action picked, so close the CAB
                    return true;

                default:
                    // Unknown items return false and are left to the default handling.
                    return false;
            }
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            //ActionBar for return icon, enable it again
            getSupportActionBar().setHomeButtonEnabled(true);

            // Clearing mActionMode lets the next edit start a new mode. backButton keeps its last
            // value between modes: only the home item sets it back to true, so a dismissal that
            // bypasses onActionItemClicked finishes the activity only if no commit or cancel
            // happened before.
            mActionMode = null;

            // Destroy activity if back was pressed
            if (backButton) {
                finish();
            }
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true;
        }
    };


    /**
     * Locks the manual panel and shows a snackbar whose bar and message track the seconds since
     * the pending order, counting toward 30. When the countdown ends, the panel is unlocked and
     * ManualService is told the order for that plot is no longer running. Requires a current plot
     * and a current manual item.
     */
    private void startSnackProgressBar(long secondsPassed) {

        // block layout manual
        l_container_manual.setAlpha((float) 0.5);
        // The plot id is captured now, so onFinish clears the plot the order was sent for even if
        // the selection changes meanwhile.
        int currentPlot_id = SelectionsManager.getInstance().currentPlot().getId();


        // block agronomic ctrls
        enableEnableControls(false, (ViewGroup) l_container_manual);

        View view = findViewById(R.id.view_nebu);

        // The manager and its empty display listener are built once per activity and reused.
        if (snackProgressBarManager == null) {

            snackProgressBarManager = new SnackProgressBarManager(view, this)
                    .setProgressBarColor(R.color.colorAccent)
                    .setBackgroundColor(SnackProgressBarManager.BACKGROUND_COLOR_DEFAULT)
                    .setTextSize(14)
                    .setMessageMaxLines(2)
                    .setOnDisplayListener(new SnackProgressBarManager.OnDisplayListener() {
                        @Override
                        public void onLayoutInflated(SnackProgressBarLayout snackProgressBarLayout, FrameLayout container, SnackProgressBar snackProgressBar, int onDisplayId) {

                        }

                        @Override
                        public void onShown(SnackProgressBar snackProgressBar, int onDisplayId) {

                        }

                        @Override
                        public void onDismissed(SnackProgressBar snackProgressBar, int onDisplayId) {

                        }
                    });
        }

        // calculate time to wait
        ManualItem currentManual = ManualService.getInstance().currentManualItem();

        Timestamp current_now = new Timestamp(System.currentTimeMillis());
        // Recomputed from the same manual item as secondsPassed, and used only for the message
        // text.
        long seconds_now = (current_now.getTime() - currentManual.getTime()) / 1000;

        // i is the key the snackbar is stored and shown under, and that onTick uses to fetch it
        // back; dura is the countdown length in seconds.
        int i = 200;
        int dura = 30;
        int maxProgress = 100;

        // For example, 12 seconds elapsed puts 12 for #1 and 18 for #2 in the message.
        String message = getString(R.string.orden_enviada_segundos);
        message = message.replace("#1", "" + (int) seconds_now);
        message = message.replace("#2", "" + (int) (30-seconds_now));

        SnackProgressBar snackProgressBar = new SnackProgressBar(i, message)
                    // max progress
                    .setIsIndeterminate(false)
                    .setProgressMax(maxProgress)
                    // allow user to interact with the snackbar view
                    .setAllowUserInput(true)
                    // display progress along with message
                    .setShowProgressPercentage(true);

        // add to manager
        snackProgressBarManager.put(snackProgressBar, i);

        // update progress
        int progress = (int) ((secondsPassed*1.0f)/(dura*1.0f)*100);
        // Progress is elapsed time over 30 as a percentage: 12 seconds gives 40, and more than 30
        // seconds gives more than 100.
        snackProgressBarManager.setProgress(progress);

        // show progress bar
        snackProgressBarManager.show(i, SnackProgressBarManager.LENGTH_INDEFINITE);


        // init countdown timer
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for the seconds left and ticks each second: 12 seconds elapsed gives 18,000 ms. At
        // 30 or more elapsed seconds the length is zero or negative, and CountDownTimer calls
        // onFinish at once.
        countDownTimer = new CountDownTimer((dura-secondsPassed)*1000, 1000) {
            int ticks = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                ticks++;

                ManualItem nowmanual = ManualService.getInstance().currentManualItem();
                Timestamp tnow = new Timestamp(System.currentTimeMillis());
                // Elapsed time is read again on each tick; if the manual item is gone, it counts
                // as 0 seconds.
                long seconds = (tnow.getTime() - (nowmanual != null?nowmanual.getTime():tnow.getTime())) / 1000;

                String mes = getString(R.string.orden_enviada_segundos);
                mes = mes.replace("#1", "" + (int) seconds);
                mes = mes.replace("#2", "" + (int) (30-seconds));

                // Same percentage as above, for example 15 seconds gives 50.
                snackProgressBarManager.setProgress((int) (seconds * 100/30f));
                // display updated message
                snackProgressBarManager.getSnackProgressBar(i).setMessage(mes);
                // update to show new message
                // and additional DisplayOption will be merged into existing DisplayOptions
                snackProgressBarManager.updateTo(i);
            }

            // Undoes the lock set at the start and tells ManualService that the order for the
            // captured plot has ended.
            @Override
            public void onFinish() {
                // unblock layout manual
                l_container_manual.setAlpha((float) 1.0);

                // dismiss the progress bar
                snackProgressBarManager.dismiss();

                // unblock controls
                enableEnableControls(true, (ViewGroup) l_container_manual);

                // Notify service that
                ManualService.getInstance().cancelRunning(currentPlot_id);
            }
        };
        // start countdown
        countDownTimer.start();
    }


    /**
     * Walks the group depth first and sets every descendant view enabled or disabled, leaving the
     * group itself unchanged. For example, a row inside the panel is set first, then each of that
     * row's buttons.
     */
    private void enableEnableControls(boolean enable, ViewGroup vg){
        for (int i = 0; i < vg.getChildCount(); i++){
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup){
                enableEnableControls(enable, (ViewGroup)child);
            } else {
                child.setEnabled(enable);
            }
        }
    }


    /**
     * Called when leaving the manual panel or the screen; it removes the snackbar whatever its
     * state.
     */
    private void dismissSnackBarLeavingPage() {
        if (snackProgressBarManager != null) {
            snackProgressBarManager.dismiss();
        }

        // A cancelled CountDownTimer does not call onFinish, so the manual panel is unblocked here;
        // showProgresBar blocks it again on return while the order is still pending.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            l_container_manual.setAlpha((float) 1.0);
            enableEnableControls(true, (ViewGroup) l_container_manual);
        }
    }
}
