/*
 * Reports whether a pivot post succeeded as a PivotPostEvent flag on the default EventBus, and
 * pairs any false flag with a RequestFailEvent.
 */
package com.gallalix.progres.agronic.callbacks;

import com.gallalix.bus.PivotPostEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.model.Status;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PivotsPostCallback implements Callback<Status> {

    @Override
    public void onResponse(Call<Status> call, Response<Status> response) {
        try {
            // Only an exact "Ok" posts true, and any other status posts nothing. A null status
            // makes equals throw, which posts false and RequestFailEvent.
            if (response.body() != null && response.body().getStatus().equals("Ok")) {
                EventBus.getDefault().post(new PivotPostEvent(true));
            }
        }catch (Exception e){
            EventBus.getDefault().post(new PivotPostEvent(false));
            EventBus.getDefault().post(new RequestFailEvent());
        }
    }

    @Override
    public void onFailure(Call<Status> call, Throwable t) {
        EventBus.getDefault().post(new RequestFailEvent());
        EventBus.getDefault().post(new PivotPostEvent(false));
    }
}
