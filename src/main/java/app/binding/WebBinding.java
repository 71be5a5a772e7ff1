/*
 * Binds the web screen's views: a SwipeRefreshLayout, an included toolbar and a WebView under a
 * ConstraintLayout root. inflate reads R.layout.activity_web and passes the result to bind. bind
 * looks up the three children in order and returns a binding only when all are found; otherwise it
 * throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class WebBinding {
   /**
    * When built by bind this is the same object as root.
    */
   @NonNull
   public final ConstraintLayout container;

   @NonNull
   public final SwipeRefreshLayout refreshLayout;

   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final ToolbarBinding toolbar;

   @NonNull
   public final WebView webView;

   public WebBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container, @NonNull SwipeRefreshLayout refreshLayout, 
         @NonNull ToolbarBinding toolbar, @NonNull WebView webView) {
      this.root = root;
      this.container = container;
      this.refreshLayout = refreshLayout;
      this.toolbar = toolbar;
      this.webView = webView;
   }

   @NonNull
   public static WebBinding bind(@NonNull View rootView) {
      // The cast comes before the lookups, so a root that is not a ConstraintLayout fails here
      // with ClassCastException before any missing-view check.
      ConstraintLayout layout = (ConstraintLayout)rootView;
      // id of the view being looked up, reported if it is missing
      int id = R.id.srlWebView;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, R.id.srlWebView);
      if (refresh != null) {
         id = R.id.tbWeb;
         View toolbarView = ViewBindings.findChildViewById(rootView, R.id.tbWeb);
         if (toolbarView != null) {
            // The toolbar binding is created before the WebView is checked; if R.id.wbLink is
            // missing, the binding is discarded and the message names wbLink.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            id = R.id.wbLink;
            WebView link = (WebView)ViewBindings.findChildViewById(rootView, R.id.wbLink);
            if (link != null) {
               return new WebBinding(layout, layout, refresh, toolbarBinding, link);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static WebBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is false; a non-null parent only supplies layout params and attaching happens
      // below, so bind receives the layout root.
      View view = inflater.inflate(R.layout.activity_web, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
