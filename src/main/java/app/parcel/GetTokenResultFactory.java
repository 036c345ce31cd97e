/*
 * Builds a token result from a raw token string and the claims that TokenClaims.parse extracts
 * from it.
 */
package app.parcel;

import com.google.android.gms.internal.firebase_auth_api.zzwh;

import java.util.HashMap;
import java.util.Map;

import logging.TaggedLogger;

public abstract class GetTokenResultFactory {

    public static final TaggedLogger LOGGER = new TaggedLogger("GetTokenResultFactory");

    public static auth.TokenResult create(String token) {
        Map claims;
        try {
            claims = TokenClaims.parse(token);
        } catch (zzwh e) {
            Object[] args = new Object[0];
            LOGGER.error(e, "Error parsing token claims", args);
            claims = new HashMap();
        }
        return new auth.TokenResult(token, claims);
    }
}
