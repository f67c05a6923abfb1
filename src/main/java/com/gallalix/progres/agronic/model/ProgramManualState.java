/*
 * Holds the manual-mode settings of one program as integers: state, out of service, suspension and
 * its time, frequency in days, activations with their count and time, and a configured flag. The
 * program number is not a constructor argument and must be set with setProgram. copy and
 * equalsState both work on the ten constructor values only, so the program number is neither
 * copied nor compared.
 */
package com.gallalix.progres.agronic.model;

public class ProgramManualState {
		
	private int program;
	private int state;
	private int outService;
	private int suspend;
	private int timeSuspended;
	private int freqDays;
	private int freqDaysNumber;
	private int activations;
	private int activationsNumber;
	private int timeActivations;
	private int configurated;


	public ProgramManualState(int state, int outService, int suspend, int timeSuspended, int freqDays, int freqDaysNumber, int activations, int activationsNumber, int timeActivations, int configurated) {

		this.state = state;
		this.outService = outService;
		this.suspend = suspend;
		this.timeSuspended = timeSuspended;
		this.freqDays = freqDays;
		this.freqDaysNumber = freqDaysNumber;
		this.activations = activations;
		this.activationsNumber = activationsNumber;
		this.timeActivations = timeActivations;
		this.configurated = configurated;
	}

	public void setProgram(int program) {
		this.program = program;
	}
	
	public int getState() {
		return state;
	}

	public int getOutService() {
		return outService;
	}

	public int getSuspend() {
		return suspend;
	}

	public int getTimeSuspended() {
		return timeSuspended;
	}

	public int getFreqDays() {
		return freqDays;
	}

	public int getFreqDaysNumber() {
		return freqDaysNumber;
	}

	public int getActivations() {
		return activations;
	}

	public int getActivationsNumber() {
		return activationsNumber;
	}

	public int getTimeActivations() {
		return timeActivations;
	}

	public int getConfigurated() {
		return configurated;
	}

	public int getProgram() {
		return program;
	}

	public ProgramManualState copy() {
		
		ProgramManualState p = new ProgramManualState(this.state, this.outService, this.suspend, this.timeSuspended, this.freqDays, this.freqDaysNumber, this.activations, this.activationsNumber, this.timeActivations, this.configurated);
		return p;
	}

	/**
	 * Equality is decided by comparing the toString texts ignoring case, which matches field by
	 * field because the texts hold only numbers; both texts are printed to standard output on
	 * every call, and a null argument gives false.
	 */
	public boolean equalsState(ProgramManualState state) {
    	
		if(state==null) return false;
		
		System.out.println(this.toString());
		System.out.println(state.toString());
		
    	return (this.toString().equalsIgnoreCase(state.toString()));
    }
	
	/**
	 * Lists every field except program, which is what makes equalsState ignore the program number.
	 */
	@Override
	public String toString() {
		return "ProgramManualState [state=" + state + ", outService="
				+ outService + ", suspend=" + suspend + ", timeSuspended="
				+ timeSuspended + ", freqDays=" + freqDays
				+ ", freqDaysNumber=" + freqDaysNumber + ", activations="
				+ activations + ", activationsNumber=" + activationsNumber
				+ ", timeActivations=" + timeActivations + ", configurated="
				+ configurated + "]";
	}
}
