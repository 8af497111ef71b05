// Stand-in for a ConstraintLayout solver type; only what the unused solver copies in unnamed/ call.
package unnamed;

import android.support.constraint.solver.SolverVariable;

public class ConstraintRow {
    public SolverRowVariables variables;

    public ConstraintRow createRowLowerThan(SolverVariable a, SolverVariable b, SolverVariable slack, int margin) {
        return this;
    }

    public ConstraintRow createRowGreaterThan(SolverVariable a, SolverVariable b, SolverVariable slack, int margin) {
        return this;
    }
}
