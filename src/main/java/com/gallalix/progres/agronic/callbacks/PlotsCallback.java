/*
 * Posts the received plot list as a NewPlotsEvent on the default EventBus, or a RequestFailEvent
 * when the call fails.
 */
package com.gallalix.progres.agronic.callbacks;

import com.gallalix.bus.NewPlotsEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.model.NewPlot;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlotsCallback implements Callback<List<NewPlot>> {

    @Override
    public void onResponse(Call<List<NewPlot>> call, Response<List<NewPlot>> response) {
        try {
            // An empty list posts no event at all, while a null body makes size() throw and so
            // posts RequestFailEvent.
            if (response.body().size()>0) {
                List<NewPlot> c = response.body();
                EventBus.getDefault().post(new NewPlotsEvent(c));
            }
        }catch (Exception e) {
            EventBus.getDefault().post(new RequestFailEvent());
        }
    }

    @Override
    public void onFailure(Call<List<NewPlot>> call, Throwable t) {
        EventBus.getDefault().post(new RequestFailEvent());
    }

}
