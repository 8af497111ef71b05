/*
 * Animates properties of a single view by queuing property changes and starting them together on
 * one ValueAnimator. A call such as translationYBy records a PropertyOp with a property bit, a
 * start value and a delta. It also cancels an older animator left with nothing to animate, and
 * reposts postRunnable on the view. startAnimations moves the queue into a new animator registered
 * in animatorInfoMap. ProxyListener sets each op's property to start plus delta times the animated
 * fraction on every update, and forwards lifecycle events to the optional user listener. The view
 * is held weakly, so property writes and invalidates are skipped once it is collected.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class ViewPropertyAnimatorImpl extends ViewAnimatorBase {
    /**
     * Ops queued since the last startAnimations; the list is emptied each time its contents are
     * handed to a new animator.
     */
    public ArrayList<PropertyOp> pendingOps;
    /**
     * Maps each running animator to its property bits and ops; an entry is added before its
     * animator starts and removed in onAnimationEnd.
     */
    public HashMap<Animator, AnimatorInfo> animatorInfoMap;
    /**
     * The optional user listener. ProxyListener forwards events to it and sets it to null once no
     * animators remain.
     */
    public Animator.AnimatorListener listener;
    public Runnable postRunnable;
    public long duration;
    public long startDelay;
    /**
     * hasDuration, hasStartDelay and hasInterpolator record whether a value was set, so that
     * startAnimations otherwise leaves the ValueAnimator's own defaults in place.
     */
    public boolean hasDuration;
    public boolean hasStartDelay;
    public Interpolator interpolator;
    public boolean hasInterpolator;
    public ViewPropertyAnimatorImpl.ProxyListener proxyListener;
    /**
     * A weak reference, so the animator does not keep the view alive; every use below checks it
     * for null.
     */
    public final WeakReference<View> viewRef;

    public ViewPropertyAnimatorImpl(View view) {
        hasDuration = false;
        startDelay = 0L;
        hasStartDelay = false;
        hasInterpolator = false;
        listener = null;
        proxyListener = new ViewPropertyAnimatorImpl.ProxyListener(null);
        pendingOps = new ArrayList<>();
        postRunnable = new PostRunnable(this);
        animatorInfoMap = new HashMap<>();
        viewRef = new WeakReference<>(view);
    }

    public static void start(ViewPropertyAnimatorImpl animatorImpl) {
        animatorImpl.startAnimations();
    }

    /**
     * These static accessors are how ProxyListener reads and changes this instance's listener,
     * animator map and view.
     */
    public static Animator.AnimatorListener getListener(ViewPropertyAnimatorImpl animatorImpl) {
        return animatorImpl.listener;
    }

    public static HashMap getAnimatorInfoMap(ViewPropertyAnimatorImpl animatorImpl) {
        return animatorImpl.animatorInfoMap;
    }

    public static WeakReference getViewRef(ViewPropertyAnimatorImpl animatorImpl) {
        return animatorImpl.viewRef;
    }

    public static Animator.AnimatorListener setListener(ViewPropertyAnimatorImpl animatorImpl, Animator.AnimatorListener newListener) {
        // The assignment's value is returned, which is the new listener.
        return animatorImpl.listener = newListener;
    }

    @Override
    public ViewAnimatorBase setDuration(long newDuration) {
        // Only negative values throw; zero is accepted and marked as set.
        if (newDuration < 0L) {
            throw new IllegalArgumentException("Animators cannot have negative duration: " + newDuration);
        } else {
            hasDuration = true;
            duration = newDuration;
            return this;
        }
    }

    public final void startAnimations() {
        // The animated value itself is never read; ProxyListener uses only getAnimatedFraction to
        // drive every op.
        ValueAnimator animator = new ValueAnimator();
        animator.setFloatValues(new float[]{1.0F});
        // Cloning before clearing gives this animator its own op list, while later calls start a
        // fresh queue.
        ArrayList ops = (ArrayList) pendingOps.clone();
        pendingOps.clear();
        int flags = 0;
        int count = ops.size();

        int index;
        for (index = 0; index < count; ++index) {
            // Combines each op's property bit; for example, ops for ids 2 and 512 give flags 514.
            flags |= ((PropertyOp) ops.get(index)).propertyId;
        }

        // The entry must exist before start, because onAnimationUpdate looks it up and uses it
        // without checking for null.
        animatorInfoMap.put(animator, new AnimatorInfo(flags, ops));
        animator.addUpdateListener(proxyListener);
        animator.addListener(proxyListener);
        // Each setting is applied only if its has-flag is set.
        if (hasStartDelay) {
            animator.setStartDelay(startDelay);
        }

        if (hasDuration) {
            animator.setDuration(duration);
        }

        if (hasInterpolator) {
            animator.setInterpolator(interpolator);
        }

        animator.start();
    }

    /**
     * Each property id is a distinct bit from 1 to 512, so ids can be combined in propertyFlags.
     * An id that matches no case, or a collected view, changes nothing.
     */
    public static void setViewProperty(ViewPropertyAnimatorImpl animatorImpl, int propertyId, float value) {
        View view = animatorImpl.viewRef.get();
        if (view != null) {
            switch (propertyId) {
                case 1:
                    view.setTranslationX(value);
                    break;
                case 2:
                    view.setTranslationY(value);
                    break;
                case 4:
                    view.setScaleX(value);
                    break;
                case 8:
                    view.setScaleY(value);
                    break;
                case 16:
                    view.setRotation(value);
                    break;
                case 32:
                    view.setRotationX(value);
                    break;
                case 64:
                    view.setRotationY(value);
                    break;
                case 128:
                    view.setX(value);
                    break;
                case 256:
                    view.setY(value);
                    break;
                case 512:
                    view.setAlpha(value);
            }

        }
    }

    @Override
    public ViewAnimatorBase translationYBy(float value) {
        View view = viewRef.get();
        float currentY;
        if (view != null)
            currentY = view.getTranslationY();
        else
            currentY = 0.0F;

        // delta is measured from the current translation to value, so value acts as the end point:
        // a current 20 and a value of 100 give delta 80, which ends at 20 + 80 = 100.
        float delta = value - currentY;
        // Any running animator already driving translationY (bit 2) loses that op, so two
        // animators do not set the same property at once.
        if (animatorInfoMap.size() > 0) {
            Animator animatorToCancel = null;
            for (Animator animator : animatorInfoMap.keySet()) {
                AnimatorInfo info = animatorInfoMap.get(animator);
                boolean removed = false;
                if ((info.propertyFlags & 2) != 0 && info.operations != null) {
                    int count = info.operations.size();
                    for (int index = 0; index < count; ++index) {
                        if (info.operations.get(index).propertyId == 2) {
                            info.operations.remove(index);
                            // -3 has every bit set except 2, so this clears the translationY bit
                            // and keeps the others.
                            info.propertyFlags &= -3;
                            removed = true;
                            // Only the first matching op in each animator is removed.
                            break;
                        }
                    }
                }

                // An animator left with no properties is cancelled.
                if (removed && info.propertyFlags == 0) {
                    // The scan stops at the first animator emptied this way, so animators later in
                    // the map are not examined.
                    animatorToCancel = animator;
                    break;
                }
            }
            if (animatorToCancel != null) {
                // Cancelling happens after the loop, so animatorInfoMap is not changed while its
                // key set is being iterated.
                animatorToCancel.cancel();
            }
        }

        pendingOps.add(new ViewPropertyAnimatorImpl.PropertyOp(2, currentY, delta));
        View postView = viewRef.get();
        if (postView != null) {
            // Removing before posting leaves a single pending post, even when several calls are
            // made before it runs.
            postView.removeCallbacks(postRunnable);
            postView.post(postRunnable);
        }

        return this;
    }

    private class ProxyListener implements ValueAnimator.AnimatorUpdateListener,
            Animator.AnimatorListener {
        public ProxyListener(PostRunnable runnable) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
            // Each lifecycle event reaches the user listener only while one is set.
            if (ViewPropertyAnimatorImpl.getListener(ViewPropertyAnimatorImpl.this) != null) {
                ViewPropertyAnimatorImpl.getListener(ViewPropertyAnimatorImpl.this).onAnimationStart(animator);
            }

        }

        @Override
        public void onAnimationCancel(Animator animator) {
            if (ViewPropertyAnimatorImpl.getListener(ViewPropertyAnimatorImpl.this) != null) {
                ViewPropertyAnimatorImpl.getListener(ViewPropertyAnimatorImpl.this).onAnimationCancel(animator);
            }

        }

        @Override
        public void onAnimationRepeat(Animator animator) {
            if (ViewPropertyAnimatorImpl.getListener(ViewPropertyAnimatorImpl.this) != null) {
                ViewPropertyAnimatorImpl.getListener(ViewPropertyAnimatorImpl.this).onAnimationRepeat(animator);
            }

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (ViewPropertyAnimatorImpl.getListener(ViewPropertyAnimatorImpl.this) != null) {
                ViewPropertyAnimatorImpl.getListener(ViewPropertyAnimatorImpl.this).onAnimationEnd(animator);
            }

            // Once the last animator finishes, the listener is cleared, so a listener set for one
            // batch is not called for later batches unless it is set again.
            ViewPropertyAnimatorImpl.getAnimatorInfoMap(ViewPropertyAnimatorImpl.this).remove(animator);
            if (ViewPropertyAnimatorImpl.getAnimatorInfoMap(ViewPropertyAnimatorImpl.this).isEmpty()) {
                ViewPropertyAnimatorImpl.setListener(ViewPropertyAnimatorImpl.this, null);
            }

        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            float fraction = animator.getAnimatedFraction();
            // Requires the animator to still be in animatorInfoMap, which startAnimations ensures
            // by registering it before start.
            AnimatorInfo info = (AnimatorInfo) ViewPropertyAnimatorImpl.getAnimatorInfoMap(ViewPropertyAnimatorImpl.this).get(animator);
            // 511 covers bits 1 through 256, which is every property except alpha (512). Any of
            // them causes an invalidate before values are applied.
            if ((info.propertyFlags & 511) != 0) {
                View view = (View) ViewPropertyAnimatorImpl.getViewRef(ViewPropertyAnimatorImpl.this).get();
                if (view != null) {
                    view.invalidate();
                }
            }

            if (info.operations != null) {
                for (int index = 0; index < info.operations.size(); ++index) {
                    ViewPropertyAnimatorImpl.PropertyOp op = info.operations.get(index);
                    float startValue = op.startValue;
                    float deltaValue = op.deltaValue;
                    // Worked example: start 20 and delta 80 at fraction 0.25 sets the property to
                    // 80 × 0.25 + 20 = 40.
                    ViewPropertyAnimatorImpl.setViewProperty(ViewPropertyAnimatorImpl.this, op.propertyId, deltaValue * fraction + startValue);
                }
            }

            // The view is invalidated after every update, whichever properties changed.
            View view = (View) ViewPropertyAnimatorImpl.getViewRef(ViewPropertyAnimatorImpl.this).get();
            if (view != null) {
                view.invalidate();
            }

        }
    }

    /**
     * One property change: the property bit, the value when it was queued, and the amount added
     * over the animation.
     */
    private static class PropertyOp {
        public int propertyId;
        public float startValue;
        public float deltaValue;

        public PropertyOp(int propertyId, float startValue, float deltaValue) {
            this.propertyId = propertyId;
            this.startValue = startValue;
            this.deltaValue = deltaValue;
        }
    }

    /**
     * propertyFlags holds the combined bits of the ids in operations and is updated as ops are
     * removed.
     */
    private static class AnimatorInfo {
        public int propertyFlags;
        public ArrayList<ViewPropertyAnimatorImpl.PropertyOp> operations;

        public AnimatorInfo(int flags, ArrayList<ViewPropertyAnimatorImpl.PropertyOp> list) {
            propertyFlags = flags;
            operations = list;
        }
    }
}
