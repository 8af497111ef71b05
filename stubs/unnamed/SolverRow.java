// Stand-in for a ConstraintLayout solver type; only what the unused solver copies in unnamed/ call.
package unnamed;

import android.support.constraint.solver.SolverVariable;

public class SolverRow {
    public SolverVariable createObjectVariable(Object anchor) {
        return null;
    }

    public ConstraintRow createRow() {
        return null;
    }

    public SolverVariable createSlackVariable() {
        return null;
    }

    public SolverVariable createErrorVariable(int strength, String prefix) {
        return null;
    }

    public void addConstraint(ConstraintRow row) {
    }

    public void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
    }

    public interface SolverRowInterface {
        void addError(SolverVariable variable);
    }
}
