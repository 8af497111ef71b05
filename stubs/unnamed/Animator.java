// Stand-in for a NineOldAndroids type; only what the unused animation copies in unnamed/ call.
package unnamed;

public class Animator {
    public void a(AnimatorListener listener) {
    }

    public void b() {
    }

    public interface AnimatorListener {
        void a(Animator animator);

        void b(Animator animator);

        void c(Animator animator);

        void d(Animator animator);
    }
}
