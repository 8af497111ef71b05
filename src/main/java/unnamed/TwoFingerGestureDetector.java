/*
 * Tracks a two-finger gesture in two phases. handleStartProgressEvent waits for a second pointer
 * and a gesture that is not sloppy, then calls onBegin and sets gestureInProgress.
 * handleInProgressEvent feeds moves to the listener and ends the gesture when a pointer lifts or
 * the stream is cancelled. prevEvent holds the reference event that updates are measured against,
 * and reset recycles both stored events and clears the flags. onBegin and onEnd are reached
 * through a cast to SimpleListener, so the listener must extend it.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public class TwoFingerGestureDetector extends BaseGestureDetector {

    public TwoFingerGestureDetector(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    public final Listener listener;
    public boolean sloppyGesture;

    @Override
    public void handleInProgressEvent(int action, MotionEvent ev) {
        switch (action) {
            case MotionEvent.ACTION_POINTER_UP:
                updateStateByEvent(ev);
                if (!sloppyGesture) {
                    ((SimpleListener) listener).onEnd(this);
                }

                // Resets after notifying, so the next pointer-down starts a fresh gesture.
                reset();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!sloppyGesture) {
                    ((SimpleListener) listener).onEnd(this);
                }

                reset();
                break;

            case MotionEvent.ACTION_MOVE:
                try {
                    updateStateByEvent(ev);
                } catch (Exception e) {
                }

                // Example: currPressure 0.9 over prevPressure 1.0 gives 0.9, which passes. A
                // currPressure of 0.5 gives 0.5, so the update is skipped and prevEvent is kept.
                boolean withinPressureLimit = currPressure / prevPressure > .67f;

                // when the listener accepts the update, the current event becomes the new reference
                if ((withinPressureLimit) &&
                        listener.onUpdate(this)) {
                    // obtain makes a copy because the incoming event may be reused after dispatch.
                    // The old copy is recycled first to return it to the pool.
                    prevEvent.recycle();
                    prevEvent = MotionEvent.obtain(ev);
                }
                break;
        }
    }

    @Override
    public void handleStartProgressEvent(int action, MotionEvent ev) {
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Clears any stale events before storing a copy of this one as the reference.
                reset();
                prevEvent = MotionEvent.obtain(ev);
                updateStateByEvent(ev);
                sloppyGesture = isSloppyGesture(ev);

                if (!sloppyGesture) {
                    ((SimpleListener) listener).onBegin(this);
                    gestureInProgress = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A gesture that started sloppy is checked again on each move and begins as soon
                // as it no longer counts as sloppy.
                if (sloppyGesture) {
                    sloppyGesture = isSloppyGesture(ev);

                    if (!sloppyGesture) {
                        ((SimpleListener) listener).onBegin(this);
                        gestureInProgress = true;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (!sloppyGesture) {
                }
                break;
        }
    }

    /**
     * The null checks let reset run even when one or both events are already cleared.
     */
    public void reset() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        if (currEvent != null) {
            currEvent.recycle();
            currEvent = null;
        }

        gestureInProgress = false;
        sloppyGesture = false;
    }

    public interface Listener {
        boolean onUpdate(TwoFingerGestureDetector detector);
    }

    public static abstract class SimpleListener implements TwoFingerGestureDetector.Listener {
        public void onEnd(TwoFingerGestureDetector gesture) {

        }

        public boolean onBegin(TwoFingerGestureDetector gesture) {
            return true;
        }
    }
}
