/*
 * Wraps an already inflated view tree in typed fields for its two buttons, the image, the root and
 * the toolbar binding. bind looks up each ID beneath the root in order, casts the root itself for
 * clRoot, and throws a NullPointerException naming the first ID it cannot find. There is no
 * inflate method here, so the caller must inflate the layout itself.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSirenWifiManageBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnConnectSiren;

    @NonNull
    public final Button btnConnectWifiSiren;

    @NonNull
    public final ImageView imgSmartLite;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ToolbarBinding tbSiren;

    public FragmentSirenWifiManageBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnConnectSiren,
            @NonNull Button btnConnectWifiSiren,
            @NonNull ImageView imgSmartLite,
            @NonNull ConstraintLayout clRoot,
            @NonNull ToolbarBinding tbSiren) {
        this.rootView = rootView;
        this.btnConnectSiren = btnConnectSiren;
        this.btnConnectWifiSiren = btnConnectWifiSiren;
        this.imgSmartLite = imgSmartLite;
        this.clRoot = clRoot;
        this.tbSiren = tbSiren;
    }

    /**
     * The lookup order is btnConnectSiren, btnConnectWifiSiren, imgSmartLite, then tbSiren. When
     * several of these are absent, the first one in that order is the one named in the exception.
     */
    @NonNull
    public static FragmentSirenWifiManageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnConnectSiren;
            Button btnConnectSiren = ViewBindings.findChildViewById(rootView, id);
            if (btnConnectSiren == null) {
                break missingId;
            }

            id = R.id.btnConnectWifiSiren;
            Button btnConnectWifiSiren = ViewBindings.findChildViewById(rootView, id);
            if (btnConnectWifiSiren == null) {
                break missingId;
            }

            id = R.id.imgSmartLite;
            ImageView imgSmartLite = ViewBindings.findChildViewById(rootView, id);
            if (imgSmartLite == null) {
                break missingId;
            }

            // Cast rather than looked up, so a root that is not a ConstraintLayout throws
            // ClassCastException, but only after the first three lookups have succeeded.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.tbSiren;
            View tbSiren = ViewBindings.findChildViewById(rootView, id);
            if (tbSiren == null) {
                break missingId;
            }
            // The toolbar is wrapped with ToolbarBinding here, not FilterToolbarBinding as in the
            // other bindings, and the toolbar view is checked for null before it is wrapped.
            ToolbarBinding binding_tbSiren = ToolbarBinding.bind(tbSiren);

            return new FragmentSirenWifiManageBinding((ConstraintLayout) rootView, btnConnectSiren,
                    btnConnectWifiSiren, imgSmartLite, clRoot, binding_tbSiren);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
