/*
 * Reports the result of a pivot edit request on the default EventBus. A PivotEdit body is wrapped
 * in a PivotEditEvent, and any other outcome becomes a RequestFailEvent.
 */
package com.gallalix.progres.agronic.callbacks;

import com.gallalix.bus.PivotEditEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.model.PivotEdit;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PivotsEditCallback implements Callback<PivotEdit>  {

    @Override
    public void onResponse(Call<PivotEdit> call, Response<PivotEdit> response) {
        // Posts a PivotEditEvent only for a non-null body. A null body, an exception here or
        // onFailure yields RequestFailEvent.
        try {
            if(response.body() != null) {
                PivotEdit s = response.body();
                if (s != null) {
                    EventBus.getDefault().post(new PivotEditEvent(s));
                }
            } else {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        }catch (Exception e) {
            EventBus.getDefault().post(new RequestFailEvent());
        }
    }

    @Override
    public void onFailure(Call<PivotEdit> call, Throwable t) {
        // Retrofit calls this when the call gets no usable response, so only the failure event
        // goes out here.
        EventBus.getDefault().post(new RequestFailEvent());
    }
}
