package com.gallalix.progres.agronic.callbacks;

import com.gallalix.bus.PivotStatusEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.model.PivotStatus;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PivotStatusCallback implements Callback<List<PivotStatus>> {

    /**
     * Only a non-null body is posted, and an empty list is still posted. A null body posts no
     * status event; a RequestFailEvent is posted instead.
     */
    @Override
    public void onResponse(Call<List<PivotStatus>> call, Response<List<PivotStatus>> response) {
        try {
            if(response.body() != null) {
                List<PivotStatus> c = response.body();
                if (c != null) {
                    EventBus.getDefault().post(new PivotStatusEvent(c));
                }
            } else {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        }catch (Exception e) {
            EventBus.getDefault().post(new RequestFailEvent());
        }
    }

    @Override
    public void onFailure(Call<List<PivotStatus>> call, Throwable t) {
        EventBus.getDefault().post(new RequestFailEvent());
    }

}
