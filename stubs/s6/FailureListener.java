package s6;

/**
 * Stand-in for the UMP consent SDK's failure listeners (consent update and form load).
 */
public interface FailureListener {
    void onFailure(String message);
}
