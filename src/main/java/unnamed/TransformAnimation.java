/*
 * Emulates per-view alpha, rotation, scale and translation by attaching a zero-length animation
 * that stays applied after it ends. Each frame's applyTransformation then draws the view with the
 * stored values. getInstance keeps one instance per view in a weak map, and both that map and the
 * weak view reference let a discarded view be collected. Each geometry setter saves the view's
 * current rectangle, changes the value, then invalidates the union of the old and new rectangles
 * in the parent. That way both the area the view leaves and the area it enters are redrawn.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class TransformAnimation extends Animation
{

    public TransformAnimation(View view)
    {
        alpha = 1.0F;
        scaleX = 1.0F;
        scaleY = 1.0F;
        bounds = new RectF();
        tmpBounds = new RectF();
        matrix = new Matrix();
        // A zero duration combined with fillAfter keeps the transformation in force after the
        // animation ends. Attaching the animation to the view is what puts it into effect.
        setDuration(0L);
        setFillAfter(true);
        view.setAnimation(this);
        this.view = new WeakReference<>(view);
    }

    public static TransformAnimation getInstance(View view)
    {
        TransformAnimation transformanimation = CACHE.get(view);
        // A cached instance is replaced when the view's current animation is something else,
        // because a detached instance no longer affects drawing.
        if(transformanimation == null || transformanimation != view.getAnimation())
        {
            transformanimation = new TransformAnimation(view);
            CACHE.put(view, transformanimation);
        }
        return transformanimation;
    }

    public final void transformMatrix(Matrix outMatrix, View view)
    {
        float width = view.getWidth();
        float height = view.getHeight();
        float pivotXValue;
        // Without an explicit pivot, the view's centre is used, for example (50, 25) for a 100 by
        // 50 view.
        if(hasPivot)
            pivotXValue = pivotX;
        else
            pivotXValue = width / 2.0F;
        float pivotYValue;
        if(hasPivot)
            pivotYValue = pivotY;
        else
            pivotYValue = height / 2.0F;
        float rotX = rotationX;
        float rotY = rotationY;
        float rotZ = rotation;
        // camera.getMatrix replaces the contents of outMatrix. When all three angles are zero this
        // step is skipped, and the later steps build on outMatrix as it was passed in.
        if(rotX != 0.0F || rotY != 0.0F || rotZ != 0.0F)
        {
            Camera camera = this.camera;
            camera.save();
            camera.rotateX(rotX);
            camera.rotateY(rotY);
            camera.rotateZ(-rotZ);
            camera.getMatrix(outMatrix);
            camera.restore();
            // The camera rotates about the origin. Moving the pivot to the origin first and back
            // afterwards makes the rotation turn about the pivot.
            outMatrix.preTranslate(-pivotXValue, -pivotYValue);
            outMatrix.postTranslate(pivotXValue, pivotYValue);
        }
        float sX = scaleX;
        float sY = scaleY;
        if(sX != 1.0F || sY != 1.0F)
        {
            // Example: width 100, pivot 50 and scale 2 stretch 0..100 to 0..200. The shift (200 -
            // 100) * -(50 / 100) = -50 then gives -50..150, which is still centred on 50.
            outMatrix.postScale(sX, sY);
            // Shift back so the pivot stays in place while scaling.
            outMatrix.postTranslate((sX * width - width) * -(pivotXValue / width), (sY * height - height) * -(pivotYValue / height));
        }
        // Translation is applied last, after rotation and scale, so it moves the transformed view
        // without being scaled itself.
        outMatrix.postTranslate(translationX, translationY);
    }

    public final void computeRect(RectF rectf, View view)
    {
        // Starts from the view's local bounds, maps them through a freshly reset matrix, then
        // offsets them by left and top to get parent coordinates.
        rectf.set(0.0F, 0.0F, view.getWidth(), view.getHeight());
        Matrix transform = matrix;
        transform.reset();
        transformMatrix(transform, view);
        transform.mapRect(rectf);
        rectf.offset(view.getLeft(), view.getTop());
        // These swaps keep left <= right and top <= bottom.
        if(rectf.right < rectf.left)
        {
            float right = rectf.right;
            rectf.right = rectf.left;
            rectf.left = right;
        }
        if(rectf.bottom < rectf.top)
        {
            float top = rectf.top;
            rectf.top = rectf.bottom;
            rectf.bottom = top;
        }
    }

    public final void invalidateBounds()
    {
        View view = this.view.get();
        // A parent is needed because the dirty area is expressed in parent coordinates.
        if(view != null && view.getParent() != null)
        {
            RectF rectf = tmpBounds;
            computeRect(rectf, view);
            // Unions the new rectangle with the one saved before the change. The result is rounded
            // outward with floor and ceil so partly covered pixels are included; for example,
            // 10.4..20.6 becomes 10..21.
            rectf.union(bounds);
            ((View)view.getParent()).invalidate((int)Math.floor(rectf.left), (int)Math.floor(rectf.top), (int)Math.ceil(rectf.right), (int)Math.ceil(rectf.bottom));
        }
    }

    public final void saveBounds()
    {
        View view = this.view.get();
        if(view != null)
            computeRect(bounds, view);
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation)
    {
        View view = this.view.get();
        if(view != null)
        {
            // Applies the stored alpha and the matrix; nothing is applied once the view has been
            // collected.
            transformation.setAlpha(alpha);
            transformMatrix(transformation.getMatrix(), view);
        }
    }

    public final float getAlpha()
    {
        return alpha;
    }

    public final float getRotation()
    {
        return rotation;
    }

    public final float getRotationX()
    {
        return rotationX;
    }

    public final float getRotationY()
    {
        return rotationY;
    }

    public final float getScaleX()
    {
        return scaleX;
    }

    public final float getScaleY()
    {
        return scaleY;
    }

    public final float getTranslationX()
    {
        return translationX;
    }

    public final float getTranslationY()
    {
        return translationY;
    }

    public final float getX()
    {
        View view = this.view.get();
        // Returns left plus translation, or 0 once the view has been collected.
        if(view == null)
            return 0.0F;
        else
            return view.getLeft() + translationX;
    }

    public final float getY()
    {
        View view = this.view.get();
        if(view == null)
            return 0.0F;
        else
            return view.getTop() + translationY;
    }

    public final void setAlpha(float value)
    {
        // Alpha does not change the bounds, so only the view itself is invalidated.
        if(alpha != value)
        {
            alpha = value;
            View view = this.view.get();
            if(view != null)
                view.invalidate();
        }
    }

    public final void setRotation(float value)
    {
        if(rotation != value)
        {
            // saveBounds must run before the value changes, so that bounds still holds the old
            // rectangle for invalidateBounds.
            saveBounds();
            rotation = value;
            invalidateBounds();
        }
    }

    public final void setRotationX(float value)
    {
        if(rotationX != value)
        {
            saveBounds();
            rotationX = value;
            invalidateBounds();
        }
    }

    public final void setRotationY(float value)
    {
        if(rotationY != value)
        {
            saveBounds();
            rotationY = value;
            invalidateBounds();
        }
    }

    public final void setScaleX(float value)
    {
        if(scaleX != value)
        {
            saveBounds();
            scaleX = value;
            invalidateBounds();
        }
    }

    public final void setScaleY(float value)
    {
        if(scaleY != value)
        {
            saveBounds();
            scaleY = value;
            invalidateBounds();
        }
    }

    public final void setTranslationX(float value)
    {
        if(translationX != value)
        {
            saveBounds();
            translationX = value;
            invalidateBounds();
        }
    }

    public final void setTranslationY(float value)
    {
        if(translationY != value)
        {
            saveBounds();
            translationY = value;
            invalidateBounds();
        }
    }

    public final void setX(float value)
    {
        View view = this.view.get();
        // Converts an absolute position to a translation: left 40 and setX(100) give translationX
        // 60.
        if(view != null)
            setTranslationX(value - view.getLeft());
    }

    public final void setY(float value)
    {
        View view = this.view.get();
        if(view != null)
            setTranslationY(value - view.getTop());
    }

    /**
     * True when Build.VERSION.SDK parses to an API level below Honeycomb.
     */
    public static final boolean PRE_HONEYCOMB;
    public static final WeakHashMap<View, TransformAnimation> CACHE = new WeakHashMap<>();
    public final Camera camera = new Camera();
    public float alpha;
    public float scaleX;
    public float scaleY;
    public float rotation;
    public float rotationX;
    public float rotationY;
    public float translationX;
    public float translationY;
    /**
     * pivotX and pivotY are used only when hasPivot is true.
     */
    public float pivotX;
    public float pivotY;
    public boolean hasPivot;
    /**
     * Holds the rectangle saved by saveBounds, in parent coordinates. tmpBounds is scratch space
     * for the new rectangle in invalidateBounds, and matrix is reused by computeRect.
     */
    public final RectF bounds;
    public final RectF tmpBounds;
    public final Matrix matrix;
    public final WeakReference<View> view;

    static 
    {
        boolean flag = false;
        if(Integer.valueOf(Build.VERSION.SDK).intValue() < Build.VERSION_CODES.HONEYCOMB)
            flag = true;
        PRE_HONEYCOMB = flag;
    }
}
