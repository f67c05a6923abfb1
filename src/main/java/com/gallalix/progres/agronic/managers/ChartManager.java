/*
 * Requests per-day chart readings from the API and turns the JSON arrays into chart library data.
 * Results go to listeners as events on the default EventBus instead of being returned. Each fetch
 * method builds a query path from plot, type, sensor or sector and day, and its handler picks a
 * converter from the chartType request code. jsonToLineData places readings by minute of the day,
 * and jsonToBarData builds hourly bars. An object reply whose Status contains "error", an object
 * reply without Status, and every failure callback post a RequestFailEvent instead.
 */
package com.gallalix.progres.agronic.managers;

import android.graphics.Color;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.gallalix.bus.ChartDataRetrievedEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.services.APIService;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility to perform requests and convert the data to the requested format
 */
public class ChartManager {
    // Chart types
    public static final int LINEAR = 100;
    /**
     * LINEAR and BAR are passed as the third argument of ChartDataRetrievedEvent so listeners know
     * which data slot is filled: bar data goes first and line data second.
     */
    public static final int BAR = 200;

    // Current day
    public static String currentDay;

    // Request types
    public static final int SECTOR_2500_VOLUME = 300;
    /**
     * Sector request codes, matched in the switch statements of the two sector handlers.
     */
    public static final int SECTOR_4000 = 301;
    public static final int SECTOR_2500_TIME = 302;
    public static final int SECTOR_4000_TIME = 303;

    /**
     * Sensor request codes; the analog ones are matched in fetchAnalogChartData and the counter
     * ones in fetchCounterChartData.
     */
    public static final int SENSOR_2500_ANALOGIC = 402;
    public static final int SENSOR_2500_CONTADOR = 403;
    public static final int SENSOR_4000_ANALOGIC = 404;
    public static final int SENSOR_4000_CONTADOR = 405;

    /**
     * A process-wide string, stored and returned as given and never parsed by this class.
     */
    private static String ids = "";

    public static void setIds(String s) {
        ids = s;
    }

    public static String getIds(){
        return ids;
    }

    /**
     * Fetch line data only
     *
     * @param parcela   Plot id
     * @param plotType  Plot type
     * @param dia       Selected day
     * @param sensor    Selected sensor id
     * @param chartType Request type
     */
    public static void fetchAnalogChartData(int parcela, int plotType, String dia, int sensor, int chartType) {
        // The params object stays empty because every query value, dia included, is concatenated
        // into the path string as passed.
        RequestParams params = new RequestParams();
        APIService.get("graficas/valoressensoranalogicodia.php?parcela=" + parcela + "&tipo=" + plotType + "&sensor=" + sensor + "&dia=" + dia + "&token=" + "YOUR_API_TOKEN", params, new JsonHttpResponseHandler() {
            // Runs when the body is a JSON array, reading the enclosing method's chartType. Both
            // analog codes post a line chart placed by minute; any other code posts nothing.
            @Override
            public void onSuccess(int responseCode, Header[] headers, JSONArray response) {
                // Response handling
                switch (chartType) {
                    case SENSOR_2500_ANALOGIC:
                        EventBus.getDefault().post(new ChartDataRetrievedEvent(null, jsonToLineData(response), ChartManager.LINEAR));
                        break;
                    case SENSOR_4000_ANALOGIC:
                        EventBus.getDefault().post(new ChartDataRetrievedEvent(null, jsonToLineData(response), ChartManager.LINEAR));
                        break;
                    default:
                        break;
                }
            }

            // Runs when the body is a JSON object. A Status containing "error" in any letter case,
            // such as "Error", posts a failure; any other Status posts nothing.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String status = response.getString("Status");
                    // Error check
                    if (status != null && status.toLowerCase().contains("error")) {
                        EventBus.getDefault().post(new RequestFailEvent());
                    }
                } catch (JSONException e) {
                    // A missing Status key throws here, and that is treated the same as an error
                    // status.
                    e.printStackTrace();
                    EventBus.getDefault().post(new RequestFailEvent());
                }
            }

            // Every failure callback posts the same bare event, dropping the status code and
            // throwable, so listeners only learn that the request failed.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray response) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });
    }

    /**
     * Fetch counter sensor data
     *
     * @param parcela   Plot id
     * @param plotType  Plot type
     * @param dia       Selected day
     * @param sensor    Selected sensor id
     * @param chartType Request type
     */
    public static void fetchCounterChartData(int parcela, int plotType, String dia, int sensor, int chartType) {
        RequestParams params = new RequestParams();
        // Same query layout as the analog fetch, sent to the counter endpoint.
        APIService.get("graficas/valoressensorcontadordia.php?parcela=" + parcela + "&tipo=" + plotType + "&sensor=" + sensor + "&dia=" + dia + "&token=" + "YOUR_API_TOKEN", params, new JsonHttpResponseHandler() {
            // SENSOR_2500_CONTADOR and SECTOR_2500_VOLUME turn the reply into hourly bars in
            // volume mode. SENSOR_4000_CONTADOR turns the same kind of reply into a line placed by
            // minute.
            @Override
            public void onSuccess(int responseCode, Header[] headers, JSONArray response) {
                // Response handling
                switch (chartType) {
                    case SENSOR_2500_CONTADOR:
                        EventBus.getDefault().post(new ChartDataRetrievedEvent(jsonToBarData(response, true), null, ChartManager.BAR));
                        break;
                    case SENSOR_4000_CONTADOR:
                        EventBus.getDefault().post(new ChartDataRetrievedEvent(null, jsonToLineData(response), LINEAR));
                        break;
                    case SECTOR_2500_VOLUME:
                        EventBus.getDefault().post(new ChartDataRetrievedEvent(jsonToBarData(response, true), null, ChartManager.BAR));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String status = response.getString("Status");
                    // Error check
                    if (status != null && status.toLowerCase().contains("error")) {
                        EventBus.getDefault().post(new RequestFailEvent());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new RequestFailEvent());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray response) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });
    }

    /**
     * Convert JSON format to Line data
     * @param response Response from the API
     * @return A LineData object ready to use
     */
    private static LineData jsonToLineData(JSONArray response) {
        ArrayList<Entry> entries = new ArrayList<>();
        // Items are read in array order, one entry per item that parses. Items that fail with a
        // JSON, null or date-parse error are skipped, so the set can hold fewer points than the
        // array.
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject json = response.getJSONObject(i);
                // Holds minutes since midnight, not milliseconds, and stays 0 if the reformatted
                // time does not split into two parts.
                float ms = 0;
                String fecha = json.getString("Fecha");
                // Fecha must begin with day-month-year and hour:minute. A new formatter is built
                // for each item, using the default locale and time zone for both parsing and
                // formatting.
                Date date = new SimpleDateFormat("dd-MM-yyyy HH:mm").parse(fecha);
                // Reformatting to HH:mm and splitting on the colon gives hour and minute strings,
                // so 14:30 becomes "14" and "30".
                String[] time = new SimpleDateFormat("HH:mm").format(date).split(":");
                if (time.length >= 2) {
                    int hour = Integer.valueOf(time[0]);
                    int min = Integer.valueOf(time[1]);

                    // Midnight is placed at the end of the day
                    if (hour == 0 && min == 0) {
                        hour = 23;
                        min = 59;
                    }

                    // For example 14:30 gives 14*60+30 = 870 and midnight gives 23*60+59 = 1439,
                    // so a parsed time always gives an x between 1 and 1439.
                    ms = (hour * 60) + min;
                }
                Entry e = new Entry();
                e.setX(ms);
                // Lectura must be present and numeric; if not, the item is dropped even though its
                // x was already computed.
                e.setY((float) json.getDouble("Lectura"));

                entries.add(e);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // A single filled line without point circles or value labels; an empty or fully
        // unparseable array still gives LineData with one empty set.
        LineDataSet set1 = new LineDataSet(entries, "DataSet 1");

        // Line parameters
        set1.setDrawFilled(true);
        set1.setColor(Color.parseColor("#8b0000"));
        set1.setFillColor(Color.parseColor("#AD4C4C"));

        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        LineData data = new LineData(dataSets);
        return data;
    }

    /**
     * Convert JSON format to Bar data
     * @param response Response from the API
     * @param isMilliliters Whether the request is about volume or time
     * @return A BarData object ready to use
     */
    private static BarData jsonToBarData(JSONArray response, boolean isMilliliters) {
        ArrayList<BarEntry> entries = new ArrayList<>();

        DecimalFormat format = new DecimalFormat();
        format.setMaximumFractionDigits(2);
        // For each hour, parse JSON data and load to the chart
        for (int i = 0; i < 24; i++) {
            int counter = 0;
            boolean hay = false;
            while (true) {
                try {
                    // The exit check sits inside the try because the catch blocks advance counter
                    // and continue, and without it a failing last item would not end the loop.
                    if (counter >= response.length()) {
                        break;
                    }
                    JSONObject jsonObject = response.getJSONObject(counter);
                    String hour = jsonObject.getString("Hora");
                    String desde = "";
                    String hasta = "";
                    if (jsonObject.has("Desde")) {
                        // The range label uses the text after the first space of Desde and Hasta,
                        // so values ending in " 07:00" and " 08:00" give "07:00-08:00". A missing
                        // key leaves that side empty, as in "-08:00".
                        desde = jsonObject.getString("Desde").split(" ")[1];
                    }
                    if (jsonObject.has("Hasta")) {
                        hasta = jsonObject.getString("Hasta").split(" ")[1];
                    }
                    String range = String.format("%s-%s", desde, hasta);
                    // Hora is compared as an integer, so "07" matches hour 7; items for other
                    // hours are read in this pass but add nothing.
                    if (hour != null && i == Integer.valueOf(hour)) {
                        // In volume mode an item with both Volumen and Consumo adds two bars at
                        // the same x. In time mode Tiempo is required, and without it the item is
                        // skipped.
                        if (isMilliliters) {
                            if (jsonObject.has("Volumen")) {
                                entries.add(new BarEntry(i, (float) jsonObject.getDouble("Volumen"), range));
                            }
                            if (jsonObject.has("Consumo")) {
                                entries.add(new BarEntry(i, (float) jsonObject.getDouble("Consumo"), range));
                            }
                        } else {
                            entries.add(new BarEntry(i, (float) jsonObject.getDouble("Tiempo"), range));
                        }
                        // Set whenever an item matches the hour, even in volume mode when neither
                        // value key is present; that hour then gets neither a value bar nor the
                        // zero bar.
                        hay = true;
                    }
                } catch (JSONException e) {
                    // A failed item is skipped
                    e.printStackTrace();
                    // The remaining items are still read, and hours with no match get a zero bar.
                    counter++;
                    continue;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    counter++;
                    continue;
                }
                counter++;
            }

            if (!hay) {
                // Hours with no matching item get a zero bar with a zeroed range label, so an
                // empty array still produces 24 bars.
                entries.add(new BarEntry(i, 0, "00:00-00:00"));
            }
        }

        // One bar set with value labels turned off, wrapped as the only set in the returned
        // BarData.
        BarDataSet set1 = new BarDataSet(entries, "DataSet 1");
        set1.setColor(Color.parseColor("#66ccff"));
        set1.setDrawValues(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);

        return data;
    }

    /**
     * Fetch bar data for sectors with volume mode
     *  @param parcela   Plot id
     * @param plotType  Plot type
     * @param dia       Selected day
     * @param sector    Sector id
     * @param chartType Request type
     */
    public static void fetchSectorChartData(int parcela, int plotType, String dia, int sector, int chartType) {
        RequestParams params = new RequestParams();
        // Uses the same sector endpoint as the time variant below; only chartType decides how the
        // reply is turned into a chart.
        APIService.get("graficas/valoressectordia.php?parcela=" + parcela + "&tipo=" + plotType + "&sector=" + sector + "&dia=" + dia + "&token=" + "YOUR_API_TOKEN", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int responseCode, Header[] headers, JSONArray response) {
                // In this handler only SECTOR_2500_VOLUME posts an event, with bars built from
                // Volumen or Consumo values.
                switch (chartType) {
                    case SECTOR_2500_VOLUME:
                        EventBus.getDefault().post(new ChartDataRetrievedEvent(jsonToBarData(response, true), null, ChartManager.BAR));
                        break;
                    case SECTOR_4000:
                        break;
                    case SECTOR_2500_TIME:
                        break;
                    case SECTOR_4000_TIME:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String status = response.getString("Status");
                    // Error check
                    if (status != null && status.toLowerCase().contains("error")) {
                        EventBus.getDefault().post(new RequestFailEvent());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new RequestFailEvent());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray response) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });
    }

    /**
     * Fetch bar data for sectors with time mode
     *  @param parcela   Plot id
     * @param plotType  Plot type
     * @param dia       Selected day
     * @param sector    Sector id
     * @param chartType Request type
     */
    public static void fetchSectorTimeChartData(int parcela, int plotType, String dia, int sector, final int chartType) {
        RequestParams params = new RequestParams();
        // Same request as fetchSectorChartData; only the handler's choice of bar mode differs.
        APIService.get("graficas/valoressectordia.php?parcela=" + parcela + "&tipo=" + plotType + "&sector=" + sector + "&dia=" + dia + "&token=" + "YOUR_API_TOKEN", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int responseCode, Header[] headers, JSONArray response) {
                // In this handler only SECTOR_2500_TIME posts an event, with bars built from
                // Tiempo values.
                switch (chartType) {
                    case SECTOR_2500_VOLUME:
                        break;
                    case SECTOR_4000:
                        break;
                    case SECTOR_2500_TIME:
                        EventBus.getDefault().post(new ChartDataRetrievedEvent(jsonToBarData(response, false), null, ChartManager.BAR));
                        break;
                    case SECTOR_4000_TIME:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String status = response.getString("Status");
                    if (status != null && status.toLowerCase().contains("error")) {
                        EventBus.getDefault().post(new RequestFailEvent());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new RequestFailEvent());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray response) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });
    }
}
