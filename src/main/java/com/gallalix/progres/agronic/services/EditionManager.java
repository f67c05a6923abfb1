/*
 * Sends program, sector, sensor and nebulization edits to the server, and keeps the edit in
 * progress in one lazily created shared instance. Screens store pending edits through the setters.
 * A send method then reads them, together with the plot selected in SelectionsManager, builds
 * query parameters or a JSON body, and issues the request. Relative endpoint names go through
 * getAbsoluteUrl and the shared static client, while sendEdit5500 and sendEdit7000 build full URLs
 * and post with a fresh client. Handlers that inspect the reply choose a success or failure toast
 * from its "Status" field.
 */
package com.gallalix.progres.agronic.services;

import android.content.Context;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.ProgramEdition;
import com.gallalix.progres.agronic.model.Sensor;
import com.gallalix.progres.agronic.model.programs.ProgramEdit5500;
import com.gallalix.progres.agronic.model.programs.ProgramEdit7000;
import com.gallalix.progres.agronic.model.programs.ProgramNebuEdit7000;
import com.gallalix.progres.agronic.utils.SecurityUtils;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditionManager {

  /**
   * Created on the first getInstance call and then returned to every caller, so all screens share
   * the edit state below.
   */
  private static EditionManager instance;
  /**
   * Shared by get and post; sendEdit5500 and sendEdit7000 create their own clients instead.
   */
  private static AsyncHttpClient client = new AsyncHttpClient();
  /**
   * Pending edits that sendEdit5500 and sendEdit7000 read. Each must be set before its sender is
   * called, or that sender dereferences null.
   */
  private ProgramEdit5500 edit5500;
  private ProgramEdit7000 edit7000;
  /**
   * sendEdit2500 and sendEdit4000 clear this before their request is sent, and cancelEdition
   * clears it too, so it never waits for a server reply.
   */
  private boolean editing;

  /**
   * Edition held between savingEditionChange and currentEditionChange; cancelEdition resets it to
   * null.
   */
  private ProgramEdition program_editing;

  public static EditionManager getInstance() {
    if (instance == null) {
      instance = new EditionManager();
    }
    return instance;
  }

  /**
   * Prefixes the base URL, and adds "agronic/v3/" only when the path does not already contain
   * "agronic/" followed by a word character. For example, "guardarsensor.php" becomes base +
   * "agronic/v3/guardarsensor.php", while "agronic/v3/guardarprograma4.php" matches and is
   * appended unchanged.
   */
  private static String getAbsoluteUrl(String relativeUrl) {
    // matches() must cover the whole string, so the leading and trailing ".*" let "agronic/" sit
    // anywhere. The \b after the slash requires a word character to follow it, and the \b before
    // it requires a start or a non-word character to precede it.
    Pattern pattern = Pattern.compile(".*\\bagronic/\\b.*");
    Matcher matcher = pattern.matcher(relativeUrl);

    if (matcher.matches()) {
      return APIService.getBaseUrl() + relativeUrl;
    } else {
      return APIService.getBaseUrl() + "agronic/v3/" + relativeUrl;
    }
  }

  /**
   * Resolves the relative path with getAbsoluteUrl and sends params as a query on the shared
   * client; the handler receives the reply asynchronously.
   */
  public static void get(String url, com.loopj.android.http.RequestParams params, JsonHttpResponseHandler responseHandler) {
    // Parameters are not logged because they carry the access token
    System.out.println(getAbsoluteUrl(url));
    client.get(getAbsoluteUrl(url), params, responseHandler);
  }

  /**
   * Resolves the path the same way as get, but the params go in a POST body.
   */
  public static void post(String url, com.loopj.android.http.RequestParams params, JsonHttpResponseHandler responseHandler) {
    client.post(getAbsoluteUrl(url), params, responseHandler);
  }

  public void setEdit5500(ProgramEdit5500 edition) {
    this.edit5500 = edition;
  }

  public void setEdit7000(ProgramEdit7000 edition) {
    this.edit7000 = edition;
  }

  public ProgramEdit5500 currentEdition5500() {
    return this.edit5500;
  }

  public ProgramEdit7000 currentEdition7000() {
    return this.edit7000;
  }

  public void setEditing(boolean boolValue) {
    this.editing = boolValue;
  }

  public boolean isEditing() {
    return this.editing;
  }

  /**
   * Returns the edition last stored by savingEditionChange, or null before any save and after
   * cancelEdition.
   */
  public ProgramEdition currentEditionChange() {
    return program_editing;
  }

  /**
   * Has the same effect as setEdit5500; both simply replace the pending edit.
   */
  public void updateEdit5500(ProgramEdit5500 edition) {
    this.edit5500 = edition;
  }

  public void updateEdit7000(ProgramEdit7000 edition) {
    this.edit7000 = edition;
  }

  public void savingEditionChange(ProgramEdition edition) {
    this.program_editing = edition;
  }

  /**
   * Ends an edit session by clearing the saved edition, the editing flag and the pending 5500
   * edit; the pending 7000 edit keeps its value.
   */
  public void cancelEdition() {
    this.program_editing = null;
    this.editing = false;
    this.edit5500 = null;
  }

  /**
   * Saves a sensor's name for the plot selected in SelectionsManager, which must be set. A success
   * toast appears only when "Status" equals "ok" in any letter case, and a failure toast appears
   * for any other status. Nothing is shown when the reply is null or lacks "Status", when it is an
   * array, or when the request fails.
   */
  public void sendSensorName(final Context context, Sensor sensor) {

    com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
    params.put("token", "<API_TOKEN>");
    params.put("nombre", sensor.getName());
    params.put("tiposensor", sensor.getTypeNumber());
    params.put("sensor", sensor.getNumber());
    // Plot id and type come from the current selection, not from the sensor object.
    params.put("parcela", String.valueOf(SelectionsManager.getInstance().currentPlot().getId()));
    params.put("tipo", String.valueOf(SelectionsManager.getInstance().currentPlot().getType()));

    get("guardarsensor.php", params, new JsonHttpResponseHandler() {

      @Override
      public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
          if (response != null) {
            if (response.has("Status")) {
              if (response.getString("Status").equalsIgnoreCase("ok"))
                Toast.makeText(context, context.getString(R.string.accion_exito), Toast.LENGTH_SHORT).show();
              else
                Toast.makeText(context, context.getString(R.string.accion_fallo), Toast.LENGTH_SHORT).show();
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
      }

    });

  }

  /**
   * Saves a sector's name and coordinates; latitude and longitude are passed through as the
   * caller's strings without parsing. Reply handling matches sendSensorName.
   */
  public void sendSectorEdit(final Context context, int sectorNumber, String sectorName, String latitude,
                             String longitude) {

    RequestParams params = new RequestParams();
    params.put("token", "<API_TOKEN>");
    params.put("sector", String.valueOf(sectorNumber));
    params.put("nombre", sectorName);
    params.put("latitud", latitude);
    params.put("longitud", longitude);
    params.put("parcela", String.valueOf(SelectionsManager.getInstance().currentPlot().getId()));
    params.put("tipo", String.valueOf(SelectionsManager.getInstance().currentPlot().getType()));

    get("guardarsector.php", params, new JsonHttpResponseHandler() {

      @Override
      public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
          if (response != null) {
            if (response.has("Status")) {
              if (response.getString("Status").equalsIgnoreCase("ok"))
                Toast.makeText(context, context.getString(R.string.accion_exito), Toast.LENGTH_SHORT).show();
              else
                Toast.makeText(context, context.getString(R.string.accion_fallo), Toast.LENGTH_SHORT).show();

            }
          }

        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        System.out.println(2);
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        System.out.println(3);
      }

    });

  }

  /**
   * Stamps the pending 5500 edit with pos as its ID and with the current plot's id, then posts its
   * JSON form as the request body. The URL is built directly with API_VERSION rather than through
   * getAbsoluteUrl, and the empty handlers give the user no feedback on the result.
   */
  public void sendEdit5500(int pos, Context context) {

    // These setters change the stored edit object, so the ID and plot id stay on it after the
    // call.
    edit5500.setID(pos);
    edit5500.setIDKEquipo(SelectionsManager.getInstance().currentPlot().getId());

    String json = edit5500.toJSON();

    StringEntity entity = null;
    try {
      entity = new StringEntity(json);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    // Prints the whole JSON body to standard output.
    System.out.println(json);

    AsyncHttpClient client = new AsyncHttpClient();
    // The body is sent with content type application/json.
    client.post(context, APIService.getBaseUrl() + "agronic/" + APIService.API_VERSION + "guardarprograma55.php",
            entity, "application/json", new JsonHttpResponseHandler() {

      @Override
      public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
      }

    });

  }

  /**
   * Follows the same flow as sendEdit5500 for the pending 7000 edit, but the path is fixed to
   * "agronic/v3/guardarprograma7.php" and the body is not printed.
   */
  public void sendEdit7000(int pos, Context context) {

    edit7000.setID(pos);
    edit7000.setIDKEquipo(SelectionsManager.getInstance().currentPlot().getId());

    String json = edit7000.toJSON();

    StringEntity entity = null;

    try {
      entity = new StringEntity(json);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    AsyncHttpClient client = new AsyncHttpClient();
    client.post(context, APIService.getBaseUrl() + "agronic/v3/guardarprograma7.php", entity, "application/json",
            new JsonHttpResponseHandler() {

              @Override
              public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

              }

              @Override
              public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

              }

              @Override
              public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

              }

            });
  }

  /**
   * Sends a 2500 or BIT program edit as query parameters. The editing flag is cleared first, so it
   * is false even if the request later fails. Unlike the other senders, a non-"ok" status also
   * posts a RequestFailEvent on the default EventBus before the failure toast.
   */
  public void sendEdit2500(ProgramEdition edition, final Context context) {

    setEditing(false);

    com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
    String url = "";

    params.put("token", "<API_TOKEN>");
    params.put("nombre", edition.getNombre());
    params.put("parcela", String.valueOf(edition.getPlotID()));
    params.put("programa", String.valueOf(edition.getProgram()));
    params.put("subprograma", String.valueOf(edition.getSubprogam()));
    params.put("tipoprogramacion", String.valueOf(edition.getProgramationType()));
    params.put("factormanual", String.valueOf(edition.getManualFactor()));
    params.put("lunes", String.valueOf(edition.getMonday()));
    params.put("martes", String.valueOf(edition.getTuesday()));
    params.put("miercoles", String.valueOf(edition.getWednesday()));
    params.put("jueves", String.valueOf(edition.getThursday()));
    params.put("viernes", String.valueOf(edition.getFriday()));
    params.put("sabado", String.valueOf(edition.getSaturday()));
    params.put("domingo", String.valueOf(edition.getSunday()));
    params.put("factormanual", String.valueOf(edition.getManualFactor()));
    // Day frequency here comes from getStartDays, while sendEdit4000 uses getFreqDays.
    params.put("diasfrecuencia", String.valueOf(edition.getStartDays()));

    int inicio = edition.getStart();
    // When sequential mode 99 is on and an inicio99 value is present, the programming type becomes
    // 1 if that value starts with "99" (e.g. "9915") and 0 otherwise (e.g. "1530"). This changes
    // the edition object itself and leaves the start value read above untouched.
    if (edition.getSecuencial99() == 1 && edition.getInicio99Value() != null) {
      if (edition.getInicio99Value().startsWith("99"))
        edition.setProgramationType(1);
      else
        edition.setProgramationType(0);
    }

    params.put("inicio", String.valueOf(inicio));

    params.put("activaciones", String.valueOf(edition.getNumberActivations()));
    params.put("activacionesfrec", String.valueOf(edition.getActivationsFreq()));
    params.put("valor", edition.getValue());
    // Sectors 1 to 12 are all sent, one parameter each.
    params.put("sector1", String.valueOf(edition.getSectorValue(1)));
    params.put("sector2", String.valueOf(edition.getSectorValue(2)));
    params.put("sector3", String.valueOf(edition.getSectorValue(3)));
    params.put("sector4", String.valueOf(edition.getSectorValue(4)));
    params.put("sector5", String.valueOf(edition.getSectorValue(5)));
    params.put("sector6", String.valueOf(edition.getSectorValue(6)));
    params.put("sector7", String.valueOf(edition.getSectorValue(7)));
    params.put("sector8", String.valueOf(edition.getSectorValue(8)));
    params.put("sector9", String.valueOf(edition.getSectorValue(9)));
    params.put("sector10", String.valueOf(edition.getSectorValue(10)));
    params.put("sector11", String.valueOf(edition.getSectorValue(11)));
    params.put("sector12", String.valueOf(edition.getSectorValue(12)));
    params.put("tiempomax", String.valueOf(edition.getTiempoMax()));
    // Each of the eight fertilizer values is converted by fertilizerServerValue before sending.
    params.put("fert1", String.valueOf(edition.fertilizerServerValue(edition.fertilizerValue(1))));
    params.put("fert2", String.valueOf(edition.fertilizerServerValue(edition.fertilizerValue(2))));
    params.put("fert3", String.valueOf(edition.fertilizerServerValue(edition.fertilizerValue(3))));
    params.put("fert4", String.valueOf(edition.fertilizerServerValue(edition.fertilizerValue(4))));
    params.put("fert5", String.valueOf(edition.fertilizerServerValue(edition.fertilizerValue(5))));
    params.put("fert6", String.valueOf(edition.fertilizerServerValue(edition.fertilizerValue(6))));
    params.put("fert7", String.valueOf(edition.fertilizerServerValue(edition.fertilizerValue(7))));
    params.put("fert8", String.valueOf(edition.fertilizerServerValue(edition.fertilizerValue(8))));
    params.put("secuencial99", String.valueOf(edition.getSecuencial99()));
    // tipoinicio reads the programming type after the adjustment above, but tipoprogramacion was
    // turned into a string before it, so the two can differ when sequential mode 99 changed it.
    params.put("tipoinicio", String.valueOf(edition.getProgramationType()));
    params.put("postriego", String.valueOf(edition.getPostRiego()));
    params.put("preriego", String.valueOf(edition.getPreRiego()));

    // BIT plots send two extra fertilizer fields and use their own endpoint. Both paths already
    // contain "agronic/", so getAbsoluteUrl leaves them as given.
    if (SelectionsManager.getInstance().currentPlot().isBIT()) {
      params.put("valorfert", edition.getBitFertValue());
      params.put("tiempomaxfert", String.valueOf(edition.getBitFertTimeValue()));
      url = "agronic/v3/guardarprogramabit.php";
    } else {
      url = "agronic/v3/guardarprograma25.php";
    }

    get(url, params, new JsonHttpResponseHandler() {

      // A reply without "Status" gives neither a toast nor an event.
      @Override
      public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
          if (response != null) {

            if (response.has("Status")) {
              if (response.getString("Status").equalsIgnoreCase("ok"))
                Toast.makeText(context, context.getString(R.string.accion_exito), Toast.LENGTH_SHORT).show();
              else {
                EventBus.getDefault().post(new RequestFailEvent());
                Toast.makeText(context, context.getString(R.string.accion_fallo), Toast.LENGTH_SHORT).show();
              }
            }
          }

        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        System.out.println(2);
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        System.out.println(3);
      }

    });

  }

  /**
   * Sends a 4000 program or subprogram edit as query parameters, clearing the editing flag before
   * sending. A subprogram number of 0 selects the program endpoint, and any other number selects
   * the subprogram endpoint.
   */
  public void sendEdit4000(ProgramEdition edition, final Context context) {

    setEditing(false);

    com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
    String url = "";

    if (edition.getSubprogam() == 0) {
      // The token is generated from the endpoint path followed by the current plot id, e.g.
      // "/agronic/guardarprograma4.php17" for plot 17.
      params.put(
              "token",
              SecurityUtils.generateToken("/agronic/guardarprograma4.php"
                      + String.valueOf(SelectionsManager.getInstance().currentPlot().getId())));
      params.put("preriego", String.valueOf(edition.getPreRiego()));
      params.put("postriego", String.valueOf(edition.getPostRiego()));
      url = "agronic/v3/guardarprograma4.php";
    } else {
      params.put(
              "token",
              SecurityUtils.generateToken("/agronic/guardarsubprograma4.php"
                      + String.valueOf(SelectionsManager.getInstance().currentPlot().getId())));
      url = "agronic/v3/guardarsubprograma4.php";
    }

    params.put("token", "<API_TOKEN>");
    params.put("nombre", edition.getNombre());
    params.put("parcela", String.valueOf(edition.getPlotID()));
    params.put("programa", String.valueOf(edition.getProgram()));
    params.put("subprograma", String.valueOf(edition.getSubprogam()));
    params.put("tipoprogramacion", String.valueOf(edition.getProgramationType()));
    params.put("lunes", String.valueOf(edition.getMonday()));
    params.put("martes", String.valueOf(edition.getTuesday()));
    params.put("miercoles", String.valueOf(edition.getWednesday()));
    params.put("jueves", String.valueOf(edition.getThursday()));
    params.put("viernes", String.valueOf(edition.getFriday()));
    params.put("sabado", String.valueOf(edition.getSaturday()));
    params.put("domingo", String.valueOf(edition.getSunday()));
    params.put("factormanual", String.valueOf(edition.getManualFactor()));
    params.put("diasfrecuencia", String.valueOf(edition.getFreqDays()));

    params.put("inicio", String.valueOf(edition.getStart()));
    params.put("activaciones", String.valueOf(edition.getActvations()));
    params.put("activacionesfrec", String.valueOf(edition.getActivationsFreq()));
    // The irrigation value goes through irrigationServerValue, unlike the plain getValue sent by
    // sendEdit2500.
    params.put("valor", edition.irrigationServerValue(edition.getIrrigationValue()));
    params.put("sector1", String.valueOf(edition.getSectorValue(1)));
    params.put("sector2", String.valueOf(edition.getSectorValue(2)));
    params.put("sector3", String.valueOf(edition.getSectorValue(3)));
    params.put("sector4", String.valueOf(edition.getSectorValue(4)));
    params.put("sector5", String.valueOf(edition.getSectorValue(5)));
    params.put("sector6", String.valueOf(edition.getSectorValue(6)));
    params.put("sector7", String.valueOf(edition.getSectorValue(7)));
    params.put("sector8", String.valueOf(edition.getSectorValue(8)));
    params.put("sector9", String.valueOf(edition.getSectorValue(9)));
    params.put("sector10", String.valueOf(edition.getSectorValue(10)));
    params.put("sector11", String.valueOf(edition.getSectorValue(11)));
    params.put("sector12", String.valueOf(edition.getSectorValue(12)));
    params.put("tiempomax", String.valueOf(edition.getTiempoMax()));
    params.put("fert1", String.valueOf(edition.fertilizerServerValue(edition.fertilizerValue(1))));
    params.put("fert2", String.valueOf(edition.fertilizerServerValue(edition.fertilizerValue(2))));
    params.put("fert3", String.valueOf(edition.fertilizerServerValue(edition.fertilizerValue(3))));
    params.put("fert4", String.valueOf(edition.fertilizerServerValue(edition.fertilizerValue(4))));
    params.put("fert5", String.valueOf(edition.fertilizerServerValue(edition.fertilizerValue(5))));
    params.put("fert6", String.valueOf(edition.fertilizerServerValue(edition.fertilizerValue(6))));
    params.put("fert7", String.valueOf(edition.fertilizerServerValue(edition.fertilizerValue(7))));
    params.put("fert8", String.valueOf(edition.fertilizerServerValue(edition.fertilizerValue(8))));
    // preriego and postriego are put here for programs and subprograms alike.
    params.put("preriego", String.valueOf(edition.getPreRiego()));
    params.put("postriego", String.valueOf(edition.getPostRiego()));

    get(url, params, new JsonHttpResponseHandler() {

      @Override
      public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
          if (response != null) {

            if (response.has("Status")) {
              if (response.getString("Status").equalsIgnoreCase("ok"))
                Toast.makeText(context, context.getString(R.string.accion_exito), Toast.LENGTH_SHORT).show();
              else
                Toast.makeText(context, context.getString(R.string.accion_fallo), Toast.LENGTH_SHORT).show();
            }
          }

        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        System.out.println(2);
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        System.out.println(3);

      }

    });

  }

  /**
   * Saves a 7000 nebulization setting after reducing temperature and humidity to digits and dots;
   * getTemp and getHum must not return null. Reply handling matches sendSensorName.
   */
  public void saveNebu7000(ProgramNebuEdit7000 edition, final Context context) {

    // removing everything but digits and dots from temperature and humidity.

    String temp = edition.getTemp();
    String hum = edition.getHum();
    // A decimal comma becomes a dot, then units and signs are dropped, so "23,5ºC" becomes "23.5"
    // and "-2" becomes "2". Text with no digits or dots becomes an empty string, and several dots
    // are kept as they are.
    String temperature = temp.replace(",", ".").replaceAll("[^0-9.]", "");
    String humidity = hum.replace(",", ".").replaceAll("[^0-9.]", "");

    com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
    params.put("token", "<API_TOKEN>");
    // Plot id and type are put as returned, without the String conversion the other senders apply.
    params.put("parcela", SelectionsManager.getInstance().currentPlot().getId());
    params.put("tipo", SelectionsManager.getInstance().currentPlot().getType());
    params.put("nebulizacion", edition.getNebulization());
    params.put("nombre", edition.getName());
    params.put("temperatura", temperature);
    params.put("humedad", humidity);

    get("guardarnebulizacion.php", params, new JsonHttpResponseHandler() {

      @Override
      public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
          if (response != null) {

            if (response.has("Status")) {
              if (response.getString("Status").equalsIgnoreCase("ok"))
                Toast.makeText(context, context.getString(R.string.accion_exito), Toast.LENGTH_SHORT).show();
              else
                Toast.makeText(context, context.getString(R.string.accion_fallo), Toast.LENGTH_SHORT).show();
            }
          }

        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {

      }

    });

  }

}
