/*
 * Splits a token on dots and decodes its second part as unpadded URL-safe base64. Each top-level
 * key of the resulting JSON is copied into a map. Malformed input of any kind ends in a zzwh.
 */
package app.parcel;

import android.util.Base64;

import com.google.android.gms.internal.firebase_auth_api.zzwh;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the claims of a JSON Web Token: the JSON object in its second, base64url part.
 */
public final class TokenClaims {
    private TokenClaims() {
    }

    public static Map parse(String token) throws zzwh {
        // The -1 limit keeps trailing empty parts, so "a." gives two parts and passes the length
        // check. A null token gives no parts and is rejected.
        String[] parts = token == null ? new String[0] : token.split("\\.", -1);
        if (parts.length < 2) {
            throw new zzwh("Invalid token (too few subsections):\n" + token);
        }
        try {
            // Bad base64 throws IllegalArgumentException, and text that is not a JSON object
            // throws JSONException; the catch below turns both into a zzwh.
            String json = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8);
            JSONObject object = new JSONObject(json);
            Map claims = new HashMap();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Each value is stored as JSONObject.get returns it, so nested values stay
                // JSONObject or JSONArray.
                claims.put(key, object.get(key));
            }
            return claims;
        } catch (IllegalArgumentException | JSONException e) {
            throw new zzwh("Failed to parse token claims", e);
        }
    }
}
