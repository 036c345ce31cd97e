package app.parcel;

/**
 * A marker type adding nothing beyond TokenSource.
 */
public interface AuthTokenSource extends TokenSource {
}
