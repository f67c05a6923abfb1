/*
 * Sends HTTP requests to a fixed backend for plots, sectors, programs, sensors, alarms and device
 * registration, and reports each outcome by posting an event on the default EventBus instead of
 * returning a value. Nearly every call builds RequestParams with a token and the plot id and type,
 * then goes through get(). get() resolves the path with getAbsoluteUrl against the static BASE_URL
 * and lets getClient pick a synchronous or asynchronous client. Each request carries a
 * JsonHttpResponseHandler whose callbacks split on whether the reply parsed as a JSON array or a
 * JSON object. Array replies usually carry data and are turned into model objects, often by
 * APITransformer, while object replies usually carry a Status and end in RequestFailEvent. The
 * base address is shared static state, so setBaseUrl or setBaseAteneaIp must run before any
 * request meant for the new server, and several requests read the plot selected in
 * SelectionsManager, which must already be set.
 */
package com.gallalix.progres.agronic.services;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.pixplicity.easyprefs.library.Prefs;
import com.gallalix.RequestOkEvent;
import com.gallalix.bus.ConditionantNotSupportedEvent;
import com.gallalix.bus.ConditionantsEvent;
import com.gallalix.bus.ConfigNotiEvent;
import com.gallalix.bus.DashboardEvent;
import com.gallalix.bus.DashboardHistorialEvent;
import com.gallalix.bus.EventsLoadedEvent;
import com.gallalix.bus.FertilizerCompleteEvent;
import com.gallalix.bus.HistoricSectorsEvent;
import com.gallalix.bus.HistoricSensorsAnalogicEvent;
import com.gallalix.bus.HistoricSensorsDigitalEvent;
import com.gallalix.bus.MixEvent;
import com.gallalix.bus.NebuInfoEvent;
import com.gallalix.bus.OkEvent;
import com.gallalix.bus.PlotGeneralEvent;
import com.gallalix.bus.PlotInfoEvent;
import com.gallalix.bus.PlotManualEvent;
import com.gallalix.bus.PlotsEvent;
import com.gallalix.bus.PlotsNewMarkerEvent;
import com.gallalix.bus.PlotsSectorMapEvent;
import com.gallalix.bus.ProblemsEvent;
import com.gallalix.bus.ProgramEdition2500Event;
import com.gallalix.bus.ProgramEdition4000Event;
import com.gallalix.bus.ProgramEdition5500Event;
import com.gallalix.bus.ProgramEdition7000Event;
import com.gallalix.bus.ProgramInfo2500Event;
import com.gallalix.bus.ProgramInfo4000Event;
import com.gallalix.bus.ProgramInfo4000SubEvent;
import com.gallalix.bus.ProgramInfo5500Event;
import com.gallalix.bus.ProgramInfo7000Event;
import com.gallalix.bus.ProgramManualStateEvent;
import com.gallalix.bus.ProgramsEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.bus.SectorInfoEvent;
import com.gallalix.bus.SectorStateManualEvent;
import com.gallalix.bus.SectorsEvent;
import com.gallalix.bus.SensorsEvent;
import com.gallalix.progres.agronic.delegates.EditionDelegate;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.managers.UserManager;
import com.gallalix.progres.agronic.model.FertilizerComplete;
import com.gallalix.progres.agronic.model.Mix;
import com.gallalix.progres.agronic.model.Nebu;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.model.PlotGeneral;
import com.gallalix.progres.agronic.model.PlotGeneralHistorialRiego;
import com.gallalix.progres.agronic.model.PlotInfo;
import com.gallalix.progres.agronic.model.Program;
import com.gallalix.progres.agronic.model.ProgramEdition;
import com.gallalix.progres.agronic.model.programs.ProgramEdit5500;
import com.gallalix.progres.agronic.model.programs.ProgramEdit7000;
import com.gallalix.progres.agronic.utils.DeviceUtils;
import com.gallalix.progres.agronic.utils.LangUtils;
import com.gallalix.utils.Constants;
import com.gallalix.progres.agronic.utils.AgronicIPUtils;
import com.gallalix.progres.agronic.AgronicApplication;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIService {

    /**
     * Both clients are static and shared by every caller. getClient chooses between them per
     * request, and get, getBasic and post change their timeout on each call, so the timeout one
     * request sets stays in force for the next request on the same client.
     */
    public static AsyncHttpClient syncClient = new SyncHttpClient();
    public static AsyncHttpClient asyncClient = new AsyncHttpClient();

    /**
     * Path segment that getAbsoluteUrl inserts after the fixed service segment for every relative
     * path. It is public and mutable, so changing it redirects all later get and post calls at
     * once.
     */
    public static String API_VERSION = "v3/";

    /**
     * Read only by setBaseAteneaIp, which copies it into both BASE_IP and BASE_URL.
     */
    private static String ATENEA_BASE_IP = "http://api-alt.example:8040/";
    /**
     * Exposed through getBaseIp and setBaseIp. getAbsoluteUrl reads BASE_URL, not this field, so
     * changing BASE_IP alone does not redirect requests sent through get or post.
     */
    private static String BASE_IP = "http://api-main.example:8023/";
    /**
     * Prefix of every absolute URL built by getAbsoluteUrl. It must end with a slash, because
     * relative paths are appended to it directly.
     */
    private static String BASE_URL = "http://api-main.example:8023/";

    private static AsyncHttpClient client = new AsyncHttpClient();

    /**
     * Stays null until setEditionDelegate stores a delegate. The request methods below do not read
     * it.
     */
    private EditionDelegate editionDelegate = null;
    private ManualService manualService = null;

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call. Fields such as editionDelegate and manualService therefore live for as long as the
     * process does.
     */
    public static APIService getInstance() {

        if (instance == null) {
            instance = new APIService();
        }
        return instance;
    }

    /**
     * Holds the instance created lazily by getInstance. It is null until the first call.
     */
    private static APIService instance;

    // /////////////////////////////////////
    // Base communications.
    // ///////////////////////////////////

    private static AsyncHttpClient getClient() {
        // A thread without a Looper, such as a plain worker thread, gets the synchronous client,
        // which runs the request and its callbacks on the calling thread. Threads that have a
        // Looper, such as the main thread, get the asynchronous client, and callbacks come back
        // later on that thread.
        if (Looper.myLooper() == null)
            return syncClient;

        return asyncClient;
    }

    /**
     * A JSON object in place of the expected array is an error reply: it posts RequestFailEvent
     * when its Status holds "error" or when it has no Status.
     */
    private static void postFailOnErrorStatus(JSONObject response) {
        // Examples: Status "Error 3" lower-cases to contain "error" and posts a failure; Status
        // "OK" posts nothing; a missing Status makes getString throw, and the catch posts the
        // failure.
        try {
            String status = response.getString("Status");
            if (status != null && status.toLowerCase().contains("error")) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        } catch (JSONException e) {
            EventBus.getDefault().post(new RequestFailEvent());
        }
    }

    public static String getBaseIp() {
        return BASE_IP;
    }

    /**
     * Changes only BASE_IP. URLs built by getAbsoluteUrl keep using BASE_URL until setBaseUrl or
     * setBaseAteneaIp runs.
     */
    public static void setBaseIp(String baseIp) {
        BASE_IP = baseIp;
    }

    /**
     * Moves both the reported IP and the request prefix to ATENEA_BASE_IP in one step. After this
     * call, getBaseIp and getBaseUrl return the same string.
     */
    public static void setBaseAteneaIp() {
        BASE_IP = ATENEA_BASE_IP;
        BASE_URL = BASE_IP;
    }

    public static String getBaseUrl() {
        return BASE_URL;
    }

    public static void getBasic(String url, RequestParams params,
            AsyncHttpResponseHandler responseHandler) {

        // This string is only printed. The request below goes to the url argument exactly as
        // given, with no BASE_URL prefix, so callers must pass a complete URL; deleteDeviceToken
        // builds one that way.
        String newUrl = getAbsoluteUrl(url) + "?" + params.toString();

        System.out.println(newUrl);

        // Asks the handler to deliver callbacks through the calling thread's looper rather than on
        // the network thread. getClient has already picked the synchronous client for threads that
        // have no looper.
        responseHandler.setUseSynchronousMode(false);
        // Sixty seconds, set on whichever shared client getClient returns. Because the client is
        // shared, this also applies to requests issued after this one.
        getClient().setTimeout(60000);
        getClient().get(url, params, responseHandler);
    }

    public static void get(String url, RequestParams params,
            AsyncHttpResponseHandler responseHandler) {

        // Prints the full request URL with its encoded query string to standard output. The
        // request itself still passes the params separately, so the client builds its own query
        // string.
        String newUrl = getAbsoluteUrl(url) + "?" + params.toString();

        System.out.println(newUrl);

        responseHandler.setUseSynchronousMode(false);
        getClient().setTimeout(60000);
        // getAbsoluteUrl is applied here, unlike in getBasic, so callers pass paths such as
        // "parcelas.php" and get back BASE_URL, the service segment, API_VERSION and the path.
        getClient().get(getAbsoluteUrl(url), params, responseHandler);
    }

    public static void post(String url, RequestParams params,
            AsyncHttpResponseHandler responseHandler) {

        // Posts use a thirty-second timeout. That value stays on the shared client until the next
        // get resets it to sixty seconds.
        getClient().setTimeout(30000);

        String newUrl = getAbsoluteUrl(url) + "?" + params.toString();
        System.out.println(newUrl);

        // Sends the params as the POST form body to the same absolute URL that was printed above.
        getClient().post(getAbsoluteUrl(url), params, responseHandler);
    }

    public static String getAbsoluteUrl(String relativeUrl) {

        // A path that already contains the service segment as a whole word followed by a slash is
        // used after BASE_URL unchanged. Any other path gets the service segment and API_VERSION
        // inserted. For example, "sectores.php" becomes BASE_URL, the service segment, "v3/" and
        // then "sectores.php".
        if (relativeUrl.matches(".*\\bagronic/\\b.*"))
            return BASE_URL + relativeUrl;
        else
            return BASE_URL + "agronic/" + API_VERSION + relativeUrl;
    }

    /**
     * Changes the request prefix and reloads the IP settings from the application context. The
     * application context must already be set when this runs.
     */
    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
        // Retrofit calls build their host from AgronicIPUtils, so it follows the saved address too.
        AgronicIPUtils.shared().load(AgronicApplication.context);
        // Both constants receive the same address, so code that reads either constant targets the
        // new server from now on.
        Constants.AGRONIC_URL = baseUrl;
        Constants.AGRONIC_URL_DEV = baseUrl;
    }

    /**
     * Only stores the delegate. Replacing it drops the previous one.
     */
    public void setEditionDelegate(EditionDelegate delegate) {
        editionDelegate = delegate;
    }

    /**
     * Cambia los valores del dispositivo
     * 
     * @param imei
     *            IMEI del dispositivo
     * @param alarmas
     *            Indica si se quieren tener las alarmas para el dispositivo
     * @param lang
     *            Lenguaje del dispositivo
     * @param notificaciones
     *            Indica si se quieren las notificaciones
     */
    public void changeDevice(String imei, int lang, int alarmas,
            int notificaciones) {

        // The arguments are sent in the order they are declared: lang, then alarmas, then
        // notificaciones. Each goes out as an integer parameter under its own key.
        RequestParams params = new RequestParams();

        String token = "YOUR_API_TOKEN";
        params.put("token", token);
        params.put("imei", imei);
        params.put("lang", lang);
        params.put("recibiralarmas", alarmas);
        params.put("recibirnotificaciones", notificaciones);
        get("notificaciones/modificardispositivo.php", params,
                new JsonHttpResponseHandler() {
                    // Any successful reply, whether it parsed as an array or an object, counts as
                    // success. The body is not inspected.
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                            JSONArray response) {
                        EventBus.getDefault().post(new OkEvent());
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                            JSONObject response) {
                        EventBus.getDefault().post(new OkEvent());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            Throwable throwable, JSONObject errorResponse) {
                        // Each of the three failure forms (object body, array body, non-JSON body)
                        // posts the same RequestFailEvent, so listeners cannot tell them apart.
                        EventBus.getDefault().post(new RequestFailEvent());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            Throwable throwable, JSONArray errorResponse) {
                        EventBus.getDefault().post(new RequestFailEvent());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            String errorResponse, Throwable throwable) {
                        EventBus.getDefault().post(new RequestFailEvent());
                    }
                });

    }

    public void checkDevice(String imei) {

        // With a null imei, no request is made and the failure event is posted at once on the
        // calling thread.
        if (imei == null) {
            EventBus.getDefault().post(new RequestFailEvent());
        } else {
            RequestParams params = new RequestParams();

            String token = "YOUR_API_TOKEN";
            params.put("token", token);
            params.put("imei", imei);

            get("notificaciones/consultardispositivo.php", params,
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                JSONArray response) {
                            // Only an array reply produces ConfigNotiEvent, which receives the raw
                            // array. Object replies and failures are not overridden here, so they
                            // post nothing.
                            EventBus.getDefault().post(
                                    new ConfigNotiEvent(response));
                        }
                    });
        }
    }

    /**
     * Metodo que consigue la informacion sobre el estado actual de las parcelas
     * de un usuario
     * 
     * @param userId
     */
    public void fetchUsuarioEstadoActual(int userId) {

        RequestParams params = new RequestParams();

        // The user id goes out as its decimal string, for example 42 becomes "42".
        params.put("usuario", String.valueOf(userId));

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("usuarioestadoactual.php", params, new JsonHttpResponseHandler() {
            // An array reply is ignored and posts nothing. The data is expected inside an object
            // under "Actual".
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                try {
                    // getJSONArray throws when "Actual" is missing or is not an array. The catch
                    // below turns that into RequestFailEvent, so a reply without that key posts a
                    // failure.
                    if (response.getJSONArray("Actual") != null) {
                        JSONArray arr = response.getJSONArray("Actual");
                        EventBus.getDefault().post(new DashboardEvent(arr));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new RequestFailEvent());
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    String errorResponse, Throwable throwable) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });
    }

    /**
     * Metodo que consigue la informacion sobre el historial de las parcelas de
     * un usuario
     * 
     * @param userId
     */
    public void fetchUsuarioHistorialRiego(int userId) {

        RequestParams params = new RequestParams();

        params.put("usuario", String.valueOf(userId));

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("usuariohistorialriego.php", params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                            JSONArray response) {
                        // The raw array is handed to DashboardHistorialEvent without any parsing
                        // here.
                        EventBus.getDefault().post(
                                new DashboardHistorialEvent(response));
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                            JSONObject response) {

                        // An object reply means no history data. Whether a failure is posted
                        // depends on its Status text, as postFailOnErrorStatus decides.
                        postFailOnErrorStatus(response);

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            Throwable throwable, JSONObject errorResponse) {
                        EventBus.getDefault().post(new RequestFailEvent());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            Throwable throwable, JSONArray errorResponse) {
                        EventBus.getDefault().post(new RequestFailEvent());

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            String errorResponse, Throwable throwable) {
                        EventBus.getDefault().post(new RequestFailEvent());

                    }
                });
    }

    /**
     * Metodo para obtener la informacion de una parcela en concreto
     * 
     * @param plot
     * @param userId
     */
    public void fetchGeneralPlot(Plot plot, int userId) {

        RequestParams params = new RequestParams();

        params.put("usuario", String.valueOf(userId));
        params.put("parcela", String.valueOf(plot.getId()));
        // Plot id and type identify the plot together, so both are sent. The same pair appears on
        // most plot requests below.
        params.put("tipo", String.valueOf(plot.getType()));

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("parcelaestadoactual.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {

                // An empty array posts no event at all, so a listener waiting for PlotGeneralEvent
                // gets nothing in that case.
                if (response.length() > 0) {
                    try {
                        JSONObject obj = response.getJSONObject(0);
                        PlotGeneral general = new PlotGeneral(obj);
                        EventBus.getDefault().post(
                                new PlotGeneralEvent(general));
                    } catch (JSONException e) {
                        // A parse error posts PlotGeneralEvent with null instead of
                        // RequestFailEvent. Listeners must therefore handle a null PlotGeneral.
                        EventBus.getDefault().post(new PlotGeneralEvent(null));
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {

                postFailOnErrorStatus(response);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    String errorResponse, Throwable throwable) {
                EventBus.getDefault().post(new RequestFailEvent());

            }
        });
    }

    /**
     * Metodo para obtener el historial de riego de una parcela en concreto
     * 
     * @param plot
     * @param userId
     */
    public void fetchGeneralHistorialRiegoPlot(Plot plot, int userId) {

        RequestParams params = new RequestParams();

        params.put("usuario", String.valueOf(userId));
        params.put("parcela", String.valueOf(plot.getId()));
        params.put("tipo", String.valueOf(plot.getType()));

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("parcelahistorialriego.php", params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                            JSONArray response) {

                        if (response.length() > 0) {
                            try {
                                JSONObject obj = response.getJSONObject(0);
                                // Only the first array element is used. Any further elements are
                                // ignored.
                                PlotGeneralHistorialRiego general = new PlotGeneralHistorialRiego(
                                        obj);
                                // The model object itself is posted, not a wrapper event, so
                                // subscribers must take a PlotGeneralHistorialRiego parameter to
                                // receive it.
                                EventBus.getDefault().post(general);
                            } catch (JSONException e) {
                                // A parse error posts a failure, while an empty array posts
                                // nothing.
                                EventBus.getDefault().post(
                                        new RequestFailEvent());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                            JSONObject response) {

                        postFailOnErrorStatus(response);

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            Throwable throwable, JSONObject errorResponse) {
                        EventBus.getDefault().post(new RequestFailEvent());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            Throwable throwable, JSONArray errorResponse) {
                        EventBus.getDefault().post(new RequestFailEvent());

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            String errorResponse, Throwable throwable) {
                        EventBus.getDefault().post(new RequestFailEvent());

                    }
                });
    }

    /**
     * Cambia el nombre de un condicionante en la plataforma
     * 
     * @param newName
     *            Nuevo nombre del condicionante
     * @param condicionanteNumero
     *            Numero del condicionante
     */
    public void changeConditionName(String newName, int condicionanteNumero) {

        RequestParams params = new RequestParams();

        // The plot comes from SelectionsManager's current selection, not from an argument. A plot
        // must be selected before this call, and the name applies to that plot.
        params.put("parcela", String.valueOf(SelectionsManager.getInstance()
                .currentPlot().getId()));
        params.put("tipo", String.valueOf(SelectionsManager.getInstance()
                .currentPlot().getType()));
        params.put("nombre", newName);
        params.put("condicionante", String.valueOf(condicionanteNumero));

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("guardarcondicionante.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                try {
                    // A Status containing "error" in any letter case posts RequestFailEvent; any
                    // other Status posts RequestOkEvent. A reply without Status makes getString
                    // throw, the catch does nothing, and no event is posted. Array replies and
                    // failures are not overridden here, so they post nothing either.
                    String status = response.getString("Status");
                    if (status != null && status.toLowerCase().contains("error")) {
                        EventBus.getDefault().post(new RequestFailEvent());
                    } else {
                        EventBus.getDefault().post(new RequestOkEvent());
                    }
                } catch (JSONException e) {

                }
            }
        });
    }

    public void changePlotNameAndCoordinates(String newName, boolean coord) {

        RequestParams params = new RequestParams();

        // Uses the currently selected plot, so SelectionsManager must have one selected before
        // this call.
        params.put("parcela", String.valueOf(SelectionsManager.getInstance()
                .currentPlot().getId()));
        params.put("tipo", String.valueOf(SelectionsManager.getInstance()
                .currentPlot().getType()));
        params.put("nombre", newName);
        // When coord is true, longitud and latitud are added as empty strings next to the name.
        // When it is false, only the name is sent.
        if (coord) {
            params.put("longitud", "");
            params.put("latitud", "");
        }
        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("guardarparcela.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                try {
                    // Same Status rule as changeConditionName: text containing "error" posts a
                    // failure, other text posts RequestOkEvent, and a missing Status posts
                    // nothing.
                    String status = response.getString("Status");
                    if (status != null && status.toLowerCase().contains("error")) {
                        EventBus.getDefault().post(new RequestFailEvent());
                    } else {
                        EventBus.getDefault().post(new RequestOkEvent());
                    }
                } catch (JSONException e) {

                }
            }
        });
    }

    /**
     * Metodo que trae todos los eventos o condicionantes de la parcela
     * seleccionada
     * 
     * @param lang
     *            Idioma actual del dispositivo
     * @param isEvents
     *            Boolean para seleccionar eventos o condicionantes
     */
    public void fetchEvents(String lang, final boolean isEvents) {

        String url = "";

        // The flag picks the endpoint: true reads events, false reads conditionings. Both requests
        // use the same parameters and the same handler.
        if (isEvents)
            url = "notificaciones/eventos.php";
        else
            url = "notificaciones/condicionantes.php";

        RequestParams params = new RequestParams();

        String token = "YOUR_API_TOKEN";
        params.put("token", token);
        params.put("parcela", String.valueOf(SelectionsManager.getInstance()
                .currentPlot().getId()));
        params.put("tipo", String.valueOf(SelectionsManager.getInstance()
                .currentPlot().getType()));
        params.put("lang", lang);
        get(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {
                // Only an array reply carries data into EventsLoadedEvent.
                EventBus.getDefault().post(new EventsLoadedEvent(response));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                // Object replies and the three failure forms all post an EventsLoadedEvent with no
                // data. A listener therefore receives the same event type for each of these
                // outcomes and must check whether it holds data.
                EventBus.getDefault().post(new EventsLoadedEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new EventsLoadedEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new EventsLoadedEvent());

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    String errorResponse, Throwable throwable) {
                // Calls the library's default handling before posting, and then still posts the
                // empty event.
                super.onFailure(statusCode, headers, errorResponse, throwable);
                EventBus.getDefault().post(new EventsLoadedEvent());

            }
        });
    }

    /**
     * Metodo para guardar la nueva posicion de una parcela en concreto
     * 
     * @param plotId
     * @param posicion
     */
    public void savePositionPlot(final int plotId, final int plotPosition,
            LatLng posicion) {

        RequestParams params = new RequestParams();

        String token = "YOUR_API_TOKEN";
        params.put("token", token);
        params.put("parcela", String.valueOf(plotId));
        // The second argument is sent as "tipo" despite its name. Callers must pass the plot type
        // here, as the other plot requests do.
        params.put("tipo", String.valueOf(plotPosition));
        // Coordinates are sent as Java's decimal form of the doubles, so a latitude of 41.5 goes
        // out as "41.5".
        params.put("latitud", String.valueOf(posicion.latitude));
        params.put("longitud", String.valueOf(posicion.longitude));
        get("guardarparcela.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                // Any object reply posts PlotsNewMarkerEvent without checking its Status. Only
                // array-bodied failures are overridden, and they post nothing.
                EventBus.getDefault().post(new PlotsNewMarkerEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
            }
        });
    }

    /**
     * Metodo para guardar la nueva posicion de un sector de una parcela
     * 
     * @param plotId
     * @param sector
     * @param posicion
     */
    public void savePositionPlotSector(final int plotId, final int plotPosition,
            int sector, LatLng posicion) {

        RequestParams params = new RequestParams();

        String token = "YOUR_API_TOKEN";
        params.put("token", token);
        params.put("parcela", String.valueOf(plotId));
        params.put("tipo", String.valueOf(plotPosition));
        // Same request as savePositionPlot plus the sector number, sent to the sector endpoint.
        // Its reply handling is identical.
        params.put("sector", String.valueOf(sector));
        params.put("latitud", String.valueOf(posicion.latitude));
        params.put("longitud", String.valueOf(posicion.longitude));

        get("guardarsector.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                EventBus.getDefault().post(new PlotsNewMarkerEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
            }
        });
    }

    /**
     * Obtiene informacion de programas de parcelas con dispositivo 7000
     * 
     * @param program
     */
    public void fetchEdition7000(final Program program) {

        RequestParams params = new RequestParams();

        String token = "YOUR_API_TOKEN";

        params.put("token", token);
        params.put("parcela", String.valueOf(program.getPlot().getId()));
        params.put("tipo", String.valueOf(program.getPlot().getType()));
        // Plot id and type come from the program's own plot, not from SelectionsManager.
        params.put("programa", String.valueOf((program.getProgram())));

        get("estadoprograma7.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {
                try {
                    // An empty array is treated as a failure. Otherwise only the first element is
                    // parsed into ProgramEdit7000.
                    if (response.length() > 0) {

                        JSONObject c = response.getJSONObject(0);
                        ProgramEdit7000 edition = new ProgramEdit7000(c);

                        ProgramEdition7000Event event = new ProgramEdition7000Event(
                                edition);

                        EventBus.getDefault().post(event);
                    } else {
                        EventBus.getDefault().post(new RequestFailEvent());
                    }
                } catch (JSONException e) {
                    // A parse error in the first element also posts a failure. Only array-bodied
                    // failures are overridden, so other failure forms post nothing.
                    EventBus.getDefault().post(new RequestFailEvent());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });

    }

    /**
     * Obtiene informacion de programas de parcelas con dispositivo 5500
     * 
     * @param program
     */
    public void fetchEdition5500(final Program program) {

        RequestParams params = new RequestParams();

        String token = "YOUR_API_TOKEN";

        params.put("token", token);
        params.put("parcela", String.valueOf(program.getPlot().getId()));
        params.put("tipo", String.valueOf(program.getPlot().getType()));
        params.put("programa", String.valueOf((program.getProgram())));

        get("estadoprograma55.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {
                try {
                    // Same flow as fetchEdition7000: the first element becomes ProgramEdit5500,
                    // and an empty array or a parse error posts RequestFailEvent.
                    if (response.length() > 0) {

                        JSONObject c = response.getJSONObject(0);
                        ProgramEdit5500 edition = new ProgramEdit5500(c);

                        ProgramEdition5500Event event = new ProgramEdition5500Event(
                                edition);

                        EventBus.getDefault().post(event);
                    } else {
                        EventBus.getDefault().post(new RequestFailEvent());
                    }
                } catch (JSONException e) {
                    EventBus.getDefault().post(new RequestFailEvent());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });

    }

    /**
     * Mandamos por JSON la informacion para guardar el programa actual
     * 
     * @param edition
     */
    public void saveEdition5500(Context context, ProgramEdit5500 edition) {
        // The edition serialises itself. The resulting JSON string becomes the raw request body
        // rather than form parameters.
        String JSON = edition.toJSON();

        StringEntity params = null;

        try {
            params = new StringEntity(JSON);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String URL = APIService.getAbsoluteUrl("guardarprograma55.php");

        // A fresh client is built for this call instead of using getClient. It therefore neither
        // takes the shared timeout nor switches to the synchronous client on threads without a
        // looper.
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(context, URL, params, "application/json",
                new JsonHttpResponseHandler() {
                    // Both callbacks are empty, so a save posts no event and callers learn nothing
                    // of the outcome through the bus.
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                            JSONObject response) {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            String errorResponse, Throwable throwable) {

                    }

                });

    }

    /**
     * Obtiene informacion de programas de parcelas con dispositivo 4000
     * 
     * @param program
     */
    public void fetchEdition4000(final Program program) {

        RequestParams params = new RequestParams();

        String token = "YOUR_API_TOKEN";
        params.put("token", token);
        params.put("parcela", String.valueOf(program.getPlot().getId()));
        params.put("tipo", String.valueOf(program.getPlot().getType()));
        params.put("programa", String.valueOf((program.getProgram())));
        // The 4000 request is the only edition fetch that also sends the subprogram number.
        params.put("subprograma", String.valueOf(program.getSubprogram()));
        get("estadoprograma4.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {

                ProgramEdition programEdition = new ProgramEdition();

                try {
                    // getJSONObject(0) on an empty array throws JSONException, so an empty reply
                    // ends in RequestFailEvent through the catch. A non-empty one is loaded with
                    // loadData4000, which also receives the program.
                    JSONObject c = response.getJSONObject(0);
                    if (c != null) {
                        programEdition.loadData4000(c, program);
                    }

                    ProgramEdition4000Event event = new ProgramEdition4000Event(
                            programEdition);

                    EventBus.getDefault().post(event);

                } catch (JSONException e) {
                    EventBus.getDefault().post(new RequestFailEvent());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });
    }

    /**
     * Obtiene informacion de programas de parcelas con dispositivo 2500 o BIT
     * 
     * @param program
     */
    public void fetchEdition2500(final Program program) {

        RequestParams params = new RequestParams();

        String token = "YOUR_API_TOKEN";
        params.put("token", token);
        params.put("parcela", String.valueOf(program.getPlot().getId()));
        params.put("tipo", String.valueOf(program.getPlot().getType()));
        params.put("programa", String.valueOf((program.getProgram())));

        String URL = "estadoprograma25.php";

        // The endpoint is chosen from SelectionsManager's current plot, while the parameters come
        // from program's plot. Both must refer to the same plot for the right endpoint to be used.
        if (SelectionsManager.getInstance().currentPlot().isBIT())
            URL = "estadoprogramabit.php";

        get(URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {

                ProgramEdition programEdition = new ProgramEdition();

                try {
                    // As in the 4000 case, an empty array throws here and becomes a failure.
                    // Otherwise the first element is loaded with loadData2500.
                    JSONObject c = response.getJSONObject(0);
                    if (c != null) {
                        programEdition.loadData2500(c);
                    }

                    ProgramEdition2500Event event = new ProgramEdition2500Event(
                            programEdition);

                    EventBus.getDefault().post(event);

                } catch (JSONException e) {
                    e.printStackTrace();

                    EventBus.getDefault().post(new RequestFailEvent());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });
    }

    /**
     * Obtenemos todas las parcelas del usuario
     */
    public void fetchPlots(int userId) {

        RequestParams params = new RequestParams();

        params.put("usuario", String.valueOf(userId));
        String token = "YOUR_API_TOKEN";
        params.put("token", token);
        params.put("token", token);

        get("parcelas.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {
                // APITransformer turns the array into the plot list carried by PlotsEvent.
                List<Object> array = APITransformer.jsonToPlots(response);
                EventBus.getDefault().post(new PlotsEvent(array));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                try {
                    String status = response.getString("Status");
                    // An object reply is a failure only if its Status contains "error" in any
                    // case, or if Status is missing. Any other Status posts nothing.
                    if (status != null && status.toLowerCase().contains("error"))
                        EventBus.getDefault().post(new RequestFailEvent());
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new RequestFailEvent());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());

            }
        });
    }

    /**
     * Obtenemos la informacion de una parcela en concreto a traves de su ID y
     * su Tipo
     * 
     * @param idPlot
     *            Id de la parcela
     * @param idTipo
     *            Tipo de la parcela
     */
    public void fetchPlot(int idPlot, int idTipo) {

        RequestParams params = new RequestParams();

        params.put("parcela", String.valueOf(idPlot));
        params.put("tipo", String.valueOf(idTipo));

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("parcela.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {

                if (response.length() > 0) {
                    try {
                        JSONObject object = response.getJSONObject(0);
                        // The reply's first object must hold both an "Actual" array and a
                        // "Historial" array. Either one missing throws and is caught below.
                        JSONArray array = object.getJSONArray("Actual");

                        // An empty "Actual" array posts no event.
                        if (array.length() > 0) {

                            JSONObject obj = array.getJSONObject(0);

                            String nombreParcela = obj.getString("Nombre");
                            int numeroSectores = obj.getInt("Sectores");
                            // Hectares are read as a double and narrowed to float, so very precise
                            // values lose digits.
                            float hectareas = (float) obj.getDouble("Ha");

                            JSONArray arrayHistorial = object
                                    .getJSONArray("Historial");

                            // Defaults used when the history is empty: zero volume and "---" for
                            // time, for both the current and the last entry.
                            int historialCurrentAmount = 0;
                            String historialCurrentTime = "---";

                            int historialLastAmount = 0;
                            String historialLastTime = "---";

                            // Example: with one history entry, it fills only the current pair and
                            // the last pair keeps 0 and "---". With two or more, index 0 fills the
                            // current pair and index 1 fills the last pair. Entries beyond the
                            // second are ignored.
                            if (arrayHistorial.length() == 1) {

                                JSONObject currentHistory = arrayHistorial
                                        .getJSONObject(0);

                                historialCurrentAmount = currentHistory
                                        .getInt("Volumen");
                                historialCurrentTime = currentHistory
                                        .getString("Tiempo");
                            } else if (arrayHistorial.length() >= 2) {
                                JSONObject lastHistory = arrayHistorial
                                        .getJSONObject(1);
                                historialLastAmount = lastHistory
                                        .getInt("Volumen");
                                historialLastTime = lastHistory
                                        .getString("Tiempo");

                                JSONObject currentHistory = arrayHistorial
                                        .getJSONObject(0);

                                historialCurrentAmount = currentHistory
                                        .getInt("Volumen");
                                historialCurrentTime = currentHistory
                                        .getString("Tiempo");
                            }

                            // Arguments are passed in the order name, sector count, hectares, last
                            // time, last volume, current time, current volume. Swapping the
                            // history pairs here would swap them on screen.
                            PlotInfo plotInfo = new PlotInfo(nombreParcela,
                                    numeroSectores, hectareas,
                                    historialLastTime, historialLastAmount,
                                    historialCurrentTime,
                                    historialCurrentAmount);

                            // PlotInfoEvent carries a list, so the single PlotInfo is wrapped in a
                            // one-element list.
                            List<Object> plotInfoContainer = new ArrayList<Object>();
                            plotInfoContainer.add(plotInfo);

                            EventBus.getDefault().post(
                                    new PlotInfoEvent(plotInfoContainer));
                        }

                    } catch (JSONException e) {
                        // Parse errors only print a stack trace and post no event, unlike most
                        // methods here, which post RequestFailEvent.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());

            }
        });
    }

    /**
     * Consigue estado de la parcela
     * 
     * @param idParcela
     *            Id de la parcela
     * @param idTipo
     *            Tipo de la parcela
     */
    public void fetchPlotState(int idParcela, int idTipo) {

        RequestParams params = new RequestParams();

        params.put("parcela", String.valueOf(idParcela));
        params.put("tipo", String.valueOf(idTipo));

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("manualestadoparcela.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {
                // The array is handed to APITransformer for the plot's manual state, and the
                // resulting list goes to PlotManualEvent.
                List<Object> array = APITransformer.jsonToPlotState(response);
                EventBus.getDefault().post(new PlotManualEvent(array));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {

                postFailOnErrorStatus(response);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });

    }

    public void fetchNebuInfo(Plot plot, int nebulizadoresPerSector) {

        RequestParams params = new RequestParams();

        params.put("parcela", String.valueOf(plot.getId()));
        params.put("tipo", String.valueOf(plot.getType()));
        // The count is sent as an Integer, so RequestParams adds it to the query string in
        // decimal.
        params.put("nebulizacion", Integer.valueOf(nebulizadoresPerSector));

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("nebulizacion.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                // Here the data arrives as a JSON object, which Nebu parses.
                Nebu nebu = new Nebu(response);
                EventBus.getDefault().post(new NebuInfoEvent(nebu));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {
                // An array reply posts NebuInfoEvent with null, so listeners must handle a missing
                // Nebu.
                EventBus.getDefault().post(new NebuInfoEvent(null));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });
    }

    public void fetchConditioning(int idParcela, int idTipo, int idLang) {

        RequestParams params = new RequestParams();

        params.put("parcela", String.valueOf(idParcela));
        params.put("tipo", String.valueOf(idTipo));
        // The language is sent as the integer code the caller passes, not as a locale string.
        params.put("lang", idLang);

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("condicionantes.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {
                List<Object> array = APITransformer
                        .jsonToConditioning(response);
                EventBus.getDefault().post(new ConditionantsEvent(array));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                try {
                    String status = response.getString("Status");
                    // A Status containing "error" means the plot does not support conditionings,
                    // which is posted as ConditionantNotSupportedEvent. Any other Status is
                    // treated as a failure, and a reply with no Status posts nothing.
                    if (status != null && status.toLowerCase().contains("error"))
                        EventBus.getDefault().post(
                                new ConditionantNotSupportedEvent());
                    else
                        EventBus.getDefault().post(new RequestFailEvent());
                } catch (JSONException e) {

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());

            }
        });
    }

    public void fetchSectorsMap(int idUsuario) {

        RequestParams params = new RequestParams();

        // Lists sectors for every plot of the user, so only the user id is sent and no plot id or
        // type.
        params.put("usuario", String.valueOf(idUsuario));

        String token = "YOUR_API_TOKEN";
        params.put("token", token);
        params.put("token", token);

        get("sectoresmapa.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {
                // APITransformer builds the sector map list carried by PlotsSectorMapEvent.
                List<Object> array = APITransformer.jsonToSectorsMap(response);
                EventBus.getDefault().post(new PlotsSectorMapEvent(array));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                try {
                    String status = response.getString("Status");
                    // Only a Status containing "error" posts a failure. Any other Status, or none
                    // at all, posts nothing.
                    if (status != null && status.toLowerCase().contains("error"))
                        EventBus.getDefault().post(new RequestFailEvent());

                } catch (JSONException e) {

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());

            }
        });
    }

    /**
     * Consigue a traves de su ID y su tipo los sectores de una parcela
     * 
     * @param idParcela
     * @param idTipo
     */
    public void fetchSectors(int idParcela, int idTipo) {

        RequestParams params = new RequestParams();

        params.put("parcela", String.valueOf(idParcela));
        params.put("tipo", String.valueOf(idTipo));

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("sectores.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {
                // The array is turned into the sector list by APITransformer.
                List<Object> array = APITransformer.jsonToSectors(response);
                EventBus.getDefault().post(new SectorsEvent(array));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                try {
                    String status = response.getString("Status");
                    // Same Status rule as fetchSectorsMap: only error text posts a failure.
                    if (status != null && status.toLowerCase().contains("error"))
                        EventBus.getDefault().post(new RequestFailEvent());

                } catch (JSONException e) {

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());

            }
        });
    }

    /**
     * Consigue a traves de su numero de sector e ID y su tipo la parcela
     * 
     * @param sector
     * @param idParcela
     * @param idTipo
     */
    public void fetchSector(int sector, int idParcela, int idTipo) {

        RequestParams params = new RequestParams();

        params.put("sector", String.valueOf(sector));
        params.put("parcela", String.valueOf(idParcela));
        params.put("tipo", String.valueOf(idTipo));

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("sector.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {
                // The sector number, plot id and type select one sector, and its data is
                // transformed into the list carried by SectorInfoEvent.
                List<Object> array = APITransformer.jsonToSector(response);
                EventBus.getDefault().post(new SectorInfoEvent(array));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                try {
                    String status = response.getString("Status");
                    if (status != null && status.toLowerCase().contains("error"))
                        EventBus.getDefault().post(new RequestFailEvent());

                } catch (JSONException e) {

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());

            }
        });
    }

    /**
     * Consigue estado de un sector
     * 
     * @param idPlot
     * @param idType
     * @param sector
     * @param refresh
     */
    public void fetchSectorState(int idPlot, int idType, final int sector,
            final boolean refresh) {

        RequestParams params = new RequestParams();

        params.put("parcela", String.valueOf(idPlot));
        params.put("tipo", String.valueOf(idType));
        params.put("sector", String.valueOf(sector));

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("manualestadosector.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {

                // The sector number is also passed to the transformer, because the reply alone
                // does not say which sector it describes.
                List<Object> array = APITransformer.jsonToSectorState(response,
                        sector);
                // The refresh flag is passed straight through to SectorStateManualEvent, so
                // listeners can tell a refresh from a first load.
                if (refresh)
                    EventBus.getDefault().post(
                            new SectorStateManualEvent(array, true));
                else
                    EventBus.getDefault().post(
                            new SectorStateManualEvent(array, false));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                // Any object reply counts as a failure, whatever it contains.
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });
    }

    public void fetchProgramState(int plotId, int plotType, int programId) {
        // The three-argument form is a first load, with refresh set to false.
        fetchProgramState(plotId, plotType, programId, false);
    }

    /**
     * Consigue estado de un programa
     */
    public void fetchProgramState(int plotId, int plotType, int programId,
            final boolean refresh) {

        RequestParams params = new RequestParams();

        params.put("parcela", String.valueOf(plotId));
        params.put("tipo", String.valueOf(plotType));
        params.put("programa", String.valueOf(programId));

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("manualestadoprograma.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {
                // The array becomes the program state list. When refresh is false, the event uses
                // its one-argument constructor instead of passing false explicitly.
                List<Object> array = APITransformer.jsonToProgramState(response);
                if (refresh) {
                    EventBus.getDefault().post(
                            new ProgramManualStateEvent(array, true));
                } else {
                    EventBus.getDefault().post(
                            new ProgramManualStateEvent(array));
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });
    }

    /**
     * Consigue los programas de la parcela
     * 
     * @param idParcela
     * @param idTipo
     */
    public void fetchPrograms(int idParcela, int idTipo) {

        RequestParams params = new RequestParams();

        params.put("parcela", String.valueOf(idParcela));
        params.put("tipo", String.valueOf(idTipo));

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("programas.php", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                JSONArray arr = null;
                try {
                    // Programs arrive inside an object under "Programas". If that key is missing
                    // or is not an array, the catch posts a failure. Array replies are not
                    // overridden here, so they post nothing.
                    arr = response.getJSONArray("Programas");

                    List<Object> array = APITransformer.jsonToPrograms(arr);
                    EventBus.getDefault().post(new ProgramsEvent(array));
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new RequestFailEvent());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());

            }
        });
    }

    /**
     * Consigue un programa de la parcela en concreto
     * 
     * @param idPrograma
     * @param subprograma
     * @param plot
     */
    public void fetchProgram(final int idPrograma, final int subprograma,
            final Plot plot) {

        RequestParams params = new RequestParams();

        params.put("programa", String.valueOf(idPrograma));

        // The subprogram is sent only for 4000 plots. For every other model it is left out, even
        // when nonzero.
        if (plot.is4000())
            params.put("subprograma", String.valueOf(subprograma));

        params.put("parcela", String.valueOf(plot.getId()));
        params.put("tipo", String.valueOf(plot.getType()));

        // programa4.php is the default endpoint. The checks run in the order 2500, BIT, 5500,
        // 7000, and the first match replaces the default.
        String url = "programa4.php";
        if (plot.is2500())
            url = "programa25.php";
        else if (plot.isBIT())
            url = "programabit.php";
        else if (plot.is5500())
            url = "programa55.php";
        else if (plot.is7000())
            url = "programa7.php";

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {
                // The reply is parsed according to the plot model. 2500 and BIT share one
                // transformer, 4000 has its own, and 5500 and 7000 pass the raw array to their
                // events. A plot of none of these models posts nothing.
                if (plot.is2500() || plot.isBIT()) {
                    List<Object> array = APITransformer
                            .jsonToProgram2500(response);

                    EventBus.getDefault().post(new ProgramInfo2500Event(array));

                } else if (plot.is4000()){

                    List<Object> array = APITransformer
                            .jsonToProgram4000(response);
                
                    EventBus.getDefault().post(new ProgramInfo4000Event(array));

                } else if (plot.is5500()){

                    EventBus.getDefault().post(new ProgramInfo5500Event(response));

                } else if (plot.is7000()){

                    EventBus.getDefault().post(new ProgramInfo7000Event(response));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                // Any object reply with subprograma 0 is parsed as a 4000 subprogram-zero reply,
                // whatever the plot model. A nonzero subprogram posts nothing.
                if (subprograma == 0) {
                    List<Object> array = APITransformer
                            .json4000Sub0(response);

                    EventBus.getDefault().post(new ProgramInfo4000SubEvent(array));

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());

            }
        });
    }

    /**
     * Consigue las alarmas de un dia determinado
     * 
     * @param day
     * @param plotId
     * @param plotType
     * @param lang
     */
    public void fetchProblems(String day, int plotId, int plotType, int lang) {

        RequestParams params = new RequestParams();

        // The day string is sent unchanged, so it must already be in the format the server
        // expects.
        params.put("dia", day);
        params.put("parcela", String.valueOf(plotId));
        params.put("tipo", String.valueOf(plotType));
        params.put("lang", lang);

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("anomalias.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {
                // The array becomes the list of alarms for that day.
                List<Object> problemsList = APITransformer
                        .jsonToProblems(response);
                EventBus.getDefault().post(new ProblemsEvent(problemsList));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                try {
                    // An object that carries Status posts RequestFailEvent whatever its text,
                    // since both branches post it. An object without Status posts nothing, and a
                    // parse error posts a failure.
                    if (response.has("Status")) {
                        String status = response.getString("Status");

                        if (status != null && status.startsWith("Error")) {
                            EventBus.getDefault().post(new RequestFailEvent());
                        } else
                            EventBus.getDefault().post(new RequestFailEvent());

                    }
                } catch (JSONException e) {
                    EventBus.getDefault().post(new RequestFailEvent());
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    String errorResponse, Throwable throwable) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

        });
    }

    /**
     * Consigue los sensores de una parcela
     * 
     * @param idParcela
     * @param idTipo
     */
    public void fetchSensors(int idParcela, int idTipo) {

        RequestParams params = new RequestParams();

        params.put("parcela", String.valueOf(idParcela));
        params.put("tipo", String.valueOf(idTipo));

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("sensores.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {
                // The array is turned into the plot's sensor list by APITransformer.
                List<Object> array = APITransformer.jsonToSensors(response);
                EventBus.getDefault().post(new SensorsEvent(array));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });
    }

    /**
     * Consigue el historial de una parcela
     * 
     * @param idParcela
     * @param idTipo
     * @param day
     */
    public void fetchHistoric(int idParcela, int idTipo, String day) {

        RequestParams params = new RequestParams();

        params.put("parcela", String.valueOf(idParcela));
        params.put("tipo", String.valueOf(idTipo));
        params.put("dia", day);

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("historialsectoresdia.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {
                // The daily sector history array is transformed and posted as
                // HistoricSectorsEvent. Object replies are not overridden, so they post nothing.
                List<Object> array = APITransformer.jsonToHistoric(response);
                EventBus.getDefault().post(new HistoricSectorsEvent(array));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });
    }

    /**
     * Consigue la mezcla de fertilizantes de una parcela
     * 
     * @param plot
     */
    public void fetchMix(Plot plot) {

        RequestParams params = new RequestParams();

        params.put("parcela", String.valueOf(plot.getId()));
        params.put("tipo", String.valueOf(plot.getType()));

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get("mezcla.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {

                try {
                    // Only the first element of a non-empty array becomes the Mix. An empty array
                    // or a parse error posts nothing.
                    if (response.length() > 0) {
                        JSONObject obj = response.getJSONObject(0);
                        Mix mix = new Mix(obj);
                        EventBus.getDefault().post(new MixEvent(mix));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {
                // An object reply is used as the mix directly, so the server may answer in either
                // shape.
                if (response != null) {
                    Mix mix = new Mix(response);
                    EventBus.getDefault().post(new MixEvent(mix));
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });
    }

    /**
     * Consigue el historial de sensores determinado
     * 
     * @param idParcela
     * @param idTipo
     * @param day
     * @param wantsAnalogic
     */
    public void fetchHistoricSensors(int idParcela, int idTipo, String day,
            final boolean wantsAnalogic) {

        RequestParams params = new RequestParams();

        params.put("parcela", String.valueOf(idParcela));
        params.put("tipo", String.valueOf(idTipo));
        params.put("dia", day);

        // The analog endpoint is the default. With wantsAnalogic false, the counters endpoint is
        // used.
        String aux = "historialsensoresanalogicosdia.php";
        if (!wantsAnalogic)
            aux = "historialsensorescontadoresdia.php";

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        get(aux, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {

                // The same flag then picks the transformer and the event type, so the endpoint,
                // the parser and the event always stay matched.
                if (wantsAnalogic) {
                    List<Object> array = APITransformer
                            .jsonToHistoricAnalogic(response);
                    EventBus.getDefault().post(new HistoricSensorsAnalogicEvent(array));
                } else {
                    List<Object> array = APITransformer
                            .jsonToHistoricDigital(response);
                    EventBus.getDefault().post(new HistoricSensorsDigitalEvent(array));
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });
    }

    /**
     * Conisgue los fertilizantes de una parcela
     * 
     * @param plot
     */
    public void fetchFertilizers(final Plot plot) {

        RequestParams params = new RequestParams();

        String token = "YOUR_API_TOKEN";
        params.put("token", token);
        params.put("parcela", String.valueOf(plot.getId()));
        params.put("tipo", String.valueOf(plot.getType()));

        // 7000 is the default endpoint, and only 5500 plots switch. Any other model is also sent
        // to the 7000 endpoint.
        String url = "fertilizacion7.php";
        if (plot.is5500())
            url = "fertilizacion55.php";

        get(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {

                try {
                    if (response.length() > 0) {
                        JSONObject obj = response.getJSONObject(0);
                        FertilizerComplete compFert = new FertilizerComplete(
                                obj);
                        EventBus.getDefault().post(
                                new FertilizerCompleteEvent(compFert));
                    } else {
                        // An empty array posts FertilizerCompleteEvent with null instead of a
                        // failure, so listeners must handle a null FertilizerComplete.
                        EventBus.getDefault().post(new FertilizerCompleteEvent(null));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject response) {

                // An object reply is parsed directly, without the first-element step used for
                // arrays.
                FertilizerComplete compFert = new FertilizerComplete(response);
                EventBus.getDefault().post(new FertilizerCompleteEvent(compFert));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        });
    }

    public void deleteDeviceToken(String url, final Context contexto) {

        // Unlike registerDeviceToken, which reads the stored UUID from Prefs, the identifier here
        // comes from DeviceUtils.
        String imei = DeviceUtils.getImei(contexto);

        RequestParams params = new RequestParams();

        params.put("tipo", "1");

        String token = "YOUR_API_TOKEN";
        params.put("token", token);

        params.put("imei", imei);
        // The path is appended directly to the argument, so url must be a base ending in a slash.
        // For example, "base/" becomes "base/" followed by the fixed service segment, "v3/" and
        // the notifications path.
        url += "agronic/v3/notificaciones/eliminardispositivo.php";

        // getBasic sends to url exactly as built above, bypassing getAbsoluteUrl and BASE_URL, so
        // the host comes entirely from the caller.
        getBasic(url, params, new JsonHttpResponseHandler() {
            // All callbacks are empty, so removal posts no event and its result cannot be observed
            // through the bus.
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONArray response) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse) {
            }

        });
    }

    /**
     * Desactiva del servidor el token del dispositivo
     * 
     * @param token
     * @param c
     */
    public void logout(String token, Context c) {

        // Logout registers the same device token with activo set to 0, so the server keeps the
        // device but marks it inactive.
        registerDeviceToken(token, c, 0);
    }

    /**
     * Registra el token del dispositivo y lo activa en el servidor
     * 
     * @param token
     * @param c
     */
    public void registerDeviceToken(final String token, final Context c) {

        // The two-argument form registers the token as active, with activo set to 1.
        registerDeviceToken(token, c, 1);
    }

    /**
     * Registra el token del dispositivo en el servidor y si este queda activo o
     * no
     * 
     * @param token
     */
    public void registerDeviceToken(final String token, final Context c,
            int activate) {

        // The stored UUID is sent under "imei". When nothing has been stored yet, the default
        // empty string is sent instead.
        String miUUIDAux = Prefs.getString(
                com.gallalix.progres.agronic.constants.Constants.PREFS_UUID, "");

        RequestParams params = new RequestParams();

        params.put("dispositivo", token);
        // The user id comes from UserManager's static field, so the user must be known before
        // registering.
        params.put("usuario", String.valueOf(UserManager.user));
        params.put("tipo", "1");
        // Carries the activation flag chosen by the overloads: 1 to register, 0 on logout.
        params.put("activo", String.valueOf(activate));
        params.put("imei", miUUIDAux);

        String tokenBase = "YOUR_API_TOKEN";
        params.put("token", tokenBase);

        String lang = String.valueOf(LangUtils.getLanguageAPI(c));
        params.put("lang", lang);

        String name = "";
        try {
            // Maker and model are joined with a hyphen and form-encoded, so maker "Maker" and
            // model "Model 5" become "Maker-Model+5". If encoding fails, name stays empty.
            name = URLEncoder.encode(
                    String.valueOf(Build.MANUFACTURER + "-" + Build.MODEL),
                    "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }

        params.put("nombre", name);

        try {
            // Reads this app's own version name from the package manager. If the package cannot be
            // found, the parameter is simply left out.
            params.put("versionapp", c.getPackageManager()
                    .getPackageInfo(c.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        params.put("versionso", String.valueOf(Build.VERSION.RELEASE));

        get("notificaciones/registrardispositivo.php", params,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                            JSONArray response) {
                        // Outcomes are only logged. No event is posted, so callers are not told
                        // whether registration succeeded.
                        Log.d("AgronicAPP", "Device registered!");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            Throwable throwable, JSONArray errorResponse) {
                        Log.d("AgronicAPP", "onFailure registering token device");

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            Throwable throwable, JSONObject errorResponse) {
                        Log.d("AgronicAPP", "onFailure registering token device");

                    }

                });
    }

    public void setManualService(ManualService service) {
        // Only stores the service, replacing any previous one. The request methods above do not
        // read it.
        this.manualService = service;

    }

    /**
     * Maps keys "p1" to "p8" to the eight arguments in order, so generateParamsForOrders(5, 0, 0,
     * 0, 0, 0, 0, 1) gives p1 = 5 and p8 = 1. Being a HashMap, it keeps no iteration order.
     */
    public static Map<String, Integer> generateParamsForOrders(int p1, int p2,
            int p3, int p4, int p5, int p6, int p7, int p8) {
        Map<String, Integer> params = new HashMap<String, Integer>();
        params.put("p1", p1);
        params.put("p2", p2);
        params.put("p3", p3);
        params.put("p4", p4);
        params.put("p5", p5);
        params.put("p6", p6);
        params.put("p7", p7);
        params.put("p8", p8);

        return params;
    }
}
