/*
 * Wraps one token string as a value whose equality, hash and text form depend only on that string.
 */
package app.auth;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class Token {
    public final String token;

    public Token(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Token)) {
            return false;
        }

        Token rhs = (Token) o;
        // Objects.equal treats two null tokens as equal.
        return Objects.equal(token, rhs.token);
    }

    @Override
    public int hashCode() {
        // Gives 31 + token.hashCode(), or 31 for a null token, so equal tokens hash alike.
        return Arrays.hashCode(new Object[]{token});
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this).add("token", token).toString();
    }
}
