/*
 * getInt throws JSONException when version_code is missing or not numeric, so no half-built
 * version is returned.
 */
package app.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app version the backend offers.
 */
public final class AppVersion implements Serializable {
    public final int versionCode;

    public AppVersion(JSONObject json) throws JSONException {
        this.versionCode = json.getInt("version_code");
    }
}
