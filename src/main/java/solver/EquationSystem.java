/*
 * Records each variable it creates, in creation order, and addEquality just assigns the given
 * value to the variable, so a later call for the same variable overwrites the earlier one.
 */
package solver;

import java.util.ArrayList;
import java.util.List;

import layout.Anchor;

/**
 * Holds the layout's variables and fixes their values through equalities.
 */
public final class EquationSystem {
    public final List<SolverVariable> variables = new ArrayList<>();

    public SolverVariable createVariable(Anchor anchor) {
        SolverVariable variable = new SolverVariable(anchor);
        variables.add(variable);
        return variable;
    }

    public void addEquality(SolverVariable variable, int value) {
        variable.value = value;
    }
}
