package com.gallalix.progres.agronic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a save request mapped by Gson, e.g. {"Status":"Ok"}. status is null when the key is
 * absent.
 */
public class Status {
    @SerializedName("Status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
