/*
 * Wraps an already inflated view tree whose root is a ConstraintLayout holding a
 * SwipeRefreshLayout and a WebView, and exposes them as final fields. This class has no inflate
 * method, so the tree is created elsewhere and its root is passed to bind. bind casts the root,
 * looks up the two children, and throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;

public final class SwipeWebViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final SwipeRefreshLayout srlWebView;

  @NonNull
  public final WebView wbLink;

  public SwipeWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull SwipeRefreshLayout srlWebView,
      @NonNull WebView wbLink) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.srlWebView = srlWebView;
    this.wbLink = wbLink;
  }

  @NonNull
  public static SwipeWebViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // first.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.srlWebView;
      SwipeRefreshLayout srlWebView = ViewBindings.findChildViewById(rootView, R.id.srlWebView);
      if (srlWebView == null) {
        break missingId;
      }

      id = R.id.wbLink;
      WebView wbLink = ViewBindings.findChildViewById(rootView, R.id.wbLink);
      if (wbLink == null) {
        break missingId;
      }

      // rootContainer is passed twice, so rootView and rootContainer are the same object.
      return new SwipeWebViewBinding(rootContainer, rootContainer, srlWebView, wbLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
