/*
 * Enum with two constants and no fields or behavior, used to choose between an info mode and an
 * edit mode.
 */
package com.gallalix.progres.agronic.enums;

public enum PlotMenuType {
    INFO,
    EDIT
}
