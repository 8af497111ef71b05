// Stand-in for a NineOldAndroids type; only what the unused animation copies in unnamed/ call.
package unnamed;

public abstract class ViewAnimatorBase {
    public abstract ViewAnimatorBase setDuration(long duration);

    public abstract ViewAnimatorBase translationYBy(float value);
}
