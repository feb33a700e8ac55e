package com.dalsatec.backend;

import org.json.JSONObject;

/**
 * A back end that the IVR platform calls with the call's input; the answer holds backendOutput and
 * log_str.
 */
public interface DalsatecBackendProxy {
    public JSONObject callBackend(JSONObject input);
}
