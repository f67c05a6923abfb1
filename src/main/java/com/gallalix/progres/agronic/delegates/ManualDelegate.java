/*
 * Callback for the three stages of an order: sent, completed and failed.
 */
package com.gallalix.progres.agronic.delegates;

public interface ManualDelegate {
    void orderSend();
    void orderCompleted();
    void orderFail();
}
