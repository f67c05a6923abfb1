/*
 * Marker event with no fields; subscribers react to its type alone.
 */
package com.gallalix.bus;

public class FailEvent {
}
