// Stand-in for a ConstraintLayout solver type; only what the unused solver copies in unnamed/ call.
package android.support.constraint.solver.widgets;

import android.support.constraint.solver.SolverVariable;
import unnamed.AnchorResolution;

public class ConstraintAnchor {
    public AnchorResolution resolutionNode;
    public SolverVariable solverVariable;
}
