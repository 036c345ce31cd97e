package solver;

/**
 * A solver variable standing for one anchor's position.
 */
public final class SolverVariable {
    public final Object owner;
    /**
     * Stays 0 until an equality sets it.
     */
    public int value;

    public SolverVariable(Object owner) {
        this.owner = owner;
    }
}
