/*
 * Event carrying an optional text message; the no-argument constructor leaves msg null, so msg()
 * can return null.
 */
package com.gallalix;

public class RequestOkEvent {

    private String msg;

    public RequestOkEvent() {

    }

    public RequestOkEvent(String msg) {
        this.msg = msg;
    }

    public String msg() {
        return this.msg;
    }
}
