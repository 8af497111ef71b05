// Stand-in for a ConstraintLayout solver type; only what the unused solver copies in unnamed/ call.
package unnamed;

public class SolverSystem {
}
