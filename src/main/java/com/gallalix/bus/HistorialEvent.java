/*
 * Marker event without fields; its type alone carries the message.
 */
package com.gallalix.bus;

public class HistorialEvent {}
