// Stand-in for a NineOldAndroids type; only what the unused animation copies in unnamed/ call.
package unnamed;

import android.view.animation.Interpolator;
import java.util.ArrayList;

public class ValueAnimator extends Animator {
    public ArrayList<b> y;
    public long u;
    public float n;

    public void a(float... values) {
    }

    public void a(Interpolator interpolator) {
    }

    public void b(long duration) {
    }

    public void e() {
    }

    public interface b {
        void a(ValueAnimator animator);
    }
}
