/*
 * Keeps typed references to the email-verification screen's views: the code field, continue
 * button, resend texts, title, a spacer and a nested toolbar binding. inflate creates the
 * activity_email_verification tree and passes it to bind. bind checks each required id in order
 * and wraps the toolbar view in a ToolbarBinding. It constructs the binding only when every view
 * is present; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;

public final class EmailVerificationBinding {
    public final Button btnContinue;
    public final ConstraintLayout container;
    public final EditText edtVerificationCode;
    public final Space space;
    public final ToolbarBinding tbVerification;
    public final TextView tvResendCode;
    public final TextView tvResendCodeBtn;
    public final TextView tvTitleEmailVerification;
    /**
     * Same object as container and clVerification, because bind passes one cast rootView for both
     * root and container and the constructor copies root into clVerification.
     */
    public final ConstraintLayout root;

    // The same views under the names the screens use.
    public final ConstraintLayout clVerification;


    public EmailVerificationBinding(ConstraintLayout root,   Button btnContinue,
                                     ConstraintLayout container, EditText edtVerificationCode, Space space,
                                     ToolbarBinding tbVerification, TextView tvResendCode, TextView tvResendCodeBtn,
                                     TextView tvTitleEmailVerification) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.container = container;
        this.edtVerificationCode = edtVerificationCode;
        this.space = space;
        this.tbVerification = tbVerification;
        this.tvResendCode = tvResendCode;
        this.tvResendCodeBtn = tvResendCodeBtn;
        this.tvTitleEmailVerification = tvTitleEmailVerification;
        this.clVerification = root;
    }


    public static EmailVerificationBinding bind(View rootView) {
        // Updated before each lookup, so at the throw it holds the id that returned null; a layout
        // without tvResendCodeBtn yields a message naming that id.
        int id;
        missingId: {
            id = R.id.btnContinue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // Uses the root as container. The cast requires rootView to be a ConstraintLayout and
            // runs only after btnContinue is found.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.edtVerificationCode;
            EditText edtVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (edtVerificationCode == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tbVerification;
            View tbVerification = ViewBindings.findChildViewById(rootView, id);
            if (tbVerification == null) {
                break missingId;
            }
            // Reached only after the null check above, so ToolbarBinding.bind is never handed
            // null; an exception from it leaves this method unchanged.
            ToolbarBinding tbVerificationBinding = ToolbarBinding.bind(tbVerification);

            id = R.id.tvResendCode;
            TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvResendCode == null) {
                break missingId;
            }

            id = R.id.tvResendCodeBtn;
            TextView tvResendCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvResendCodeBtn == null) {
                break missingId;
            }

            id = R.id.tvTitleEmailVerification;
            TextView tvTitleEmailVerification = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleEmailVerification == null) {
                break missingId;
            }

            return new EmailVerificationBinding((ConstraintLayout) rootView, btnContinue, container, edtVerificationCode,
                    space, tbVerificationBinding, tvResendCode, tvResendCodeBtn, tvTitleEmailVerification);
        }
        // Reached only through a break; the message carries the full resource name of id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static EmailVerificationBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not resolved and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    
    public static EmailVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the layout's own root comes back. When attachToParent is
        // true the root is added below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_email_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
