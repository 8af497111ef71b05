// Stand-in for a ConstraintLayout solver type; only what the unused solver copies in unnamed/ call.
package android.support.constraint.solver.widgets;

import unnamed.SolverRow;

public class ConstraintWidget {
    public ConstraintWidget E;
    public ConstraintAnchor t;
    public ConstraintAnchor u;
    public ConstraintAnchor v;
    public ConstraintAnchor w;
    public ConstraintAnchor[] B;

    public boolean a() {
        return false;
    }

    public void a(int optimizationLevel) {
    }

    public void s() {
    }

    public void t() {
    }

    public void a(SolverRow system) {
    }

    public DimensionBehaviour g() {
        return null;
    }

    public DimensionBehaviour k() {
        return null;
    }

    public enum DimensionBehaviour {
        WRAP_CONTENT, MATCH_CONSTRAINT
    }
}
