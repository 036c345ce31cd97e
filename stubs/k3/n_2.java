package k3;

/**
 * Stand-in for the AdMob SDK's ad load error.
 */
public final class n_2 {
    public final String message;

    public n_2(String message) {
        this.message = message;
    }
}
