/*
 * Inflates or binds the step-five layout: a scan button, an image, a nested toolbar binding and
 * seven text views. bind resolves them in a fixed order and throws a NullPointerException naming
 * the first id missing, so an instance it builds holds no null view. Unlike the step-four binding,
 * the root is stored only as rootView, and getRootView and getRoot both return it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentStep5Binding {

    public final ConstraintLayout rootView;

    public final Button btnScanQr;

    public final ImageView imageView4;

    /**
     * Named toolbarLogin and read from R.id.tbLogin. ToolbarBinding.bind builds it from the
     * include's root view.
     */
    public final ToolbarBinding toolbarLogin;

    /**
     * The seven text views are looked up in this declaration order, from textView through
     * tvSubTitle.
     */
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView8;
    public final TextView tvAddQR;
    public final TextView tvNote;
    public final TextView tvOr;
    public final TextView tvSubTitle;

    /**
     * Parameter order matches both the field order and the order in which bind passes arguments.
     * Neighbouring TextView parameters share a type, so a swap would compile and assign the wrong
     * views. No null checks are done here.
     */
    public FragmentStep5Binding(
            ConstraintLayout rootView,
            Button btnScanQr,
            ImageView imageView4,
            ToolbarBinding toolbarLogin,
            TextView textView,
            TextView textView2,
            TextView textView8,
            TextView tvAddQR,
            TextView tvNote,
            TextView tvOr,
            TextView tvSubTitle
    ) {
        this.rootView = rootView;
        this.btnScanQr = btnScanQr;
        this.imageView4 = imageView4;
        this.toolbarLogin = toolbarLogin;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView8 = textView8;
        this.tvAddQR = tvAddQR;
        this.tvNote = tvNote;
        this.tvOr = tvOr;
        this.tvSubTitle = tvSubTitle;
    }

    /**
     * Both getRootView and getRoot return rootView.
     */
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /** The root under the name callers use (binding.root). */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload; pass null and false for no parent. attachToParent true with a
     * null parent throws in addView.
     */
    public static FragmentStep5Binding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the return value is the layout root, which bind casts, rather
        // than the parent.
        View root = inflater.inflate(R.layout.fragment_step5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a bind failure leaves the root inside parent.
        return bind(root);
    }

    /**
     * The parameter rootView must be a ConstraintLayout holding all ten ids below it. The cast
     * happens last, after every lookup passes; for example, a layout missing R.id.tvOr throws
     * after eight lookups succeed.
     */
    public static FragmentStep5Binding bind(View rootView) {
        final int idBtnScanQr   = R.id.btnScanQr;
        final int idImageView4  = R.id.imageView4;
        final int idToolbar     = R.id.tbLogin;
        final int idTextView    = R.id.textView;
        final int idTextView2   = R.id.textView2;
        final int idTextView8   = R.id.textView8;
        final int idTvAddQR     = R.id.tvAddQR;
        final int idTvNote      = R.id.tvNote;
        final int idTvOr        = R.id.tvOr;
        final int idTvSubTitle  = R.id.tvSubTitle;

        Button btnScanQr = (Button) ViewBindings.findChildViewById(rootView, idBtnScanQr);
        if (btnScanQr == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idBtnScanQr));
        }

        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, idImageView4);
        if (imageView4 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idImageView4));
        }

        // The toolbar include is found as a plain View first, so a missing include gives the same
        // named NullPointerException. ToolbarBinding.bind then binds its children, and anything it
        // throws ends this bind.
        View toolbarView = ViewBindings.findChildViewById(rootView, idToolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idToolbar));
        }
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);

        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, idTextView);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idTextView));
        }

        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, idTextView2);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idTextView2));
        }

        TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, idTextView8);
        if (textView8 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idTextView8));
        }

        TextView tvAddQR = (TextView) ViewBindings.findChildViewById(rootView, idTvAddQR);
        if (tvAddQR == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idTvAddQR));
        }

        TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, idTvNote);
        if (tvNote == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idTvNote));
        }

        TextView tvOr = (TextView) ViewBindings.findChildViewById(rootView, idTvOr);
        if (tvOr == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idTvOr));
        }

        TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, idTvSubTitle);
        if (tvSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idTvSubTitle));
        }

        // The root is passed only once, because this class has no rootContainer alias.
        return new FragmentStep5Binding(
                (ConstraintLayout) rootView,
                btnScanQr,
                imageView4,
                toolbarBinding,
                textView,
                textView2,
                textView8,
                tvAddQR,
                tvNote,
                tvOr,
                tvSubTitle
        );
    }
}
