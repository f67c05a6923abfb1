/*
 * Callback that receives a chosen crop together with its row ID.
 */
package com.gallalix.progres.agronic.delegates;

import com.gallalix.progres.agronic.model.Crop;

public interface CropDelegate {
    void selected(Crop crop, String rowId);
}
