package s6;

import com.bumptech.glide.manager.u_2;

/**
 * Stand-in for the UMP consent SDK's request parameters, built from their builder.
 */
public final class f_2 {
    public final boolean tagForUnderAgeOfConsent;

    public f_2(u_2 builder) {
        this.tagForUnderAgeOfConsent = builder.b;
    }
}
