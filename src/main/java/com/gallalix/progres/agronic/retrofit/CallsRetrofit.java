/*
 * Retrofit service contract for the backend's PHP endpoints. Each method resolves its path against
 * the base URL given to Retrofit and sends its arguments as query-string parameters, POST methods
 * included. Calls come back unexecuted, and their JSON replies are mapped to the model types by
 * whatever converter the Retrofit instance carries.
 */
package com.gallalix.progres.agronic.retrofit;

import com.gallalix.progres.agronic.model.Crop;
import com.gallalix.progres.agronic.model.CropProgram;
import com.gallalix.progres.agronic.model.NewPlot;
import com.gallalix.progres.agronic.model.Pivot;
import com.gallalix.progres.agronic.model.PivotEdit;
import com.gallalix.progres.agronic.model.PivotStatus;
import com.gallalix.progres.agronic.model.Status;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CallsRetrofit {

    @POST("cultivos.php")
    Call<List<Crop>> getCrops(@Query("token") String token, @Query("usuario") int usuario);

    /**
     * Shares its path with setIrrigationValueCrop; the two differ only in HTTP method and the
     * extra valor parameter.
     */
    @GET("cultivoprogramacion.php")
    Call<List<CropProgram>> getIrrigationCrop(@Query("token") String token, @Query("usuario") int usuario, @Query("cultivo") int cultivo);

    @POST("parcelas.php")
    Call<List<NewPlot>> getPlots(@Query("token") String token, @Query("usuario") int usuario, @Query("cultivo") int cultivo);

    @POST("cultivoprogramacion.php")
    Call<List<CropProgram>> setIrrigationValueCrop(@Query("token") String token,
                                                   @Query("usuario") int usuario, @Query("cultivo") int cultivo, @Query("valor") int valor);

    /**
     * The Java parameter key is sent as the token query parameter. Query parameters appear in the
     * URL in the order of the method's parameters.
     */
    @GET("pivotconsultar.php")
    Call<Pivot> getPivot(@Query("tipo") int tipo, @Query("pivot") int pivot, @Query("token") String key, @Query("lang") int lang, @Query("parcela") int parcela);

    @GET("pivots.php")
    Call<List<PivotStatus>> getStatusPivots(@Query("tipo") int tipo, @Query("token") String token, @Query("parcela") int parcela);

    @GET("pivoteditar.php")
    Call<PivotEdit> getPivotEdit(@Query("tipo") int tipo, @Query("pivot") int pivot, @Query("token") String token, @Query("parcela") int parcela);

    /**
     * This is the only call with a request body: the PivotEdit is serialized by the converter,
     * while the other values stay in the query string.
     */
    @POST("pivotguardar.php")
    Call<Status> postPivotGuardar(@Query("tipo") int tipo, @Query("pivot")int pivot, @Query("token") String token, @Query("parcela") int parcela, @Body PivotEdit body);
}
