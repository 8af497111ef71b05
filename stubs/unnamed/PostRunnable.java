// Stand-in for a NineOldAndroids type; only what the unused animation copies in unnamed/ call.
package unnamed;

public class PostRunnable implements Runnable {
    public PostRunnable(ViewPropertyAnimatorImpl animator) {
    }

    @Override
    public void run() {
    }
}
