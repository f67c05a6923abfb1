package com.gallalix.progres.agronic.dialogs;

/**
 * A message with only the accept button, which reports 1. Closing it with back or a touch outside
 * reports 0, as in SimpleDialog.
 */
public class SimpleOkDialog extends SimpleDialog {

    @Override
    protected boolean hasCancelButton() {
        return false;
    }
}
