/*
 * Turns the response for a list of crop programs into bus events. It posts a CropIrrigationEvent
 * carrying the list, plus a RequestFailEvent when the call fails or the body cannot be read.
 */
package com.gallalix.progres.agronic.callbacks;

import com.gallalix.bus.CropIrrigationEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.model.CropProgram;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IrrigationCallback implements Callback<List<CropProgram>> {

    @Override
    public void onResponse(Call<List<CropProgram>> call, Response<List<CropProgram>> response) {

        // Default result. A null body makes size() throw, so RequestFailEvent is posted and
        // CropIrrigationEvent then still goes out with this empty list.
        List<CropProgram> listCrop=new ArrayList<CropProgram>();
        try {
            if (response.body().size()>0)
            {
                listCrop=  response.body() ;
            }
        }catch (Exception e)
        {
            EventBus.getDefault().post(new RequestFailEvent());
        }
        EventBus.getDefault().post(new CropIrrigationEvent(listCrop));

    }

    @Override
    public void onFailure(Call<List<CropProgram>> call, Throwable t) {
        EventBus.getDefault().post(new RequestFailEvent());
    }
}
