/*
 * Mutable snapshot of a plot's status flags (stopped, out of service, breakdown, end of
 * irrigation, alarm) plus a date string, with boolean views of three flags, date parsing and a
 * static copy helper.
 */
package com.gallalix.progres.agronic.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PlotState {

	private int stopped;
	private int out;
	private int breakdown;
	private int endIrrigation;
	private int alarm;
	private String date;
		
	public PlotState(int stopped, int out, int breakdown, int endIrrigation, String date, int alarm) {
		
		this.stopped = stopped;
		this.out = out;
		this.breakdown = breakdown;
		this.endIrrigation = endIrrigation;
		this.date = date;
		this.alarm = alarm;
	}
	
	public int getStopped() {
		return stopped;
	}

	public void setStopped(int stopped) {
		this.stopped = stopped;
	}

	public int getOut() {
		return out;
	}

	public void setOut(int out) {
		this.out = out;
	}

	public int getEndIrrigation() {
		return endIrrigation;
	}

	public void setEndIrrigation(int endIrrigation) {
		this.endIrrigation = endIrrigation;
	}

	public int getBreakdown() {
		return breakdown;
	}

	public void setBreakdown(int breakdown) {
		this.breakdown = breakdown;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getAlarm() {
		return alarm;
	}

	public void setAlarm(int alarm) {
		this.alarm = alarm;
	}

	/**
	 * Only the value 1 counts as true; any other code, including 2, reads as false. The same holds
	 * for isStopped and isEnded.
	 */
	public boolean isOut() {
		return this.out==1 ? true : false;
	}

	public boolean isStopped() {
		return this.stopped==1 ? true : false;
	}

	public boolean isEnded() {
		return this.endIrrigation==1 ? true : false;
	}

	/**
	 * The pattern uses HH (0-23 hour) with the default locale and time zone. Unparseable text is
	 * printed and replaced by the current time. A null date is not a ParseException and is not
	 * caught here.
	 */
	public Date dateFormat() {

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {

			return format.parse(this.date);

		} catch (ParseException e) {

			e.printStackTrace();
		}

		return new Date();
	}

	/**
	 * Leaves out the date, so two states that differ only in date print the same text.
	 */
	@Override
	public String toString() {
		return "PlotState [stopped=" + stopped + ", out=" + out
				+ ", endIrrigation=" + endIrrigation + ", breakdown="
				+ breakdown + ", alarm=" + alarm
				+ "]";
	}

	/**
	 * Builds a new instance through the getters, so later setter calls on either object do not
	 * affect the other; a null argument throws NullPointerException.
	 */
	public static PlotState copy(PlotState state) {
		
		PlotState st = new PlotState(state.getStopped(), state.getOut(), state.getBreakdown(), state.getEndIrrigation(), state.getDate(), state.getAlarm());
		return st;
	}

}
