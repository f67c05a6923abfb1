/*
 * Callback for API calls: success passes data and its return type, and fail comes with or without
 * a code.
 */
package com.gallalix.progres.agronic.delegates;

import com.gallalix.progres.agronic.enums.APIReturnsType;

import java.util.List;

public interface APIDelegate {
    void success(List<Object> data, APIReturnsType returnsType);
    void fail(int code);
    void fail();
}
