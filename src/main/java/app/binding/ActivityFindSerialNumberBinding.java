/*
 * Wraps a ConstraintLayout-rooted layout and its two image views, imageView4 and ivClose, in final
 * fields. Both inflate overloads lead into bind, which looks up each view below the root and
 * throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityFindSerialNumberBinding {

    public final ConstraintLayout rootView;

    public final ImageView imageView4;

    public final ImageView ivClose;

    public ActivityFindSerialNumberBinding(
            ConstraintLayout rootView,
            ImageView imageView4,
            ImageView ivClose
    ) {
        this.rootView = rootView;
        this.imageView4 = imageView4;
        this.ivClose = ivClose;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no LayoutParams from a parent.
     */
    public static ActivityFindSerialNumberBinding inflate(
            LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    public static ActivityFindSerialNumberBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the inflater returns the layout root for bind to cast.
        // Attaching, when asked for, happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_find_serial_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * imageView4 is checked before ivClose, so if both are absent only imageView4 is reported. The
     * root is cast to ConstraintLayout last, after both lookups pass.
     */
    public static ActivityFindSerialNumberBinding bind(View rootView) {
        final int idImageView4 = R.id.imageView4;
        final int idIvClose    = R.id.ivClose;

        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, idImageView4);
        if (imageView4 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName(idImageView4)
            );
        }

        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, idIvClose);
        if (ivClose == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName(idIvClose)
            );
        }

        return new ActivityFindSerialNumberBinding(
                (ConstraintLayout) rootView,
                imageView4,
                ivClose
        );
    }
}
