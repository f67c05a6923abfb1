/*
 * Declares an empty class with no fields or methods.
 */
package com.gallalix.progres.agronic.model.programs;

public class ProgramManual7000 {

}
