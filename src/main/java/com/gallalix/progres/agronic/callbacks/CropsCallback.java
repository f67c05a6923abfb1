/*
 * Turns the crop list response into events on the default EventBus: a CropsEvent carrying the
 * list, or a RequestFailEvent when the call fails.
 */
package com.gallalix.progres.agronic.callbacks;

import com.gallalix.bus.CropsEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.model.Crop;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CropsCallback implements Callback<List<Crop>> {

    @Override
    public void onResponse(Call<List<Crop>> call, Response<List<Crop>> response) {
        // Starts empty, so a CropsEvent is still posted when the body is empty or reading it
        // throws, as a null body does; in that case RequestFailEvent is posted first.
        List<Crop> listCrop=new ArrayList<Crop>();
        try {
            if (response.body().size()>0)
            {
                listCrop=  response.body() ;
            }
        }catch (Exception e)
        {
            EventBus.getDefault().post(new RequestFailEvent());
        }
        EventBus.getDefault().post(new CropsEvent(listCrop));

    }

    @Override
    public void onFailure(Call<List<Crop>> call, Throwable t) {
        EventBus.getDefault().post(new RequestFailEvent());
    }
}
