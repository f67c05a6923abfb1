/*
 * Sends manual orders to the server's manual.php endpoint and tracks which plots have one in
 * progress. Before sending, changeSectorState and executeOrder check whether the target plot
 * already has an entry in currentExecutingManual; if it does, they send nothing and post
 * ManualProgramPendingEvent or show a toast instead. Otherwise they issue a GET, and the reply
 * handler adds or removes the plot's ManualItem through setRunning and posts an EventBus event.
 * The list, the global running flag with its start time, and the step counter live on the one
 * instance returned by getInstance.
 */
package com.gallalix.progres.agronic.services;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.gallalix.bus.ManualFailEvent;
import com.gallalix.bus.ManualOrderEvent;
import com.gallalix.bus.ManualProgramPendingEvent;
import com.gallalix.bus.SectorManualOrderEvent;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.delegates.ManualDelegate;
import com.gallalix.progres.agronic.enums.Orders;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.managers.UserManager;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.model.manual.ManualItem;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManualService{

    /**
     * One HTTP client, shared by every request this class sends.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();
    private static ManualService instance = null;
    /**
     * At most one entry per plot, because setRunning(true, plot) skips plots already listed;
     * cancelRunning removes them.
     */
    private List<ManualItem> currentExecutingManual = new ArrayList<>();

    private long manual_started;
    public boolean running = false;
    public Context context = null;
    private ManualDelegate delegate = null;
    public int step = 0;

    /**
     * Lazily creates the shared instance on first call, so all callers see the same list and
     * flags.
     */
    public static ManualService getInstance(){
        if (instance == null) instance = new ManualService();
        return instance;
    }

    /**
     * A path already containing an "agronic/" segment is appended to the base URL as is; any other
     * path gets "agronic/v3/" in front. For example, "manual.php" becomes base +
     * "agronic/v3/manual.php".
     */
    private static String getAbsoluteUrl(String relativeUrl) {
        if( relativeUrl.matches(".*\\bagronic/\\b.*")){
            return APIService.getBaseUrl() + relativeUrl;
        }else{
            return APIService.getBaseUrl() + "agronic/v3/" + relativeUrl;
        }
    }

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        Log.i("AGRONIC", getAbsoluteUrl(url) + "?" + params.toString());
        client.get(getAbsoluteUrl(url), params, responseHandler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.post(getAbsoluteUrl(url), params, responseHandler);
    }

    public void setDelegate(ManualDelegate delegate){
        this.delegate = delegate;
    }

    /**
     * Sends an order for plot p unless p already has an entry; p and the order values are sent as
     * strings with the user name.
     */
    public void changeSectorState(final int p, final int t, int p1, int o){
        if( !isRunningInPlot(p) ) {
            RequestParams params = new RequestParams();
            params.put("parcela", String.valueOf(p));
            params.put("tipo", String.valueOf(t));
            params.put("orden", String.valueOf(o));
            params.put("p1", String.valueOf(p1));
            params.put("token", "YOUR_API_TOKEN");
            params.put("usuario", UserManager.user);

            ManualService.get("manual.php", params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {

                        // Only a Status of Ok (any case) starts the plot; another value posts a
                        // failure, and a missing Status throws JSONException, which clears the
                        // plot instead.
                        if (response.getString("Status").equalsIgnoreCase("Ok")) {
                            // Unlike executeOrder, this path also sets the global flag and its
                            // start time.
                            getInstance().setRunning(true);
                            getInstance().setRunning(true, p);
                            EventBus.getDefault().post(new SectorManualOrderEvent());
                        } else {
                            EventBus.getDefault().post(new ManualFailEvent());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        getInstance().setRunning(false);
                        getInstance().setRunning(false, p);
                        EventBus.getDefault().post(new ManualFailEvent());
                    }
                }

                // Every failure overload funnels here, so each one removes the plot's entry and
                // posts one ManualFailEvent.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    getInstance().setRunning(false, p);
                    EventBus.getDefault().post(new ManualFailEvent());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    onFailure(statusCode, headers, throwable, (JSONArray) null);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    onFailure(statusCode, headers, throwable, (JSONArray) null);
                }

                @Override
                public Object parseResponse(byte[] rawJsonData) {
                    try {
                        String j = new String(rawJsonData, "UTF-8");
                        return new JSONObject(j);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        setRunning(false);
                        EventBus.getDefault().post(new ManualFailEvent());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        setRunning(false);
                        EventBus.getDefault().post(new ManualFailEvent());
                    }

                    return null;
                }
            });
        }else{
            // The plot already has an order in progress, so nothing is sent.
            EventBus.getDefault().post(new ManualProgramPendingEvent());
        }

    }

    /**
     * Iterates over a copy so that removing from the live list does not break the loop; every
     * entry for the plot is removed.
     */
    public void cancelRunning(int plot){
        //Buscamos en manuales corriendo y lo borramos del array
        List<ManualItem> m = new ArrayList<>(currentExecutingManual);
        for (ManualItem mi : m) {
            if( mi.getPlot() == plot ) {
                Log.i("AGRONIC", "Removed manual_service task in " + mi.getPlot());
                currentExecutingManual.remove(mi);
            }
        }
    }

    /**
     * Sends an order for the currently selected plot, with parameters p1 to p8 taken from pxh.
     */
    public void executeOrder(final Context context, final Orders order, Map<String, Integer> pxh){
        //Si no hay un manual corriendo en la parcela actual
        if( !isRunningCurrentPlot() ) {
            // Captured now so the reply updates this plot even if the selection changes before the
            // answer arrives.
            final int orderPlot = SelectionsManager.getInstance().currentPlot().getId();

            RequestParams params = new RequestParams();
            params.put("parcela", String.valueOf(SelectionsManager.getInstance().currentPlot().getId()));
            params.put("tipo", String.valueOf(SelectionsManager.getInstance().currentPlot().getType()));
            params.put("orden", String.valueOf(order.getValue()));
            // String.valueOf on a missing key yields the text "null", so absent parameters are
            // sent as that word.
            params.put("p1", String.valueOf(pxh.get("p1")));
            params.put("p2", String.valueOf(pxh.get("p2")));
            params.put("p3", String.valueOf(pxh.get("p3")));
            params.put("p4", String.valueOf(pxh.get("p4")));
            params.put("p5", String.valueOf(pxh.get("p5")));
            params.put("p6", String.valueOf(pxh.get("p6")));
            params.put("p7", String.valueOf(pxh.get("p7")));
            params.put("p8", String.valueOf(pxh.get("p8")));
            params.put("usuario", String.valueOf(UserManager.user));
            params.put("token", "YOUR_API_TOKEN");

            Log.i("AGRONIC", params.toString());

            ManualService.get("manual.php", params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    // The entry goes to the plot that was selected when the order was sent.
                    int plot = orderPlot;

                    // A status field other than Ok counts as a rejected order. The global flag is
                    // not set here.
                    if (response != null && !response.optString("Status", "Ok").equalsIgnoreCase("Ok")) {
                        EventBus.getDefault().post(new ManualFailEvent());
                        return;
                    }
                    setRunning(true, plot);
                    EventBus.getDefault().post(new ManualOrderEvent(order.getValue()));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    // Clears the plot captured at send time, then reports the failure.
                    int plot = orderPlot;
                    setRunning(false, plot);
                    EventBus.getDefault().post(new ManualFailEvent());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    onFailure(statusCode, headers, throwable, (JSONArray) null);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    onFailure(statusCode, headers, throwable, (JSONArray) null);
                }

                @Override
                public Object parseResponse(byte[] rawJsonData) {
                    try{
                        String j = new String(rawJsonData, "UTF-8");
                        return new JSONObject(j);

                    }catch (JSONException e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new ManualFailEvent());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new ManualFailEvent());
                    }

                    return null;
                }
            });
        }else{

            // Reached when the selected plot already has an entry; the toast is skipped when no
            // context is given.
            if( context != null )
                Toast.makeText(context, context.getString(R.string.orden_previa), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Without a context, a pending order is reported by EventBus instead of a toast before
     * delegating with a null context.
     */
    public void executeOrder(final Orders order, Map<String, Integer> pxh){
        if( isRunningCurrentPlot() ){
            EventBus.getDefault().post(new ManualProgramPendingEvent());
        }else {
            executeOrder(null, order, pxh);
        }
    }


    /**
     * Milliseconds since the epoch, set only by the single-argument setRunning when it starts;
     * stays 0 until then.
     */
    public long getManualStarted(){
        return manual_started;
    }

    public int step(){
        return step;
    }

    /**
     * Nothing in this class resets step, so it keeps counting across orders.
     */
    public void incrementStep(){
        step++;
    }

    public boolean isRunning(){
        return running;
    }

    /**
     * Linear scan; true as soon as one entry matches plot p.
     */
    public boolean isRunningInPlot(int p){
        for( ManualItem m : currentExecutingManual ){
            if( m.getPlot() == p ){
                return true;
            }
        }
        return false;
    }

    /**
     * Same check as isRunningInPlot, but uses whichever plot is selected at the time of the call.
     */
    public boolean isRunningCurrentPlot(){
        Plot p = SelectionsManager.getInstance().currentPlot();
        for( ManualItem m : currentExecutingManual ){
            if( m.getPlot() == p.getId() ){
                return true;
            }
        }
        return false;
    }

    private void setRunning(boolean running){
        this.running = running;
        if (running){
            Timestamp ts = new Timestamp(System.currentTimeMillis());
            // Timestamp.getTime returns the same milliseconds passed in, so this equals
            // System.currentTimeMillis().
            manual_started = ts.getTime();
        }
    }

    /**
     * On start, adds an entry stamped with the current time only if the plot has none, so a
     * repeated start keeps the first time; on stop, removes every entry for the plot. Either way
     * it logs the plots still listed.
     */
    private void setRunning(boolean running, int plot){
        if (running){
            boolean found = false;
            for( ManualItem m : currentExecutingManual ){
                if( m.getPlot() == plot ){
                    found = true;
                }
            }

            if(!found) {
                Timestamp ts = new Timestamp(System.currentTimeMillis());
                ManualItem i = new ManualItem(plot, ts.getTime());
                currentExecutingManual.add(i);
            }
        }else{
            cancelRunning(plot);
        }
        for( ManualItem m : currentExecutingManual ){
            Log.i("AGRONIC", "Running manual in: " + m.getPlot());
        }
    }

    /**
     * Returns the first entry for the selected plot, or null when that plot has none.
     */
    public ManualItem currentManualItem(){
        Plot p = SelectionsManager.getInstance().currentPlot();
        for( ManualItem m : currentExecutingManual ){
            if( m.getPlot() == p.getId() ){
                return m;
            }
        }
        return null;
    }
}
