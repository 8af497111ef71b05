// Stand-in for a ConstraintLayout solver type; only what the unused solver copies in unnamed/ call.
package android.support.constraint.solver.widgets;

import unnamed.SolverRow;

public class ConstraintWidget {
    public ConstraintWidget parent;
    public ConstraintAnchor left;
    public ConstraintAnchor top;
    public ConstraintAnchor right;
    public ConstraintAnchor bottom;
    public ConstraintAnchor[] listAnchors;

    public boolean allowedInBarrier() {
        return false;
    }

    public void analyze(int optimizationLevel) {
    }

    public void resetResolutionNodes() {
    }

    public void resolve() {
    }

    public void addToSolver(SolverRow system) {
    }

    /**
     * Gives null in this stub; the library's widget returns its set behaviour, FIXED by default.
     */
    public DimensionBehaviour getHorizontalDimensionBehaviour() {
        return null;
    }

    public DimensionBehaviour getVerticalDimensionBehaviour() {
        return null;
    }

    public enum DimensionBehaviour {
        WRAP_CONTENT, MATCH_CONSTRAINT
    }
}
