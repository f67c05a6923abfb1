package com.gallalix.progres.agronic.utils;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * LinearLayout that remembers the Button of its row, so a caller holding only the row can reach
 * it. Setting the button does not add it to the layout.
 */
public class AgronicLinearLayout extends LinearLayout {

    private Button button = null;

    public AgronicLinearLayout(Context context) {
        super(context);
    }

    public Button getButton() {
        return button;
    }

    public void setButton(Button button) {
        this.button = button;
    }
}
