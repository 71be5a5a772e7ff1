/*
 * Binds the activity_udpactivity layout's button, name input and two text views to typed fields.
 * Callers inflate through either inflate method or pass an existing tree to bind. bind finds the
 * four children by id in order and throws, naming the first missing id, if any is absent. The root
 * must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;

public final class UdpActivityBinding {
    public final Button button;
    /**
     * Filled from the view with id editTextTextPersonName.
     */
    public final EditText nameInput;
    public final TextView tvData;
    public final TextView tvPort;
    public final ConstraintLayout root;


    public UdpActivityBinding(ConstraintLayout root, Button button, EditText nameInput, TextView tvData,
                               TextView tvPort) {
        this.root = root;
        this.button = button;
        this.nameInput = nameInput;
        this.tvData = tvData;
        this.tvPort = tvPort;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static UdpActivityBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, so the root's layout attributes are
        // not resolved and the view is not attached.
        return inflate(inflater, null, false);
    }


    public static UdpActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false. parent must be non-null when attachToParent is true,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_udpactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UdpActivityBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.editTextTextPersonName;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.tvData;
            TextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tvPort;
            TextView tvPort = ViewBindings.findChildViewById(rootView, id);
            if (tvPort == null) {
                break missingId;
            }

            return new UdpActivityBinding((ConstraintLayout) rootView, button, nameInput, tvData, tvPort);
        }
        // Reached only after a break; id then names the lookup that returned null, such as
        // R.id.tvPort.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
