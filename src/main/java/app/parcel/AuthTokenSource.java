/*
 * Marks a token source as the auth one and adds no members.
 */
package app.parcel;

import tokens.TokenSource;

public interface AuthTokenSource extends TokenSource {
}
