/*
 * Binds an already inflated toolbar by finding its back and filter icons, done text and title
 * below the given root, then exposes the same views again under alias names. This class has no
 * inflate method, so the caller must supply the inflated root, and that root must be a
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import androidx.viewbinding.ViewBindings;

public final class FilterToolbarBinding {

    public final ConstraintLayout rootView;

    public final ImageView ivBack;

    /**
     * This one view is reachable under three names: ivFilter, actionView and actionIcon.
     */
    public final ImageView ivFilter;

    public final TextView tvDone;

    public final TextView tvTitle;


    // The same views under the names the screens use.

    public final ImageView actionView;

    public final ImageView backButton;

    public final TextView titleText;

    public final ImageView actionIcon;

    public FilterToolbarBinding(
            ConstraintLayout rootView,
            ImageView ivBack,
            ImageView ivFilter,
            TextView tvDone,
            TextView tvTitle
    ) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivFilter = ivFilter;
        this.tvDone = tvDone;
        this.tvTitle = tvTitle;
        // The aliases are copied from the parameters, not looked up, so they can never differ from
        // the original fields. tvDone has no alias.
        this.actionView = ivFilter;
        this.backButton = ivBack;
        this.titleText = tvTitle;
        this.actionIcon = ivFilter;
    }

    /**
     * Lookups run in the order back, filter, done, title, and the first missing id throws a
     * NullPointerException carrying its resource name. The cast of view to ConstraintLayout
     * happens only after all four views are found.
     */
    public static FilterToolbarBinding bind(View view) {
        final int idBack   = R.id.ivBack;
        final int idFilter = R.id.ivFilter;
        final int idDone   = R.id.tvDone;
        final int idTitle  = R.id.tvTitle;

        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, idBack);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idBack));
        }

        ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(view, idFilter);
        if (ivFilter == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idFilter));
        }

        TextView tvDone = (TextView) ViewBindings.findChildViewById(view, idDone);
        if (tvDone == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idDone));
        }

        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, idTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idTitle));
        }

        return new FilterToolbarBinding((ConstraintLayout) view, ivBack, ivFilter, tvDone, tvTitle);
    }
}
