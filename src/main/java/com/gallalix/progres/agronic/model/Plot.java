/*
 * Holds one plot's data: its id, numeric type code, name, status flags, coordinates kept as text,
 * access level and a PlotOptions bundle. Callers read the flags through getters, turn the
 * coordinate strings into a map LatLng with createLatLng, and pick a map marker drawable with
 * iconMapResource, which ranks the status flags in a fixed order.
 */
package com.gallalix.progres.agronic.model;

import com.google.android.gms.maps.model.LatLng;
import com.gallalix.progres.agronic.R;

public class Plot {

	private int id;
	private int type;
	private String name;
	private int state;
	private String longitude;
	private String latitude;
	private int connected;
	private int manual;
	private int breakdown;
	private int NivelAcceso;
	private int problems;
	private int mix;
	private PlotOptions options;
	
	public Plot() {
	}

	public Plot(int id) {
		this.id = id;
	}
	
	public Plot(int id, int type) {
		
		this.type = type;
		this.id = id;
		this.name = "";
	}
	
	/**
	 * A null name is replaced by the empty string, so getName does not return null for plots built
	 * here or by the two-argument constructor; the full constructor below stores name as given.
	 */
	public Plot(int id, int type, String name) {
		
		this.type = type;
		this.id = id;
		if(name==null) this.name = ""; else this.name = name;
	}
	
	public Plot(int id, int type, String name, int state, int connected, int manual, int breakdown, int problems, String latitude, String longitude, int nivelAcceso, PlotOptions options) {
		
		this.id = id;
		this.type = type;
		this.name = name;
		this.state = state;
		
		this.connected = connected;
		this.manual = manual;
		this.breakdown = breakdown;
		this.problems = problems;
		
		this.latitude = latitude;
		this.longitude = longitude;
		this.NivelAcceso = nivelAcceso;
		this.options = options;
	}
	
	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * Parses the latitude text on every call; Double.valueOf throws NumberFormatException for
	 * non-numeric text and NullPointerException when latitude is null, so createLatLng needs both
	 * coordinates set.
	 */
	public double latitudeDouble() {
		return Double.valueOf(this.latitude).doubleValue();
	}

	public double longitudeDouble() {
		return Double.valueOf(this.longitude).doubleValue();
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public LatLng createLatLng() {
		return new LatLng(this.latitudeDouble(),this.longitudeDouble());
	}

	public int nivelAcceso() {
		return NivelAcceso;
	}
	public int getType() {
		return this.type;
	}

	public String getName() {
		return this.name;
	}

	public int getState() {
		return this.state;
	}

	public int getId() {
		return this.id;
	}

	public int getProblems() {
		return this.problems;
	}

	public int getConnected() {
		return this.connected;
	}

	public int getManual() {
		return this.manual;
	}

	public int getBreakdown() {
		return this.breakdown;
	}

	/**
	 * The isXXX methods test type codes 2, 3, 4, 6 and 5 in that order; any other type makes all
	 * five return false.
	 */
	public boolean is4000() {
		return this.type==2 ? true : false;
	}
	
	public boolean is2500() {
		return this.type==3 ? true : false;
	}
	
	public boolean isBIT() {
		return this.type==4 ? true : false;
	}

	public boolean is5500() {
		return this.type==6 ? true : false;
	}
	
	public boolean is7000() {
		return this.type==5 ? true : false;
	}
	
	public void setMix(int mix) {
		this.mix = mix;
	}
	
	public int getMix() {
		return this.mix;
	}

	/**
	 * Only a mix value of exactly 1 counts; 0, 2 or negative values give false.
	 */
	public boolean hasMix() {
		return this.mix==1 ? true : false;
	}
	
	public PlotOptions getPlotOptions() {
		return this.options;
	}

	/**
	 * Checks run top to bottom and the first match wins: e.g. manual=1, state=1, problems=2 fails
	 * the first test and gets iconomapa_regant; state=0, connected=0, breakdown=1 gets
	 * iconomapa_repos because the connection test comes before the breakdown test.
	 */
	public int iconMapResource() {

		if(manual==1 && this.state==1 && this.problems == 0) {
			return R.drawable.iconomapa_manual_regant;	
		} else if (this.state==1) {
			return R.drawable.iconomapa_regant;
		} else if (this.connected==0) {
			return R.drawable.iconomapa_repos;
		} else if (this.manual ==1) {
			return R.drawable.iconomapa_manual;
		} else if (this.breakdown ==1) {
			return R.drawable.iconomapa_avaria;
		} else {
			return R.drawable.iconomapa_repos;
		}
	}
}
