package s6;

/**
 * Stand-in for the UMP consent SDK's form-dismissed listener.
 */
public interface b_2 {
    void loadConsentForm();
}
