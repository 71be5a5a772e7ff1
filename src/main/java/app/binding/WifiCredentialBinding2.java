/*
 * Binds the layout for entering Wi-Fi credentials directly. It holds two buttons, SSID and
 * password fields, a password icon, a scroll view, a nested toolbar binding and two text views.
 * inflate builds the tree from R.layout.fragment_wifi_credential_directly, and bind resolves each
 * required id in a fixed order. The first id that is not found stops the process with a
 * NullPointerException naming it. Through bind, rootView, rootContainer and clWifiParent all refer
 * to the one root ConstraintLayout.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class WifiCredentialBinding2 {
  public final ConstraintLayout rootView;

  public final Button btnShowDialog;

  public final Button btnContinue;

  public final ConstraintLayout rootContainer;

  public final EditText edtPassword;

  public final EditText etSsid;

  public final ImageView ivPass;

  public final ScrollView scrollView;

  public final ToolbarBinding wifiCredentialBar;

  public final TextView titleText;

  public final TextView subTitle;

  // The same views under the names the screens use.
  public final ConstraintLayout clWifiParent;

  public WifiCredentialBinding2(ConstraintLayout rootView, Button btnShowDialog,
      Button btnContinue, ConstraintLayout rootContainer,
      EditText edtPassword, EditText etSsid, ImageView ivPass,
      ScrollView scrollView, ToolbarBinding wifiCredentialBar,
      TextView titleText, TextView subTitle) {
    this.rootView = rootView;
    this.btnShowDialog = btnShowDialog;
    this.btnContinue = btnContinue;
    this.rootContainer = rootContainer;
    this.edtPassword = edtPassword;
    this.etSsid = etSsid;
    this.ivPass = ivPass;
    this.scrollView = scrollView;
    this.wifiCredentialBar = wifiCredentialBar;
    this.titleText = titleText;
    this.subTitle = subTitle;
    // Copied from rootView rather than the rootContainer argument. The two aliases can differ only
    // if the constructor is called directly with different objects.
    this.clWifiParent = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WifiCredentialBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root. addView is used only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wifi_credential_directly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WifiCredentialBinding2 bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Any null lookup jumps past the constructor to the throw. If both etSsid and tvSubTitle were
    // absent, the message would name etSsid, which is checked first.
    missingId: {
      id = R.id.btnShowDialog;
      Button btnShowDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDialog == null) {
        break missingId;
      }

      // The id is spelled btncontinue in lower case, while the field is btnContinue. A failure
      // message shows the lower-case name.
      id = R.id.btncontinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Cast after both button checks. A root that is not a ConstraintLayout raises
      // ClassCastException only once the buttons were found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.etSsid;
      EditText etSsid = ViewBindings.findChildViewById(rootView, id);
      if (etSsid == null) {
        break missingId;
      }

      id = R.id.ivPass;
      ImageView ivPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      // Looked up through the id scrollView2, though the field is scrollView. The search is
      // limited to this binding's own root.
      id = R.id.scrollView2;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tbwificredential;
      View tbwificredential = ViewBindings.findChildViewById(rootView, id);
      if (tbwificredential == null) {
        break missingId;
      }
      // The toolbar subtree is wrapped only once it is known to be non-null.
      ToolbarBinding wifiCredentialBarBinding = ToolbarBinding.bind(tbwificredential);

      id = R.id.textView2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new WifiCredentialBinding2((ConstraintLayout) rootView, btnShowDialog, btnContinue,
          rootContainer, edtPassword, etSsid, ivPass, scrollView, wifiCredentialBarBinding,
          titleText, subTitle);
    }
    // id holds the last id tried, which is the one whose view was missing, and getResourceName
    // makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
