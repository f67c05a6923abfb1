/*
 * Describes a program by id, program and subprogram numbers, name, numeric state, its sectors and
 * owning Plot. The isIrrigating, isIrrigationAndManual and isManual checks read the type of the
 * plot currently selected in SelectionsManager, not the plot field, and map this program's state
 * code to a yes/no answer per controller type, so they require a plot to be selected first.
 */
package com.gallalix.progres.agronic.model;

import com.gallalix.progres.agronic.constants.Constants;
import com.gallalix.progres.agronic.managers.SelectionsManager;

import java.util.ArrayList;
import java.util.List;

public class Program {

	private int id;
	private int program_id;
	private int subprogram_id;
	private String name;
	private int state;
	private List<Sector> sectors;
	private Plot plot;

	/**
	 * Only the (id, Plot) constructor and the two name-and-state constructors create the sectors
	 * list; this one and the others leave it null, so getSectors returns null and addSector throws
	 * NullPointerException.
	 */
	public Program(int id) {

		this.id = id;
		this.program_id = id;
	}

	public Program(int id, Plot plot) {

		this.id = id;
		this.program_id = id;
		this.sectors = new ArrayList<Sector>();
		this.plot = plot;

	}

	/**
	 * The id doubles as the program number here, while the subprogram number is kept separately.
	 */
	public Program(int program_id, int subprogram_id, Plot plot) {

		this.id = program_id;
		this.program_id = program_id;
		this.subprogram_id = subprogram_id;
		this.plot = plot;

	}
	
	public Program(int id, String name, int state) {
		
		this.id = id;
		this.program_id = id;
		this.name = name;
		this.state = state;
		this.sectors = new ArrayList<Sector>();
	}

	public Program(int id, String name, int state, Plot parent) {

		this.id = id;
		this.program_id = id;
		this.name = name;
		this.state = state;
		this.sectors = new ArrayList<Sector>();
		this.plot = parent;
	}

	public Plot getPlot() {
		return this.plot;
	}

	public void setPlot(Plot plot) {
		this.plot = plot;
	}

	public int getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public int getState() {
		return this.state;
	}

	public int getProgram() {
		return this.program_id;
	}

	public int getSubprogram() {
		return this.subprogram_id;
	}

	/**
	 * Null sectors are ignored rather than added.
	 */
	public void addSector(Sector sector) {
		if(sector!=null) {
			this.sectors.add(sector);
		}
	}

	public List<Sector> getSectors() {
		return this.sectors;
	}

	/**
	 * Each block compares the selected plot's type to one Constants code; e.g. for the is4000
	 * type, states 1 to 6 and 17 count as irrigating, while for the is7000 type state 4 does not
	 * (only 1 to 3 do). A type matching none of the codes gives false.
	 */
	public boolean isIrrigating() {

		if(SelectionsManager.getInstance().currentPlot().getType() == Constants.is4000()) {
			if(this.state>=1 && this.state<=6 || this.state==17) {
				return true;
			}
		}

		if(SelectionsManager.getInstance().currentPlot().getType() == Constants.is2500()) {
			if(this.state>=1 && this.state<=4) {
				return true;
			}
		}
		
		if(SelectionsManager.getInstance().currentPlot().getType() == Constants.isBIT()) {
			if(this.state>=1 && this.state<=4) {
				return true;
			}
		}
		
		if(SelectionsManager.getInstance().currentPlot().getType() == Constants.is5500()) {
			if(this.state>=1 && this.state<=4) {
				return true;
			}
		}
		
		if(SelectionsManager.getInstance().currentPlot().getType() == Constants.is7000()) {
			if(this.state>=1 && this.state<=3) {
				return true;
			}
		}

		return false;
	}

	public boolean isIrrigationAndManual() {

		if(SelectionsManager.getInstance().currentPlot().getType() == Constants.is4000()) {
			if(this.state==1) {
				return true;
			}
		}

		if(SelectionsManager.getInstance().currentPlot().getType() == Constants.is2500()) {
			if(this.state==4) {
				return true;
			}
		}
		
		if(SelectionsManager.getInstance().currentPlot().getType() == Constants.isBIT()) {
			if(this.state==4) {
				return true;
			}
		}
		
		if(SelectionsManager.getInstance().currentPlot().getType() == Constants.is5500()) {
			if(this.state==4) {
				return true;
			}
		}
		
		if(SelectionsManager.getInstance().currentPlot().getType() == Constants.is7000()) {
			if(this.state==2) {
				return true;
			}
		}

		return false;
	}

	/**
	 * State 7 means manual for the is4000 type, 8 for is7000, and 6 or 8 for the other three
	 * types.
	 */
	public boolean isManual() {

		if(SelectionsManager.getInstance().currentPlot().getType() == Constants.is4000()) {
			if(this.state==7) {
				return true;
			}
		}

		if(SelectionsManager.getInstance().currentPlot().getType() == Constants.is2500()) {
			if(this.state==6 || this.state==8) {
				return true;
			}
		}
		
		if(SelectionsManager.getInstance().currentPlot().getType() == Constants.isBIT()) {
			if(this.state==6 || this.state==8) {
				return true;
			}
		}
		
		if(SelectionsManager.getInstance().currentPlot().getType() == Constants.is5500()) {
			if(this.state==6 || this.state==8) {
				return true;
			}
		}
		
		if(SelectionsManager.getInstance().currentPlot().getType() == Constants.is7000()) {
			if(this.state==8) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Sets id and program number independently, unlike the other constructors; sectors and plot
	 * stay null.
	 */
	public Program(int id, String name, int state, int program_id, int subprogram_id) {

		this.id = id;
		this.name = name;
		this.state = state;
		this.program_id = program_id;
		this.subprogram_id = subprogram_id;
	}

 	/**
 	 * The copy keeps ids, name and state but not sectors or plot, so its getSectors and getPlot
 	 * return null.
 	 */
 	public  Program copy() {

		Program program = new Program(this.id, this.name, this.state, this.program_id, this.subprogram_id);
		return program;
	}

}
