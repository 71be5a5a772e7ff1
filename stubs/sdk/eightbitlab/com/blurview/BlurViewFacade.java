/*
 * Stand-in for BlurView's BlurViewFacade (BlurView is not served here): the chained set-up calls.
 */
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

/**
 * Lacks the library's other setters, such as setOverlayColor and setBlurEnabled.
 */
public interface BlurViewFacade {
    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurRadius(float radius);
}
