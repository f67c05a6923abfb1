/*
 * Facade that builds a fresh Retrofit client for every request, pointed at the host currently held
 * by AgronicIPUtils, and returns the unexecuted Call from CallsRetrofit. Because the host is read
 * on each call, a host change takes effect on the next request. Callers must execute or enqueue
 * the returned Call themselves.
 */
package com.gallalix.progres.agronic.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gallalix.progres.agronic.model.Crop;
import com.gallalix.progres.agronic.model.CropProgram;
import com.gallalix.progres.agronic.model.NewPlot;
import com.gallalix.progres.agronic.model.Pivot;
import com.gallalix.progres.agronic.model.PivotEdit;
import com.gallalix.progres.agronic.model.PivotStatus;
import com.gallalix.progres.agronic.model.Status;
import com.gallalix.progres.agronic.utils.AgronicIPUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    /**
     * Lenient mode lets this shared Gson accept relaxed JSON from the server, such as unquoted
     * names or single-quoted strings, instead of failing.
     */
    Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    /**
     * Retrofit rejects a base URL that does not end with a slash by throwing
     * IllegalArgumentException. Relative paths such as cultivos.php are resolved against this URL.
     */
    public CallsRetrofit setUpRetrofit(String ip){
        return new Retrofit.Builder()
                .baseUrl(ip)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(CallsRetrofit.class);
    }
    /**
     * Every wrapper repeats the same host lookup and client build, so no client or service
     * instance is cached between calls.
     */
    public Call<List<Crop>> getCultivos(String token, int usuario) {
        String ip = AgronicIPUtils.shared().host();
        CallsRetrofit retrofit = setUpRetrofit(ip);
        return retrofit.getCrops(token, usuario);
    }

    public Call<List<NewPlot>> getPlots(String token, int usuario, int cultivo) {
        String ip = AgronicIPUtils.shared().host();
        CallsRetrofit retrofit = setUpRetrofit(ip);
        return retrofit.getPlots(token, usuario, cultivo);
    }

    public Call<List<CropProgram>> setIrrigationValueCrop(String token, int usuario, int cultivo, int valor) {
        String ip = AgronicIPUtils.shared().host();
        CallsRetrofit retrofit = setUpRetrofit(ip);
        return retrofit.setIrrigationValueCrop(token, usuario, cultivo, valor);
    }

    /**
     * Arguments arrive as tipo, pivot, lang, token, parcela and are reordered to the interface's
     * tipo, pivot, token, lang, parcela; keep both orders in mind when changing either signature.
     */
    public Call<Pivot> getPivot(int tipo, int pivot, int lang, String token, int parcela){
        String ip = AgronicIPUtils.shared().host();
        CallsRetrofit retrofit = setUpRetrofit(ip);
        return retrofit.getPivot(tipo, pivot, token, lang, parcela);
    }

    public Call<List<PivotStatus>> getStatusPivots(int tipo, String token, int parcela) {
        String ip = AgronicIPUtils.shared().host();
        CallsRetrofit retrofit = setUpRetrofit(ip);
        return retrofit.getStatusPivots(tipo, token, parcela);
    }

    public Call<PivotEdit> getPivotEdit(int tipo, int pivot, String token, int parcela) {
        String ip = AgronicIPUtils.shared().host();
        System.out.println(ip);
        CallsRetrofit retrofit = setUpRetrofit(ip);
        return retrofit.getPivotEdit(tipo, pivot, token, parcela);
    }

    public Call<Status> postPivotGuardar(int tipo, int pivot, String token, int parcela,PivotEdit pivotEdit) {
        String ip = AgronicIPUtils.shared().host();
        CallsRetrofit retrofit = setUpRetrofit(ip);
        return retrofit.postPivotGuardar(tipo, pivot, token, parcela, pivotEdit);
    }

}
