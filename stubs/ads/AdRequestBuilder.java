package ads;

/**
 * Stand-in for the AdMob SDK's ad request builder (ads are not served here).
 */
public final class AdRequestBuilder {
    public AdRequestBuilder() {
    }
}
