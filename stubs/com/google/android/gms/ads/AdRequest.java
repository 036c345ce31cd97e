package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad request, built from its builder.
 */
public final class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    /** Stand-in for the AdMob SDK's ad request builder (ads are not served here). */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
