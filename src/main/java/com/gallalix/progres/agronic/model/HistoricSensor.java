/*
 * Base type with no members; HistoricAnalogic extends it so it can be handled as a HistoricSensor.
 */
package com.gallalix.progres.agronic.model;

public class HistoricSensor {
}
