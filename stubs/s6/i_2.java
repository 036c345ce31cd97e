package s6;

/**
 * Stand-in for the UMP consent SDK's form-loaded listener.
 */
public interface i_2 {
    void onConsentFormLoadSuccess(c_2 consentForm);
}
