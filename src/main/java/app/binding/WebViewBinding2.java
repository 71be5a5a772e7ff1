/*
 * Binds a layout whose root ConstraintLayout holds a SwipeRefreshLayout and a WebView. Instances
 * come only from bind or the constructor, so the caller must already hold an inflated root. bind
 * finds both children by id and throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synelin.R;

public final class WebViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * This field is filled from R.id.srlWebView, and the webView field below comes from R.id.wbLink.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WebView webView;

  public WebViewBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.swipeRefresh = swipeRefresh;
    this.webView = webView;
  }

  @NonNull
  public static WebViewBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root serves as both rootView and container. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.srlWebView;
      SwipeRefreshLayout srlWebView = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (srlWebView == null) {
        break missingId;
      }

      id = R.id.wbLink;
      WebView wbLink = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wbLink == null) {
        break missingId;
      }

      return new WebViewBinding2((ConstraintLayout) rootView, clParent, srlWebView, wbLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
