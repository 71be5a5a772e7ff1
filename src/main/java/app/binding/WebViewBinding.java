/*
 * Binds a view tree that already exists, holding a web view inside a swipe-to-refresh layout; bind
 * requires both by id and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class WebViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

	@NonNull
	public final SwipeRefreshLayout swipeRefreshLayout;

	@NonNull
	public final WebView webView;

	/**
	 * The second parameter receives the root itself from bind, so contentLayout and rootView end
	 * up as the same object.
	 */
	public WebViewBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout2,
			@NonNull SwipeRefreshLayout swipeRefreshLayout,
			@NonNull WebView webView) {
		this.rootView = rootView;
		this.contentLayout = contentLayout2;
		this.swipeRefreshLayout = swipeRefreshLayout;
		this.webView = webView;
	}

	@NonNull
	public static WebViewBinding bind(@NonNull View rootView) {

		int id;
		missingId:
		{
			// The root is used directly as contentLayout, so no search or null check is needed,
			// but a root of another class throws ClassCastException here.
			ConstraintLayout contentLayout;
			contentLayout = (ConstraintLayout) rootView;

			id = R.id.srlWebView;
			SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
			if (swipeRefreshLayout == null) {
				break missingId;
			}

			id = R.id.wbLink;
			WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
			if (webView == null) {
				break missingId;
			}

			return new WebViewBinding(
					(ConstraintLayout)rootView, contentLayout, swipeRefreshLayout, webView);
		}
		// Reached only through a break, with id holding srlWebView or wbLink, whichever lookup
		// failed first.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
