/*
 * Holds typed references to the views of the fragment_device_adding_failed layout, including a
 * nested ToolbarBinding for the toolbar view found in it. inflate creates the tree and passes it
 * to bind. bind looks up each child by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class DeviceAddingFailedBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btnAddDeviceAgain;

  @NonNull
  public final Button btnContactSupport;

  @NonNull
  public final RecyclerView rvSteps;

  /**
   * Built from the view found under id tbContactSupport, so the field name and the looked-up id
   * differ.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvBelowSteps;

  @NonNull
  public final TextView tvContactSupport;

  public DeviceAddingFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddDeviceAgain, @NonNull Button btnContactSupport,
      @NonNull RecyclerView rvSteps, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvBelowSteps, @NonNull TextView tvContactSupport) {
    this.root = rootView;
    this.btnAddDeviceAgain = btnAddDeviceAgain;
    this.btnContactSupport = btnContactSupport;
    this.rvSteps = rvSteps;
    this.toolbar = toolbar;
    this.tvBelowSteps = tvBelowSteps;
    this.tvContactSupport = tvContactSupport;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeviceAddingFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root itself. Attaching, if asked for,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_adding_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAddingFailedBinding bind(@NonNull View rootView) {
    // Keeps the last id tried. For example, if rvSteps is absent, the break leaves id equal to
    // R.id.rvSteps and the message names it.
    int id;
    missingId: {
      id = R.id.btnAddDeviceAgain;
      Button btnAddDeviceAgain = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAddDeviceAgain == null) {
        break missingId;
      }

      id = R.id.btnContactSupport;
      Button btnContactSupport = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.rvSteps;
      RecyclerView rvSteps = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSteps == null) {
        break missingId;
      }

      id = R.id.tbContactSupport;
      // Looked up as a plain View without a cast, because the next step wraps it in its own
      // binding instead of storing it directly.
      View tbContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (tbContactSupport == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind always receives a non-null view.
      // Its result is stored unchanged in the toolbar field.
      ToolbarBinding toolbar = ToolbarBinding.bind(tbContactSupport);

      id = R.id.tvBelowSteps;
      TextView tvBelowSteps = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBelowSteps == null) {
        break missingId;
      }

      id = R.id.tvContactSupport;
      TextView tvContactSupport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactSupport == null) {
        break missingId;
      }

      return new DeviceAddingFailedBinding((ConstraintLayout) rootView, btnAddDeviceAgain,
          btnContactSupport, rvSteps, toolbar, tvBelowSteps, tvContactSupport);
    }
    // Reached only through a break, so the message always names one of the six ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
