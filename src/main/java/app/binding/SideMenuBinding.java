/*
 * Binds the activity_side_menu layout, whose root is a DrawerLayout, to typed fields for a
 * navigation view, an included app bar and a version text view. inflate creates the tree
 * unattached and passes it to bind. bind casts the root, finds the three children in order, and
 * throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;
import com.google.android.material.navigation.NavigationView;

public final class SideMenuBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout rootContainer;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AppBarBinding tbAppbar;

  @NonNull
  public final TextView version;

  // The same views under the names the screens use.
  public final AppBarBinding appBar;
  /**
   * navDrawer is assigned rootView, so after bind it is the drawer root itself, the same object as
   * rootView and rootContainer.
   */
  public final DrawerLayout navDrawer;
  public final TextView versionLabel;

  public SideMenuBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout rootContainer,
      @NonNull NavigationView navView, @NonNull AppBarBinding tbAppbar,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.navView = navView;
    this.tbAppbar = tbAppbar;
    this.version = version;
    this.appBar = tbAppbar;
    this.navDrawer = rootView;
    this.versionLabel = version;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must place the returned root into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Casting first means a root that is not a DrawerLayout throws ClassCastException before any
      // child lookup.
      DrawerLayout rootContainer = (DrawerLayout) rootView;

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, R.id.navView);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tbAppbar;
      View tbAppbar = ViewBindings.findChildViewById(rootView, R.id.tbAppbar);
      if (tbAppbar == null) {
        break missingId;
      }
      // tbAppbar is an included layout. AppBarBinding wraps it, and this binding keeps that nested
      // holder under both tbAppbar and appBar.
      AppBarBinding binding_tbAppbar = AppBarBinding.bind(tbAppbar);

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, R.id.version);
      if (version == null) {
        break missingId;
      }

      return new SideMenuBinding(rootContainer, rootContainer, navView, binding_tbAppbar,
          version);
    }
    // id names the lookup that broke out. For example, it is R.id.version when the navigation view
    // and app bar were found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
