package inject;

/**
 * Hands a dependency to the auth client when it is needed.
 */
public interface DependencyProvider {
}
