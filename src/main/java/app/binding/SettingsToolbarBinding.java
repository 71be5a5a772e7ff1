/*
 * Wraps an inflated settings app bar, whose root must be an AppBarLayout, in references to its
 * layout, toolbar, back and filter images, and restore and save texts. bind casts the root and
 * looks up the six children by id in order. It builds the binding only when every lookup succeeds;
 * the first missing id is named in the thrown exception.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;
import com.google.android.material.appbar.AppBarLayout;

public final class SettingsToolbarBinding {
    /**
     * Same object as appBar; both come from rootView in bind.
     */
    public final AppBarLayout rootAppBar;
    public final AppBarLayout appBar;
    public final ConstraintLayout constraintLayout;
    public final ImageView ivBack;
    public final ImageView ivFilter;
    public final Toolbar toolbar;
    public final TextView tvRestore;
    public final TextView tvSave;
    public SettingsToolbarBinding(AppBarLayout rootAppBar, AppBarLayout appBar,
                                   ConstraintLayout constraintLayout, ImageView ivBack, ImageView ivFilter, Toolbar toolbar,
                                   TextView tvRestore, TextView tvSave){
        this.rootAppBar = rootAppBar;
        this.appBar = appBar;
        this.constraintLayout = constraintLayout;
        this.ivBack = ivBack;
        this.ivFilter = ivFilter;
        this.toolbar = toolbar;
        this.tvRestore = tvRestore;
        this.tvSave = tvSave;
    }



    public static SettingsToolbarBinding bind(View rootView) {
        // The cast runs before the labeled block, so a root that is not an AppBarLayout raises
        // ClassCastException ahead of any lookup.
        AppBarLayout appBar = (AppBarLayout) rootView;
        // Set before each lookup so that, after a break, it holds the failing id; a layout missing
        // tvSave ends with a message naming R.id.tvSave.
        int id;
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivFilter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvRestore;
            TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvRestore == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            return new SettingsToolbarBinding((AppBarLayout) rootView, appBar, constraintLayout, ivBack, ivFilter, toolbar,
                    tvRestore, tvSave);
        }
        // The message carries the full resource name that getResourceName returns for that id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
