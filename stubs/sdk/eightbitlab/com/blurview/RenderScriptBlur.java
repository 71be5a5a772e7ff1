/*
 * Stand-in for BlurView's RenderScriptBlur (BlurView is served only by JitPack, which the
 * registries here do not carry; RenderScript itself is gone from new Android): only names the blur.
 */
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    /**
     * The context is ignored; the library's constructor creates a RenderScript from it.
     */
    public RenderScriptBlur(Context context) {
    }
}
