// Stand-in for a ConstraintLayout solver type; only what the unused solver copies in unnamed/ call.
package unnamed;

public class AnchorResolution extends DependencyNode {
    public int type;
    public int state;
    public float resolvedOffset;
    public AnchorResolution resolvedTarget;

    public void resolve(AnchorResolution target, float offset) {
    }

    public void reset() {
    }

    public void didResolve() {
    }
}
