/*
 * Wraps the logs screen layout, inflated from R.layout.activity_logs, in a binding with a toolbar
 * container, a back icon and two text views. bind looks up the four ids in a fixed order. It
 * either returns the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class LogsBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout toolbar;

  public final ImageView backIcon;

  public final TextView logs;

  public final TextView title;

  public LogsBinding(ConstraintLayout rootView, ConstraintLayout toolbar,
      ImageView backIcon, TextView logs, TextView title) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backIcon = backIcon;
    this.logs = logs;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers with no parent; the root is inflated unattached.
   */
  public static LogsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LogsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LogsBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first absent id. If both ivBack and tvTitle were missing, the exception
    // would name ivBack, the earlier of the two.
    missingId: {
      id = R.id.clToolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tvLogs;
      TextView logs = ViewBindings.findChildViewById(rootView, id);
      if (logs == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups succeed. A root of
      // another type fails at this point with ClassCastException.
      return new LogsBinding((ConstraintLayout) rootView, toolbar, backIcon, logs, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
