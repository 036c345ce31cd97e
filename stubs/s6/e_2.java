package s6;

/**
 * Stand-in for the UMP consent SDK's consent-information-updated listener.
 */
public interface e_2 {
    void onConsentInfoUpdateSuccess();
}
