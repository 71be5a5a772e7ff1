/*
 * Holds typed references to the sign-up form's views so screens can reach them without repeated
 * lookups. A caller either inflates the activity_create_account layout through an inflate method,
 * which hands the new tree to bind, or passes an existing tree straight to bind. bind looks up
 * twelve required children by id in a fixed order and builds the nested ToolbarBinding from the
 * toolbar's view. It calls the constructor only when every lookup succeeds; the first id it cannot
 * find ends the search and is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;

public final class CreateAccountBinding {
    public final Button btnContinue;
    public final ConstraintLayout container;
    public final EditText edtConfirmPassword;
    public final EditText edtEmail;
    public final EditText edtFirstName;
    public final EditText edtLastName;
    public final EditText edtPassword;
    public final ImageView ivConfirmPassword;
    public final ImageView ivLogo;
    public final ImageView ivPass;
    public final RadioButton rbTerm;
    public final ToolbarBinding toolbarCreateAccount;
    public final TextView tvPrivacyPolicy;

    // The same views under the names the screens use.
    public final ConstraintLayout clSignUp;
    /**
     * root, container and clSignUp are the same object, because bind passes one cast rootView for
     * both root and container and the constructor copies root into clSignUp.
     */
    public final ConstraintLayout root;


    public CreateAccountBinding(ConstraintLayout root,
                                 Button btnContinue, ConstraintLayout container, EditText edtConfirmPassword,
                                 EditText edtEmail, EditText edtFirstName, EditText edtLastName, EditText edtPassword,
                                 ImageView ivConfirmPassword, ImageView ivLogo, ImageView ivPass,
                                 RadioButton rbTerm, ToolbarBinding toolbarCreateAccount, TextView tvPrivacyPolicy) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.container = container;
        this.edtConfirmPassword = edtConfirmPassword;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtPassword = edtPassword;
        this.ivConfirmPassword = ivConfirmPassword;
        this.ivLogo = ivLogo;
        this.ivPass = ivPass;
        this.rbTerm = rbTerm;
        this.toolbarCreateAccount = toolbarCreateAccount;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.clSignUp = root;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CreateAccountBinding inflate(LayoutInflater inflater) {
        // Creates the tree with no parent, so the root's layout attributes are not resolved
        // against any container, and the view is not attached.
        return inflate(inflater, null, false);
    }

    
    public static CreateAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the layout's own root is returned rather than parent.
        // When attachToParent is true the root is added afterwards, and parent must then be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_create_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CreateAccountBinding bind(View rootView) {
        // id is set just before each lookup, so after an early exit it names the view that was not
        // found; if edtEmail is absent, id is R.id.edtEmail when the message is built.
        int id;
        // Each break leaves this block and skips the return, so control reaches the throw only
        // when a lookup returned null.
        missingId: {
            id = R.id.btnContinue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // The root itself serves as container. The cast runs only after btnContinue is found,
            // so a root that is not a ConstraintLayout fails with ClassCastException, not the
            // missing-view exception.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.edtConfirmPassword;
            EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtConfirmPassword == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edtFirstName;
            EditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
            if (edtFirstName == null) {
                break missingId;
            }

            id = R.id.edtLastName;
            EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
            if (edtLastName == null) {
                break missingId;
            }

            id = R.id.edtPassword;
            EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.ivConfirmPassword;
            ImageView ivConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivConfirmPassword == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivPass;
            ImageView ivPass = ViewBindings.findChildViewById(rootView, id);
            if (ivPass == null) {
                break missingId;
            }

            id = R.id.rbTerm;
            RadioButton rbTerm = ViewBindings.findChildViewById(rootView, id);
            if (rbTerm == null) {
                break missingId;
            }

            id = R.id.tbCreateAcc;
            // The toolbar is fetched as a plain View and wrapped in its own binding;
            // ToolbarBinding.bind runs only after this null check, and any exception it throws
            // escapes this method unchanged.
            View toolbarCreateAcc = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCreateAcc == null) {
                break missingId;
            }
            ToolbarBinding toolbarCreateAccount = ToolbarBinding.bind(toolbarCreateAcc);

            id = R.id.tvPrivacyPolicy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            return new CreateAccountBinding((ConstraintLayout) rootView, btnContinue, container, edtConfirmPassword,
                    edtEmail, edtFirstName, edtLastName, edtPassword, ivConfirmPassword, ivLogo,
                    ivPass, rbTerm, toolbarCreateAccount, tvPrivacyPolicy);
        }
        // The message appends the full resource name that getResourceName returns for the failing
        // id, for example the entry for tvPrivacyPolicy if that text is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
