/*
 * Wraps an already inflated number-picker dialog tree, whose root must be a ConstraintLayout, in
 * references to its picker and its done text. bind finds both children by id and throws, naming
 * the missing id, if either is absent.
 */
package app.binding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;

public final class NumberPickerDialogBinding {
    public final NumberPicker npPicker;
    public final TextView tvDone;
    public final ConstraintLayout root;

    // The same views under the names the screens use.
    public final TextView btnSave;


    public NumberPickerDialogBinding(ConstraintLayout root, NumberPicker npPicker, TextView tvDone) {
        this.root = root;
        this.npPicker = npPicker;
        this.tvDone = tvDone;
        // btnSave is the tvDone view itself, so a click listener set through either name replaces
        // one set through the other.
        this.btnSave = tvDone;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static NumberPickerDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.npPicker;
            NumberPicker npPicker = ViewBindings.findChildViewById(rootView, id);
            if (npPicker == null) {
                break missingId;
            }

            id = R.id.tvDone;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            return new NumberPickerDialogBinding((ConstraintLayout) rootView, npPicker, tvDone);
        }
        // id holds the last id tried, so the message names npPicker or tvDone, whichever lookup
        // failed first.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
