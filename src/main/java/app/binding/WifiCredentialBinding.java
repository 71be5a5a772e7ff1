/*
 * Holds typed references to the views of a form with an SSID field and a password field, and
 * inflates the fragment_wifi_credential layout to bind them. The single inflate overload inflates
 * without attaching, adds the root to parent only when asked, then calls bind. bind looks up every
 * view by id in order and throws a NullPointerException naming the first one absent. All views
 * here are required, and contentLayout is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class WifiCredentialBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final android.widget.Button continueButton;

	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

	@NonNull
	public final android.widget.EditText passwordInput;

	@NonNull
	public final android.widget.EditText ssidInput;

	@NonNull
	public final ImageView passwordIcon;

	@NonNull
	public final android.widget.ScrollView scrollView;

	@NonNull
	public final ToolbarBinding credentialToolbar;

	@NonNull
	public final TextView hintText;

	@NonNull
	public final TextView subtitleText;

	public WifiCredentialBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull android.widget.Button continueButton,
			@NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
			@NonNull android.widget.EditText passwordInput,
			@NonNull android.widget.EditText ssidInput,
			@NonNull ImageView passwordIcon,
			@NonNull android.widget.ScrollView scrollView,
			@NonNull ToolbarBinding credentialToolbar,
			@NonNull TextView hintText,
			@NonNull TextView subtitleText) {
		this.rootView = rootView;
		this.continueButton = continueButton;
		this.contentLayout = contentLayout;
		this.passwordInput = passwordInput;
		this.ssidInput = ssidInput;
		this.passwordIcon = passwordIcon;
		this.scrollView = scrollView;
		this.credentialToolbar = credentialToolbar;
		this.hintText = hintText;
		this.subtitleText = subtitleText;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * The only inflate overload. parent may be null only when attachToParent is false, since
	 * addView is otherwise called on it directly. Inflating with false keeps the layout's own root
	 * as the returned root.
	 */
	@NonNull
	public static WifiCredentialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_wifi_credential, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static WifiCredentialBinding bind(@NonNull View rootView) {

		int id;
		missingId:
		{
			id = R.id.btncontinue;
			android.widget.Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
			if (continueButton == null) {
				break missingId;
			}

			// Assigned from the root without a lookup, so contentLayout and rootView refer to the
			// same ConstraintLayout.
			ConstraintLayout contentLayout;
			contentLayout = (ConstraintLayout) rootView;

			id = R.id.edtPassword;
			android.widget.EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
			if (passwordInput == null) {
				break missingId;
			}

			id = R.id.etSsid;
			android.widget.EditText ssidInput = (EditText) ViewBindings.findChildViewById(rootView, id);
			if (ssidInput == null) {
				break missingId;
			}

			id = R.id.ivPass;
			ImageView passwordIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (passwordIcon == null) {
				break missingId;
			}

			// The field is named scrollView but the id searched is scrollView2, so a rename of
			// either the field or the layout id must keep this lookup in step.
			id = R.id.scrollView2;
			android.widget.ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
			if (scrollView == null) {
				break missingId;
			}

			id = R.id.tbwificredential;
			View credentialToolbar = ViewBindings.findChildViewById(rootView, id);
			if (credentialToolbar == null) {
				break missingId;
			}
			// Built only after the null check above passed, so ToolbarBinding.bind is never given
			// a null view.
			ToolbarBinding binding_credentialToolbar = ToolbarBinding.bind(credentialToolbar);

			id = R.id.textView2;
			TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (hintText == null) {
				break missingId;
			}

			id = R.id.tvSubTitle;
			TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}

			return new WifiCredentialBinding(
					(ConstraintLayout)rootView, continueButton, contentLayout, passwordInput,
					ssidInput, passwordIcon, scrollView, binding_credentialToolbar, hintText,
					subtitleText);
		}
		// Reached only through a break. id holds whichever required id failed first in the order
		// above, for example R.id.etSsid when the password field exists but the SSID field does
		// not.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
