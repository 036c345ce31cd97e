package app.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A serie in the user's preferences: its own id (for deleting it) and the serie's.
 */
public final class Preference {
    public final int id;
    public final int seriesId;
    public final String name;
    public final String description;
    public final String imageUrl;
    public final int type;

    public Preference(JSONObject json) throws JSONException {
        this.id = json.getInt("id_preference");
        this.seriesId = json.getInt("id_serie");
        this.name = json.getString("name");
        // Only the description is optional; optString yields "" when it is absent. The other
        // fields throw JSONException when missing.
        this.description = json.optString("description");
        this.imageUrl = json.getString("image");
        this.type = json.getInt("type");
    }
}
