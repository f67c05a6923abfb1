/*
 * Event wrapping one Sensor instance, which is stored as passed in and returned unchanged by
 * getSensor().
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.Sensor;

public class ChangeSensorNameEvent {

    private Sensor data;

    public ChangeSensorNameEvent(Sensor data) {
        this.data = data;
    }

    public Sensor getSensor(){
        return data;
    }
}
