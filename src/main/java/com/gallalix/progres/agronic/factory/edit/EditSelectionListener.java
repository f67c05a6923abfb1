/*
 * Callback through which edit rows report a change as a key/value map.
 */
package com.gallalix.progres.agronic.factory.edit;

import java.util.Map;

public interface EditSelectionListener {
    void data(Map<String,Object> features);
}
