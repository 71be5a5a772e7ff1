/*
 * Inflates or binds the step-four layout. It resolves a continue button, an image, a
 * ConstraintLayout under R.id.pbHubSearch, a progress bar, a nested toolbar binding and five text
 * views. bind checks each id in a fixed order and throws a NullPointerException naming the first
 * one absent, so an instance it builds holds no null view. The root is kept under three names,
 * rootView, rootContainer and parent, all one object, and both getRootView and getRoot return it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentStep4Binding {

    public final ConstraintLayout rootView;

    // flattened layout ke liye: same object re-used
    public final ConstraintLayout rootContainer;

    /**
     * Typed ConstraintLayout, and bind casts the view at R.id.pbHubSearch to that type, so a
     * different widget there throws ClassCastException. The ProgressBar in this layout is
     * progressBar2.
     */
    public final ConstraintLayout pbHubSearch;

    public final Button btnContinue;

    public final ImageView imageView4;

    public final ProgressBar progressBar2;

    public final ToolbarBinding toolbarStep4;

    /**
     * The five text views map to ids of the same names and are looked up in this order: textView,
     * textView11, textView2, textView8, tvSubTitle.
     */
    public final TextView textView;
    public final TextView textView11;
    public final TextView textView2;
    public final TextView textView8;
    public final TextView tvSubTitle;


    // The same views under the names the screens use.

    public final ConstraintLayout parent;

    /**
     * rootContainer is the fourth parameter, after imageView4, and bind passes the root in
     * positions one and four. parent is not a parameter; it is set from rootView.
     */
    public FragmentStep4Binding(
            ConstraintLayout rootView,
            Button btnContinue,
            ImageView imageView4,
            ConstraintLayout rootContainer,
            ConstraintLayout pbHubSearch,
            ProgressBar progressBar2,
            ToolbarBinding toolbarStep4,
            TextView textView,
            TextView textView11,
            TextView textView2,
            TextView textView8,
            TextView tvSubTitle
    ) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.imageView4 = imageView4;
        this.rootContainer = rootContainer;
        this.pbHubSearch = pbHubSearch;
        this.progressBar2 = progressBar2;
        this.toolbarStep4 = toolbarStep4;
        this.textView = textView;
        this.textView11 = textView11;
        this.textView2 = textView2;
        this.textView8 = textView8;
        this.tvSubTitle = tvSubTitle;
        // parent therefore always equals rootView, even when a direct caller passes a different
        // rootContainer.
        this.parent = rootView;
    }

    /**
     * getRootView and getRoot below both return the same rootView object.
     */
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /** The root under the name callers use (binding.root). */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The static parameter parent is the ViewGroup to inflate into. It is unrelated to the
     * instance field parent, which is the root layout itself.
     */
    public static FragmentStep4Binding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the inflater returns the layout root rather than the parent,
        // and bind receives the view it must cast.
        View root = inflater.inflate(R.layout.fragment_step4, parent, false);
        // Attaching requires a non-null parent. With attachToParent false, parent may be null and
        // only affects LayoutParams.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is added, so a missing view throws with the root already inside
        // parent.
        return bind(root);
    }

    /**
     * Ten lookups run in the order declared below, and a missing one throws a NullPointerException
     * with its resource name. For example, a layout lacking R.id.progressBar2 fails after three
     * successful lookups. The root is cast to ConstraintLayout only at the end.
     */
    public static FragmentStep4Binding bind(View view) {

        final int idButton       = R.id.btnContinue;
        final int idImageView4   = R.id.imageView4;
        final int idPbHubSearch  = R.id.pbHubSearch;
        final int idProgressBar2 = R.id.progressBar2;
        final int idToolbar      = R.id.tbStep4;
        final int idTextView     = R.id.textView;
        final int idTextView11   = R.id.textView11;
        final int idTextView2    = R.id.textView2;
        final int idTextView8    = R.id.textView8;
        final int idSubTitle     = R.id.tvSubTitle;

        Button btnContinue = (Button) ViewBindings.findChildViewById(view, idButton);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idButton));
        }

        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, idImageView4);
        if (imageView4 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idImageView4));
        }

        ConstraintLayout pbHubSearch = (ConstraintLayout) ViewBindings.findChildViewById(view, idPbHubSearch);
        if (pbHubSearch == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idPbHubSearch));
        }

        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, idProgressBar2);
        if (progressBar2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idProgressBar2));
        }

        // The include is checked as a plain View before ToolbarBinding.bind is called on it, so a
        // missing include is reported by name here. Errors thrown inside that call propagate.
        View toolbarView = ViewBindings.findChildViewById(view, idToolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idToolbar));
        }
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

        TextView textView = (TextView) ViewBindings.findChildViewById(view, idTextView);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idTextView));
        }

        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, idTextView11);
        if (textView11 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idTextView11));
        }

        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, idTextView2);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idTextView2));
        }

        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, idTextView8);
        if (textView8 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idTextView8));
        }

        TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(view, idSubTitle);
        if (tvSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idSubTitle));
        }

        // view goes in as both the first and fourth argument. That makes rootContainer the same
        // object as rootView, and through the constructor, parent as well.
        return new FragmentStep4Binding(
                (ConstraintLayout) view,
                btnContinue,
                imageView4,
                (ConstraintLayout) view,
                pbHubSearch,
                progressBar2,
                toolbar,
                textView,
                textView11,
                textView2,
                textView8,
                tvSubTitle
        );
    }
}
