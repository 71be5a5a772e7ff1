/*
 * Binds the fragment_step2 layout's continue button, image, three texts and nested toolbar to
 * typed fields. inflate creates the tree and passes it to bind. bind checks each id in a fixed
 * order and wraps the toolbar view in a ToolbarBinding. It constructs the binding only when all
 * six lookups succeed; otherwise it throws naming the first missing id. The root must be a
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;

public final class Step2Binding {
    public final Button btnContinue;
    /**
     * Taken from the view with id imageView4.
     */
    public final ImageView imageView;
    /**
     * Taken from the view with id tbLogin.
     */
    public final ToolbarBinding toolbarLogin;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView8;
    public final ConstraintLayout root;


    public Step2Binding(ConstraintLayout root, Button btnContinue, ImageView imageView, ToolbarBinding toolbarLogin,
                         TextView textView, TextView textView2, TextView textView8) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.imageView = imageView;
        this.toolbarLogin = toolbarLogin;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView8 = textView8;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static Step2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout's own root. Adding it
        // happens below only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_step2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static Step2Binding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnContinue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tbLogin;
            // Kept as a plain View until the null check passes, so ToolbarBinding.bind never
            // receives null; exceptions from it leave this method unchanged.
            View toolbarLogin = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLogin == null) {
                break missingId;
            }
            ToolbarBinding toolbarLoginBinding = ToolbarBinding.bind(toolbarLogin);

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            // rootView is cast only after every lookup succeeded, so a non-ConstraintLayout root
            // ends in ClassCastException, not the missing-view message.
            return new Step2Binding((ConstraintLayout) rootView, btnContinue, imageView, toolbarLoginBinding,
                    textView, textView2, textView8);
        }
        // id is the last identifier assigned, for example R.id.imageView4 if the image is absent.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
