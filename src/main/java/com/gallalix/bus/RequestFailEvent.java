/*
 * Marker event with no fields; its type alone carries the message.
 */
package com.gallalix.bus;

public class RequestFailEvent {
}
