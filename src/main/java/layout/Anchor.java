package layout;

import solver.SolverVariable;

/**
 * One edge of a widget: its margin and, once solved, the variable that holds its position.
 */
public class Anchor {
    public int margin;
    /**
     * Stays null until a variable is assigned.
     */
    public SolverVariable variable;
}
