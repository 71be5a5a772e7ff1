/*
 * Stand-in for BlurView (com.eightbitlab:blurview is served only by JitPack, which the registries
 * here do not carry). A plain FrameLayout: instead of blurring the view behind it, it covers it
 * with the frame-clear drawable (or a translucent white), so what lies under the overlay is hidden
 * as the app expects. The root view, algorithm and radius change nothing here.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    public BlurView(Context context) { super(context); }

    public BlurView(Context context, AttributeSet attrs) { super(context, attrs); }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        setBackground(new ColorDrawable(Color.argb(200, 255, 255, 255)));
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        // The library draws this beneath the blur; here an alpha-200 copy becomes the background,
        // and null or stateless drawables are ignored.
        if (frameClearDrawable != null && frameClearDrawable.getConstantState() != null) {
            Drawable copy = frameClearDrawable.getConstantState().newDrawable().mutate();
            copy.setAlpha(200);
            setBackground(copy);
        }
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        return this;
    }
}
