/*
 * Callback contract with two argument-less notifications, a switch change and an event.
 */
package com.gallalix.progres.agronic.model;

public interface NotificationsModListener {

    void switchChanged();
    void onEvent();
}
