/*
 * Wraps an inflated app bar, whose root must be an AppBarLayout, in references to its layout,
 * toolbar, back, call, all-sides and title images, and its online text. bind casts the root first,
 * then finds the seven children by id in order. It constructs the binding only when all seven are
 * present; otherwise it throws, naming the first missing id. The constructor also publishes extra
 * names for three of the images and the text.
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

public final class OnlineToolbarBinding {
    /**
     * Same object as appBar: bind passes rootView for this field and its earlier cast for appBar.
     */
    public final AppBarLayout rootAppBar;
    public final AppBarLayout appBar;
    public final ConstraintLayout constraintLayout;
    public final ImageView ivAllSides;
    public final ImageView ivBack;
    public final ImageView ivCall;
    public final ImageView ivTitle;
    public final Toolbar toolbar;
    public final TextView tvOnline;

    // The same views under the names the screens use.
    public final ImageView backButton;
    public final ImageView distressPhoneButton;
    public final ImageView ivDistressPhone;
    public final ImageView distressButton;
    public final ImageView ctaButton;
    public final ImageView ivDistress;
    public final ImageView filterButton;
    public final ImageView ivFilter;
    public final TextView statusLabel;
    public final TextView tvStatus;
    public final TextView statusText;
    public final TextView statusBadge;
    /**
     * Five fields name the ivCall view, four name tvOnline, two name ivAllSides and backButton
     * names ivBack. Anything applied through one name acts on the same view, so a click listener
     * set through distressButton replaces one set through ctaButton.
     */
    public OnlineToolbarBinding(AppBarLayout rootAppBar,     AppBarLayout appBar,
                                 ConstraintLayout constraintLayout, ImageView ivAllSides, ImageView ivBack,
                                 ImageView ivCall, ImageView ivTitle, Toolbar toolbar, TextView tvOnline) {
        this.rootAppBar = rootAppBar;
        this.appBar = appBar;
        this.constraintLayout = constraintLayout;
        this.ivAllSides = ivAllSides;
        this.ivBack = ivBack;
        this.ivCall = ivCall;
        this.ivTitle = ivTitle;
        this.toolbar = toolbar;
        this.tvOnline = tvOnline;
        this.backButton = ivBack;
        this.distressPhoneButton = ivCall;
        this.ivDistressPhone = ivCall;
        this.distressButton = ivCall;
        this.ctaButton = ivCall;
        this.ivDistress = ivCall;
        this.filterButton = ivAllSides;
        this.ivFilter = ivAllSides;
        this.statusLabel = tvOnline;
        this.tvStatus = tvOnline;
        this.statusText = tvOnline;
        this.statusBadge = tvOnline;
    }


    public static OnlineToolbarBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not an AppBarLayout fails with
        // ClassCastException ahead of the missing-view check.
        AppBarLayout appBar = (AppBarLayout) rootView;
        int id;
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.ivAllSides;
            ImageView ivAllSides = ViewBindings.findChildViewById(rootView, id);
            if (ivAllSides == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCall;
            ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.ivTitle;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvOnline;
            TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvOnline == null) {
                break missingId;
            }

            // rootView is cast again here; the result is the same object as appBar.
            return new OnlineToolbarBinding((AppBarLayout) rootView, appBar, constraintLayout, ivAllSides, ivBack, ivCall,
                    ivTitle, toolbar, tvOnline);
        }
        // Only a break reaches here, and id is still the identifier whose lookup returned null;
        // this is R.id.ivCall if the call icon is absent.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
