// Stand-in for the almeros gesture detector base; only what the unused gesture copy in unnamed/ calls.
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public abstract class BaseGestureDetector {
    public MotionEvent prevEvent;
    public MotionEvent currEvent;
    public float currPressure;
    public float prevPressure;
    public boolean gestureInProgress;

    public BaseGestureDetector(Context context) {
    }

    public abstract void handleInProgressEvent(int action, MotionEvent event);

    public abstract void handleStartProgressEvent(int action, MotionEvent event);

    /**
     * Empty; the library's version records events and pressures here.
     */
    public void updateStateByEvent(MotionEvent event) {
    }

    public boolean isSloppyGesture(MotionEvent event) {
        return false;
    }
}
