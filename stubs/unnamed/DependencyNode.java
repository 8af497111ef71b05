// Stand-in for a ConstraintLayout solver type; only what the unused solver copies in unnamed/ call.
package unnamed;

import java.util.HashSet;

public class DependencyNode {
    public HashSet<DependencyNode> dependents;
}
