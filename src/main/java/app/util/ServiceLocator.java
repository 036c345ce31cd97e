package app.util;

/**
 * One shared instance that library code looks up instead of building its own.
 */
public final class ServiceLocator {
    private static ServiceLocator instance;

    private ServiceLocator() {
    }

    /**
     * synchronized, so two callers arriving first cannot make two instances.
     */
    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }
}
