/*
 * Carries a sector's map marker data: its plot, name, coordinates stored as strings, and a state
 * fixed at construction that picks the marker icon.
 */
package com.gallalix.progres.agronic.model;

import com.google.android.gms.maps.model.LatLng;
import com.gallalix.progres.agronic.R;

/**
 * Clase que representa un SectorMap
 */
public class SectorMap {
    private int id;
    private String name;
    private String lat;
    private String lng;
    private Plot plot;
    private int state;

    public SectorMap(int id, Plot plot, String name, String lat, String lng, int state) {
        this.id = id;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.plot = plot;
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public Plot getPlot() {
        return plot;
    }

    public void setPlot(Plot plot) {
        this.plot = plot;
    }

    /**
     * Parses both strings with Double.valueOf, so a null coordinate throws NullPointerException
     * and text such as "41,5" with a comma throws NumberFormatException.
     */
    public LatLng createLatLng() {
        return new LatLng(Double.valueOf(lat), Double.valueOf(lng));
    }


    /**
     * Codes 1, 2 and 3 each get their own drawable, while code 0 and any code outside 0 to 3, e.g.
     * 7, share the same drawable.
     */
    public int iconSectorMap() {
        if (this.state == 0)
            return R.drawable.iconomapa_sector_repos;
        else if (this.state == 1)
            return R.drawable.iconomapa_sector_regant;
        else if (this.state == 2)
            return R.drawable.iconomapa_sector_manual_regant;
        else if (this.state == 3)
            return R.drawable.iconomapa_sector_manual;
        else
            return R.drawable.iconomapa_sector_repos;
    }
}
