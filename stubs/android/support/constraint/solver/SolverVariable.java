// Stand-in for a ConstraintLayout solver type; only what the unused solver copies in unnamed/ call.
package android.support.constraint.solver;

public class SolverVariable {
    public int strength;
    public String name;
}
