package auth;

import java.util.Map;

/**
 * A token with the claims read from it.
 */
public final class TokenResult {
    public final String token;
    /**
     * The map is kept as given, so later changes to it show here.
     */
    public final Map claims;

    public TokenResult(String token, Map claims) {
        this.token = token;
        this.claims = claims;
    }
}
