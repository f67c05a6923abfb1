/*
 * Enum with three constants and no fields or behavior. Its ordinals follow declaration order.
 */
package com.gallalix.progres.agronic.enums;

public enum SensorType {
    DIGITAL,
    ANALOGIC,
    COUNTER
}
