/*
 * Binds the same four ids as FilterToolbarBinding (R.id.ivBack, R.id.ivFilter, R.id.tvDone and
 * R.id.tvTitle), but exposes the back icon as btnBack and the done text as btnSave. Any
 * ConstraintLayout root that holds all four ids binds with either class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import androidx.viewbinding.ViewBindings;

public final class FilterToolbarDoneBinding {

    public final ConstraintLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivFilter;

    public final TextView tvDone;

    public final TextView tvTitle;


    // The same views under the names the screens use.

    public final ImageView btnBack;

    /**
     * btnSave is the tvDone TextView under another name. It is typed TextView, not Button.
     */
    public final TextView btnSave;

    public FilterToolbarDoneBinding(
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
        // ivFilter and tvTitle get no alias; only the back icon and the done text are renamed.
        this.btnBack = ivBack;
        this.btnSave = tvDone;
    }

    /**
     * Checks run in the order back, filter, done, title, and a missing view throws before the
     * ConstraintLayout cast. ivFilter must be present even though this class gives it no alias.
     */
    public static FilterToolbarDoneBinding bind(View view) {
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

        return new FilterToolbarDoneBinding((ConstraintLayout) view, ivBack, ivFilter, tvDone, tvTitle);
    }
}
