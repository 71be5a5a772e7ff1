/*
 * Wraps the camera Wi-Fi configuration layout in a binding that holds a header image, a scroll
 * view, a nested toolbar binding and two text views. inflate builds the tree from
 * R.layout.fragment_camera_wifi_configuration and passes the root to bind. bind resolves the ids
 * in order, wraps the toolbar subtree, and throws on the first id it cannot find. Through bind,
 * rootContainer and rootView are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class WifiConfigBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout rootContainer;

  public final ImageView headerImage;

  public final ScrollView scrollView;

  public final ToolbarBinding wifiConfigBar;

  public final TextView titleText;

  public final TextView subTitle;

  public WifiConfigBinding(ConstraintLayout rootView,
      ConstraintLayout rootContainer, ImageView headerImage,
      ScrollView scrollView, ToolbarBinding wifiConfigBar,
      TextView titleText, TextView subTitle) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.headerImage = headerImage;
    this.scrollView = scrollView;
    this.wifiConfigBar = wifiConfigBar;
    this.titleText = titleText;
    this.subTitle = subTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WifiConfigBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. The optional addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_camera_wifi_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WifiConfigBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // This root cast comes first inside the block, unlike in the sibling bindings. A root of the
      // wrong type therefore throws ClassCastException before any id is checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // The field headerImage is found through the id imageView4. A failure here reports
      // imageView4 in the message.
      id = R.id.imageView4;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tbwificonfig;
      View tbwificonfig = ViewBindings.findChildViewById(rootView, id);
      if (tbwificonfig == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ToolbarBinding.bind never receives null from here.
      ToolbarBinding wifiConfigBarBinding = ToolbarBinding.bind(tbwificonfig);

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

      return new WifiConfigBinding((ConstraintLayout) rootView, rootContainer, headerImage,
          scrollView, wifiConfigBarBinding, titleText, subTitle);
    }
    // Reached only by a break; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
