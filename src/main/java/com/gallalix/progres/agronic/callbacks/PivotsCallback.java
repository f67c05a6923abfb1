/*
 * Relays one Pivot response through the default EventBus and tags it with the position given at
 * construction.
 */
package com.gallalix.progres.agronic.callbacks;

import com.gallalix.bus.PivotEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.model.Pivot;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PivotsCallback implements Callback<Pivot>  {

    /**
     * Fixed at construction and copied unchanged into each PivotEvent this instance posts.
     */
    private int position;

    public PivotsCallback(int position){
        this.position = position;
    }

    @Override
    public void onResponse(Call<Pivot> call, Response<Pivot> response) {
        // A null body, an exception here or onFailure yields RequestFailEvent.
        try {
            if(response.body() != null) {
                Pivot s = response.body();
                if (s != null) {
                    EventBus.getDefault().post(new PivotEvent(s, position));
                }
            } else {
                EventBus.getDefault().post(new RequestFailEvent());
            }
        }catch (Exception e) {
            EventBus.getDefault().post(new RequestFailEvent());
        }
    }

    @Override
    public void onFailure(Call<Pivot> call, Throwable t) {
        // No PivotEvent is posted on this path, so the position is not reported to subscribers.
        EventBus.getDefault().post(new RequestFailEvent());
    }

}
