// Stand-in for a ConstraintLayout solver type; only what the unused solver copies in unnamed/ call.
package unnamed;

import android.support.constraint.solver.SolverVariable;

/**
 * Put keeps nothing and get always returns 0; ConstraintLayout's version stores each value.
 */
public class SolverRowVariables {
    public int size;
    public int head;
    public float[] values;
    public int[] next;

    public SolverRowVariables(LinearEquation row, SolverSystem cache) {
    }

    public void put(SolverVariable variable, float value) {
    }

    public float get(SolverVariable variable) {
        return 0;
    }

    public SolverVariable getVariable(int index) {
        return null;
    }

    public float getValue(int index) {
        return 0;
    }

    public float remove(SolverVariable variable, boolean removeFromDefinition) {
        return 0;
    }

    public void clear() {
    }

    public void add(SolverVariable variable, float value, boolean removeFromDefinition) {
    }
}
