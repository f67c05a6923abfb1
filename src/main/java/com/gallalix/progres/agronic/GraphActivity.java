/*
 * Shows one day of readings for a single sensor or sector of the selected plot, as either a line
 * chart or a bar chart, with a row of day buttons to switch dates. The graph type from the
 * launching intent picks which chart is visible. setupChartType shows a progress dialog and asks
 * ChartManager for data; the result arrives later on the EventBus as a ChartDataRetrievedEvent,
 * and onEvent draws it. Y-axis limits are read from ChartPreferencesManager before each draw and
 * can be changed through LimitsDialogFragment, whose buttons call back into onClick, which stores
 * them and fetches again.
 */
package com.gallalix.progres.agronic;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.gallalix.bus.ChartDataRetrievedEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.dialogs.LimitsDialogFragment;
import com.gallalix.progres.agronic.builders.ElementsBuilder;
import com.gallalix.progres.agronic.managers.ChartManager;
import com.gallalix.progres.agronic.managers.ChartPreferencesManager;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.utils.DateUtils;
import com.gallalix.progres.agronic.utils.InterfaceUtils;
import com.gallalix.progres.agronic.utils.LocaleHelper;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements DialogInterface.OnClickListener because the activity passes itself to
 * LimitsDialogFragment.newInstance, so the limits dialog's buttons are handled by onClick below.
 */
public class GraphActivity extends AppCompatActivity implements DialogInterface.OnClickListener{

    private LineChart lineChart ;
    private BarChart barChart ;
    private TextView values;

    /**
     * Number of the sensor or sector being charted, taken from the "sensor" extra; it also keys
     * the stored Y-axis limits.
     */
    private int sensorId;
    private String sensorname;
    /**
     * Unit text from the "sensorType" extra, appended after selected values. Whether it is null
     * also picks the boolean flag used to read and write chart preferences, so the read and the
     * write use the same key.
     */
    private String sensorvaltype;
    /**
     * One of the ChartManager graph-type constants; it decides the chart kind, which fetch method
     * runs, the header label format and whether the limits menu is shown.
     */
    private int graphtype;
    /**
     * Day whose data is fetched; it is set from DateUtils.dayAgo by the day buttons and passed
     * unchanged to the ChartManager fetch calls.
     */
    private String current_day;
    private LinearLayout days_layout ;
    private MenuItem icon_config;

    /**
     * Progress dialog replaced on every fetch; onEvent dismisses the latest one when data or a
     * failure arrives.
     */
    private ProgressDialog dialog ;
    /**
     * True for the three 2500 types drawn as bars; onClick uses it to choose which chart receives
     * new limits.
     */
    private boolean isBarChart ;

    /**
     * Current Y-axis limits, shared by the preferences load in onEvent, the menu handler that
     * seeds the limits dialog, and onClick. A max of 0 is treated as "no limits set".
     */
    private float minYActual ;
    private float maxYActual ;

    protected ElementsBuilder elements_builder = null;
    /**
     * Views of the day buttons, kept so a click can reset every button's background before
     * highlighting the chosen one.
     */
    private List<View> day_views = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);
        // This title is the upper-cased plot name; the action bar title set just below replaces it
        // with the plain name when a plot is selected.
        setTitle(SelectionsManager.getInstance().currentPlot().getName().toUpperCase());
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_color)));
        actionBar.setDisplayHomeAsUpEnabled(true);

        Plot plot = SelectionsManager.getInstance().currentPlot();
        if(plot != null)
            actionBar.setTitle(plot.getName());

        Bundle extras = getIntent().getExtras();

        values = (TextView) findViewById(R.id.values);
        lineChart = (LineChart) findViewById(R.id.line);
        barChart = (BarChart) findViewById(R.id.bar);

        values.setTypeface(InterfaceUtils.adventB1Font(getAssets()));

        if(extras != null) {
            graphtype = extras.getInt("graphType");
            sensorId = extras.getInt("sensor");
            sensorname = extras.getString("sensorName");
            sensorvaltype = extras.getString("sensorType");

            // These three types match the set that setupChartType sends to setupBarChart, so the
            // visible chart is the one that will receive data.
            if(graphtype == ChartManager.SENSOR_2500_CONTADOR || graphtype == ChartManager.SECTOR_2500_TIME ||graphtype == ChartManager.SECTOR_2500_VOLUME)
                isBarChart = true;
            else
                isBarChart = false;

            if(isBarChart) {
                lineChart.setVisibility(View.GONE);
                barChart.setVisibility(View.VISIBLE);
            } else {
                lineChart.setVisibility(View.VISIBLE);
                barChart.setVisibility(View.GONE);
            }
        }

        // Initial header label before any point is tapped. Sensors show "Nº", id and name; sectors
        // show the sector label and id. setupChartType writes the same text again on every
        // refetch.
        if(graphtype == ChartManager.SENSOR_2500_ANALOGIC || graphtype == ChartManager.SENSOR_2500_CONTADOR || graphtype == ChartManager.SENSOR_4000_ANALOGIC ||graphtype == ChartManager.SENSOR_4000_CONTADOR){
            values.setText("Nº " + sensorId + " " + sensorname +" / (" + getString(R.string.no_value_selected) + ")");
        }
        else if(graphtype == ChartManager.SECTOR_2500_VOLUME || graphtype == ChartManager.SECTOR_4000 || graphtype == ChartManager.SECTOR_2500_TIME){
            values.setText(getString(R.string.sector_minus)+ " " + sensorId + " / (" + getString(R.string.no_value_selected) + ")");
        }

        elements_builder =  new ElementsBuilder(AgronicApplication.context);
        days_layout = (LinearLayout) findViewById(R.id.l_historic_days);
        // This is only a starting value. The loop in createDays sets current_day to the day that
        // matches ChartManager.currentDay.
        current_day = DateUtils.dayAgo(0);
        // createDays builds the day row and, for the button matching ChartManager.currentDay,
        // starts the first fetch. If no day matches, nothing is selected and no data is requested
        // until the user taps a day.
        createDays(LocaleHelper.getLanguage(getBaseContext()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The two sector time types get no menu, so they show no limits item.
        if(graphtype != ChartManager.SECTOR_2500_TIME && graphtype != ChartManager.SECTOR_4000_TIME)
            inflater.inflate(R.menu.menu_graph, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {

            // Both home ids close the activity, so the up arrow and any R.id.home item behave the
            // same.
            case R.id.home:

                finish();
                return true;

            case android.R.id.home:

                finish();
                return true;

            case R.id.item_chart_config:

                //Para estos tipos de gráfico, siempre se establecen estos valores por defecto:
                if( graphtype == ChartManager.SECTOR_2500_TIME || graphtype == ChartManager.SECTOR_4000_TIME ){
                    maxYActual = 60;
                    minYActual = 0;
                }
                // The dialog is seeded with the current limits; its buttons come back to this
                // activity's onClick.
                LimitsDialogFragment dialog_fragment = LimitsDialogFragment.newInstance(this, maxYActual, minYActual, graphtype);
                dialog_fragment.show(getFragmentManager(), "dialog");
                return true;

            // Unhandled items are still reported as consumed.
            default:
                return true;
        }
    }


    @Override
    protected void onStart() {

        super.onStart();

        // Registering here and unregistering in onStop means chart events arriving while the
        // activity is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {

        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    /**
     * On a failed request only the loading dialog is closed; the chart keeps whatever it showed
     * before.
     */
    public void onEvent(RequestFailEvent e){

        if(dialog != null)
            dialog.dismiss();
    }

    public void onEvent(ChartDataRetrievedEvent e){

        dialog.dismiss();

        ////Recuperamos las preferencias del grafico:
        if (sensorvaltype != null) {
            if (ChartPreferencesManager.getPreferences(SelectionsManager.getInstance().currentPlot().getId(), sensorId, false, graphtype, this)) {

                maxYActual = ChartPreferencesManager.getMax();
                minYActual = ChartPreferencesManager.getMin();
            }

        } else {
            if (ChartPreferencesManager.getPreferences(SelectionsManager.getInstance().currentPlot().getId(), sensorId, true, graphtype, this)) {

                maxYActual = ChartPreferencesManager.getMax();
                minYActual = ChartPreferencesManager.getMin();
            }
        }


        Description description = new Description();
        description.setText("");

        // The event carries its own chart type, which picks whether line data or bar data is
        // drawn.
        switch(e.getChartType()){
            case ChartManager.LINEAR: // gráfico de líneas

                // With no entries the chart is cleared and its no-data text set empty, so the area
                // stays blank rather than showing a message.
                if(e.getDataL().getEntryCount() == 0) {
                    lineChart.clear();
                    lineChart.getXAxis().setDrawGridLines(true);
                    lineChart.setNoDataText("");

                }else {
                    lineChart.clear();
                    lineChart.setDescription(description);
                    lineChart.setData(e.getDataL());

                    lineChart.getXAxis().setDrawLabels(true);
                    // The X axis spans 0 to 1440, the minutes of one day, so entry x values are
                    // minutes since midnight.
                    lineChart.getXAxis().setAxisMinimum(0f);
                    lineChart.getXAxis().setAxisMaximum(1440);
                    lineChart.getXAxis().setDrawGridLines(true);
                    lineChart.setScaleEnabled(false);
                    lineChart.setBackgroundColor(Color.WHITE);
                    lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                    lineChart.getAxisRight().setEnabled(false);
                    lineChart.animateY(0);
                    lineChart.notifyDataSetChanged();
                    lineChart.invalidate();

                    lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            // Converts minutes to HH:MM: 615 becomes 615 / 60 = 10 hours and 615 %
                            // 60 = 15 minutes, shown as "10:15".
                            int mins = (int) value;
                            int hours = mins / 60;
                            mins = mins % 60;
                            return String.format("%02d:%02d", hours, mins);
                        }
                    });

                    lineChart.getLegend().setEnabled(false);
                    // Limits are applied only when a nonzero max is known; a stored max of exactly
                    // 0 leaves the axis to scale itself.
                    if(maxYActual != 0) {
                        lineChart.getAxisLeft().setAxisMaxValue(maxYActual);
                        lineChart.getAxisLeft().setAxisMinValue(minYActual);
                        lineChart.notifyDataSetChanged();
                        lineChart.invalidate();
                    }

                    lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                        @Override
                        public void onValueSelected(Entry e, Highlight h) {

                            String time;
                            // Same minutes-to-HH:MM conversion as the axis labels, so the header
                            // time matches the X label under the tapped point.
                            int hours = (int)e.getX() / 60;
                            int mins = (int)e.getX() % 60;
                            time =  String.format("%02d:%02d", hours, mins);
                            // Trims the unit field itself, so it stays trimmed for later
                            // selections. The unit is appended right after the value with no
                            // space.
                            if(sensorvaltype != null)
                                sensorvaltype = sensorvaltype.trim();
                            // Sector types show the sector label and id; the sensor branch below
                            // shows "Nº", id and name. A graph type in neither list leaves the
                            // header unchanged.
                            if(graphtype == ChartManager.SECTOR_2500_VOLUME || graphtype == ChartManager.SECTOR_4000 || graphtype == ChartManager.SECTOR_2500_TIME) {
                              if(sensorvaltype != null){
                                  values.setText(getString(R.string.sector_minus) + " " + sensorId + " / " + e.getY()+ sensorvaltype +" "+ time);
                              }else{
                                  values.setText(getString(R.string.sector_minus) + " " + sensorId + " / " + e.getY() + " "+ time);
                              }
                            }
                            if(graphtype == ChartManager.SENSOR_2500_ANALOGIC || graphtype == ChartManager.SENSOR_2500_CONTADOR || graphtype == ChartManager.SENSOR_4000_ANALOGIC ||graphtype == ChartManager.SENSOR_4000_CONTADOR) {
                                if(sensorvaltype != null){
                                    values.setText("Nº " + sensorId + " " + sensorname +" / " + e.getY() + sensorvaltype+" " + time);
                                }else{
                                    values.setText("Nº " + sensorId + " " + sensorname +" / " + e.getY() + " "+ time);
                                }

                            }
                        }

                        @Override
                        public void onNothingSelected() {

                        }
                    });
                }

                break;

            case ChartManager.BAR: // gráfico de barras

                // Empty bar data is handled like empty line data: cleared chart with blank no-data
                // text.
                if(e.getDataB().getEntryCount() == 0) {
                    barChart.clear();
                    barChart.getXAxis().setDrawGridLines(true);
                    barChart.setNoDataText("");
                }
                else {
                    barChart.clear();
                    barChart.setData(e.getDataB());
                    ((BarData) barChart.getData()).setHighlightEnabled(true);
                    barChart.setDescription(description);

                    barChart.getXAxis().setDrawLabels(true);

                    barChart.setScaleEnabled(false);

                    barChart.setBackgroundColor(Color.WHITE);

                    barChart.getXAxis().setDrawGridLines(false);

                    barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

                    barChart.getXAxis().setDrawGridLines(true);
                    barChart.setVisibleXRangeMinimum(0f);
                    barChart.setVisibleXRangeMinimum(23f);
                    barChart.getXAxis().setDrawGridLines(true);

                    barChart.getAxisRight().setEnabled(false);

                    barChart.animateY(0);
                    barChart.getLegend().setEnabled(false);
                    // Stored limits are applied when present; otherwise only the minimum is pinned
                    // at 0, so bars start from the baseline and the top scales to the data.
                    if(maxYActual != 0) {
                        barChart.getAxisLeft().setAxisMaximum(maxYActual);
                        barChart.getAxisLeft().setAxisMinimum(minYActual);

                    }else {
                        barChart.getAxisLeft().setAxisMinimum(0);
                    }


                    // For sector time charts the left axis shows whole numbers and its maximum is
                    // forced to 60 after any stored limits, so a stored max is replaced here.
                    if(graphtype == ChartManager.SECTOR_2500_TIME){
                        barChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                            @Override
                            public String getFormattedValue(float value, AxisBase axis) {
                                return String.format("%d",Math.round(value));
                            }
                        });
                        barChart.getAxisLeft().setAxisMaximum(60);
                    }
                    barChart.notifyDataSetChanged();
                    barChart.invalidate();
                    barChart.setFitBars(true);

                    barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                        @Override
                        public void onValueSelected(Entry e, Highlight highlight) {
                            // Bar entries carry their time label as a String in the entry data
                            // object, unlike line entries, whose time is computed from x.
                            String time = (String) e.getData();
                            String entry = String.valueOf(e.getY());
                            // Counts the decimals in the value's text form to choose how many to
                            // display. For 12.5 the text "12.5" has one decimal, giving "12.50";
                            // for 0.125 it has three, giving "0.125". One decimal, two decimals or
                            // more than four all use two places; three or four keep that many.
                            int precision=2;
                            String s = null;
                            if (entry != null && entry.contains(".")) {
                                String[] parts = entry.split("\\.");
                                if (parts.length > 1) {
                                    precision = parts[1].length();
                                }
                            }
                            // String.format uses the device's default locale, so the decimal
                            // separator shown can differ from the dot used in the split above.
                            s = String.format("%." + 2 + "f", e.getY());
                            if(precision == 1)
                                s = String.format("%." + 2 + "f", e.getY());
                            else if(precision == 3)
                                s = String.format("%." + 3 + "f", e.getY());
                            else if(precision == 4)
                                s = String.format("%." + 4 + "f", e.getY());

                            // Header text follows the same sector and sensor split as the line
                            // chart, but uses the formatted string s and the entry's own time
                            // label.
                            if(graphtype == ChartManager.SECTOR_2500_VOLUME || graphtype == ChartManager.SECTOR_4000 || graphtype == ChartManager.SECTOR_2500_TIME) {
                              if(sensorvaltype != null){
                                  values.setText(getString(R.string.sector_minus) + " " + sensorId + " / " + s+ sensorvaltype +" "+ time);
                              }else{
                                  values.setText(getString(R.string.sector_minus) + " " + sensorId + " / " + s +" "+ time);
                              }
                            }
                            if(graphtype == ChartManager.SENSOR_2500_ANALOGIC || graphtype == ChartManager.SENSOR_2500_CONTADOR || graphtype == ChartManager.SENSOR_4000_ANALOGIC ||graphtype == ChartManager.SENSOR_4000_CONTADOR) {
                               if(sensorvaltype != null){
                                   values.setText("Nº " + sensorId + " " + sensorname +" / " + s+ sensorvaltype +" "+ time);
                               }else{
                                   values.setText("Nº " + sensorId + " " + sensorname +" / " + s +" "+ time);
                               }
                            }




                        }

                        @Override
                        public void onNothingSelected() {

                        }
                    });
                }
                break;

        }
    }
    /**
     * Starts the fetch for the bar-chart types. The result is not returned; it arrives later as a
     * ChartDataRetrievedEvent handled by onEvent.
     */
    private void setupBarChart(int graphtype){

        dialog = new ProgressDialog(this);
        dialog.setTitle(getString(R.string.app_name));
        dialog.setMessage(getString(R.string.loading));
        // The dialog can be cancelled by the user; the request still runs and onEvent still tries
        // to dismiss it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        Plot plot = SelectionsManager.getInstance().currentPlot();
        // Falls back to today as dd/MM/yyyy when no day has been chosen yet.
        if(current_day==null){
            Date date = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            current_day = dateFormat.format(date);
        }

        // Each graph type maps to one ChartManager fetch method; all of them receive the plot id,
        // plot type, day, sensor id and graph type.
        if(graphtype == ChartManager.SENSOR_2500_CONTADOR ||graphtype == ChartManager.SENSOR_4000_CONTADOR) {
            ChartManager.fetchCounterChartData(plot.getId(), plot.getType(), current_day, sensorId,graphtype);
        }
        else if(graphtype == ChartManager.SENSOR_2500_ANALOGIC) {
            ChartManager.fetchAnalogChartData(plot.getId(), plot.getType(), current_day, sensorId,graphtype);
        }
        else if(graphtype == ChartManager.SECTOR_2500_VOLUME) {
            ChartManager.fetchSectorChartData(plot.getId(), plot.getType(), current_day, sensorId,graphtype);
        }
        else if(graphtype == ChartManager.SECTOR_2500_TIME){
            ChartManager.fetchSectorTimeChartData(plot.getId(), plot.getType(), current_day, sensorId, graphtype);
        }
    }

    /**
     * Line-chart counterpart of setupBarChart, with the same dialog and date fallback;
     * SENSOR_4000_CONTADOR uses the counter fetch, and the two analogic types use the analog
     * fetch.
     */
    private void setupLineChart(int graphtype){

        dialog = new ProgressDialog(this);
        dialog.setTitle(getString(R.string.app_name));
        dialog.setMessage(getString(R.string.loading));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        Plot plot = SelectionsManager.getInstance().currentPlot();
        if(current_day==null){
            Date date = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            current_day = dateFormat.format(date);
        }

         if(graphtype == ChartManager.SENSOR_4000_CONTADOR) {
            ChartManager.fetchCounterChartData(plot.getId(), plot.getType(), current_day, sensorId,graphtype);
        }
        else if(graphtype == ChartManager.SENSOR_2500_ANALOGIC || graphtype == ChartManager.SENSOR_4000_ANALOGIC) {
            ChartManager.fetchAnalogChartData(plot.getId(), plot.getType(), current_day, sensorId,graphtype);
        }
    }




    /**
     * Resets the header to the "no value selected" text, since a new day or new limits bring new
     * data, then starts the fetch that matches the graph type.
     */
    private void setupChartType(int graphtype) {

        if(graphtype == ChartManager.SENSOR_2500_ANALOGIC || graphtype == ChartManager.SENSOR_2500_CONTADOR || graphtype == ChartManager.SENSOR_4000_ANALOGIC ||graphtype == ChartManager.SENSOR_4000_CONTADOR){
            values.setText("Nº " + sensorId + " " + sensorname +" / (" + getString(R.string.no_value_selected) + ")");
        }
        else if(graphtype == ChartManager.SECTOR_2500_VOLUME || graphtype == ChartManager.SECTOR_4000 || graphtype == ChartManager.SECTOR_2500_TIME){
            values.setText(getString(R.string.sector_minus)+ " " + sensorId + " / (" + getString(R.string.no_value_selected) + ")");
        }


       if(graphtype == ChartManager.SENSOR_2500_CONTADOR || graphtype == ChartManager.SECTOR_2500_VOLUME || graphtype == ChartManager.SECTOR_2500_TIME){
           setupBarChart(graphtype);
       }
        else if(graphtype == ChartManager.SENSOR_4000_ANALOGIC || graphtype == ChartManager.SENSOR_4000_CONTADOR || graphtype == ChartManager.SENSOR_2500_ANALOGIC ){
           setupLineChart(graphtype);
       }
    }

    private void createDays(String language){

        // Seven buttons are built; the loop maps index i to day (7 - 1) - i, so index 0 is six
        // days ago and index 6 is today.
        final int day_count = 7;

        View[] dayViews = elements_builder.createDaysBar(day_count, language);

        // The list is created once and buttons are appended, so it holds every button that has
        // been added.
        if(day_views == null)
            day_views = new ArrayList<View>();

        for(int i=0; i < dayViews.length; ++i){

            final int day = (day_count-1) - i;

            View rv = dayViews[i];
            day_views.add(rv);
            days_layout.addView(rv);

            // Case-insensitive match against ChartManager.currentDay selects and highlights the
            // starting day and triggers its fetch.
            if(DateUtils.dayAgo(day).equalsIgnoreCase(ChartManager.currentDay)) {
                current_day = DateUtils.dayAgo(day);
                rv.setBackgroundResource(R.drawable.menu_dalt2_select);
                setupChartType(graphtype);
            }

            // On tap, every button is reset to the plain background, the tapped one is
            // highlighted, and data for that day is fetched.
            rv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    for(View rv2 : day_views)
                        rv2.setBackgroundResource(R.drawable.menu_dalt2);

                    view.setBackgroundResource(R.drawable.menu_dalt2_select);

                    current_day =  DateUtils.dayAgo(day);
                    setupChartType(graphtype);
                }
            });
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Casting to Dialog gives access to the two limit fields in the dialog's layout.
        Dialog d = (Dialog) dialog;
        EditText edTextLimitMax = (EditText) d.findViewById(R.id.maxLimit);
        EditText edTextLimitMin = (EditText) d.findViewById(R.id.minLimit);

        // Logs the raw text of both fields before any validation.
        Log.e("AGRONIC", edTextLimitMax.getText() + " " + edTextLimitMin.getText());

        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                // Both fields must parse as floats; if either fails, the switch exits and nothing
                // is changed or saved.
                try {
                    Float.parseFloat(edTextLimitMax.getText().toString());
                    Float.parseFloat(edTextLimitMin.getText().toString());
                } catch (NumberFormatException ex) {
                    break;
                }

                // The limits go to the chart shown for this graph type.
                if(!isBarChart) {
                    //Establecer los valores máximo y mínimo del eje Y del grafico:
                    maxYActual = Float.parseFloat(edTextLimitMax.getText().toString());
                    minYActual =  Float.parseFloat(edTextLimitMin.getText().toString());
                    lineChart.getAxisLeft().setAxisMaxValue(Float.parseFloat(edTextLimitMax.getText().toString()));
                    lineChart.getAxisLeft().setAxisMinValue( Float.parseFloat(edTextLimitMin.getText().toString()));
                    lineChart.notifyDataSetChanged();
                    lineChart.invalidate();
                }else{
                    maxYActual = Float.parseFloat(edTextLimitMax.getText().toString());
                    minYActual =  Float.parseFloat(edTextLimitMin.getText().toString());
                    barChart.getAxisLeft().setAxisMaxValue(Float.parseFloat(edTextLimitMax.getText().toString()));
                    barChart.getAxisLeft().setAxisMinValue( Float.parseFloat(edTextLimitMin.getText().toString()));
                    barChart.notifyDataSetChanged();
                    barChart.invalidate();
                }
                //Guardar los valores máximo y mínimo del eje Y:
                if (sensorvaltype != null) {
                    ChartPreferencesManager.setPreferences(
                            SelectionsManager.getInstance().currentPlot().getId(), sensorId, false , Float.parseFloat(edTextLimitMax.getText().toString()), Float.parseFloat(edTextLimitMin.getText().toString()), graphtype, this);

                } else {
                    ChartPreferencesManager.setPreferences(
                            SelectionsManager.getInstance().currentPlot().getId(), sensorId, true,  Float.parseFloat(edTextLimitMax.getText().toString()), Float.parseFloat(edTextLimitMin.getText().toString()),graphtype, this);
                }
                // Refetches the current day. The redraw in onEvent then reloads the limits just
                // saved.
                setupChartType(graphtype);

                break;
            // The neutral button saves the same limits for every id in ChartManager.getIds()
            // instead of only this sensor. It applies only to SECTOR_4000 and SECTOR_2500_VOLUME
            // and does not redraw the current chart.
            case DialogInterface.BUTTON_NEUTRAL:
                try {
                    Float.parseFloat(edTextLimitMax.getText().toString());
                    Float.parseFloat(edTextLimitMin.getText().toString());
                } catch (NumberFormatException ex) {
                    break;
                }
                if(graphtype == ChartManager.SECTOR_4000 || graphtype == ChartManager.SECTOR_2500_VOLUME){
                    String ids = ChartManager.getIds();
                    if(ids != null) {
                        // The ids string is split on "#", and each part is parsed with
                        // Integer.valueOf, so each part must be an integer string.
                        for (String id : ids.split("#")) {
                            if (sensorvaltype != null) {
                                ChartPreferencesManager.setPreferences(
                                        SelectionsManager.getInstance().currentPlot().getId(), Integer.valueOf(id), false, Float.parseFloat(edTextLimitMax.getText().toString()), Float.parseFloat(edTextLimitMin.getText().toString()), graphtype, this);

                            } else {
                                ChartPreferencesManager.setPreferences(
                                        SelectionsManager.getInstance().currentPlot().getId(), Integer.valueOf(id), true, Float.parseFloat(edTextLimitMax.getText().toString()), Float.parseFloat(edTextLimitMin.getText().toString()), graphtype, this);
                            }
                        }
                    }

                }

                break;
        }
    }

}
