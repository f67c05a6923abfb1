/*
 * Callback that reports a dialog selection as a single boolean status.
 */
package com.gallalix.progres.agronic.delegates;

public interface DialogDelegate {
    void selected(boolean status);
}
