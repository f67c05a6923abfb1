/*
 * Marker event with no fields; its type alone is the message.
 */
package com.gallalix.bus;

public class ManualProgramPendingEvent {}
