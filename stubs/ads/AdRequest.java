package ads;

/**
 * Stand-in for the AdMob SDK's ad request, built from its builder.
 */
public final class AdRequest {
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
