/*
 * Holds the views of the activity_time_zone layout: the root, a RecyclerView and the toolbar's own
 * binding, with a second set of names for the same three objects. inflate inflates the layout and
 * passes it to bind. bind casts the root, looks up the two IDs beneath it and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class TimeZoneBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final RecyclerView rvTimeZone;

    @NonNull
    public final FilterToolbarBinding tbTimeZone;

    // The same views under the names the screens use.
    public final ConstraintLayout clTimezoneparent;
    public final RecyclerView timeZoneRecycler;
    public final FilterToolbarBinding toolbar;

    /**
     * Stores the three views, then points clTimezoneparent, timeZoneRecycler and toolbar at the
     * same objects, so rootView, clRoot and clTimezoneparent are all one layout.
     */
    public TimeZoneBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
            @NonNull RecyclerView rvTimeZone, @NonNull FilterToolbarBinding tbTimeZone) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.rvTimeZone = rvTimeZone;
        this.tbTimeZone = tbTimeZone;
        this.clTimezoneparent = rootView;
        this.timeZoneRecycler = rvTimeZone;
        this.toolbar = tbTimeZone;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added below only on request; a null parent
        // combined with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_time_zone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeZoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root cast comes before any ID is set, so a root of the wrong type throws
            // ClassCastException rather than the missing-view message.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            // rvTimeZone is checked before tbTimeZone, so when both are missing, the message names
            // rvTimeZone.
            id = R.id.rvTimeZone;
            RecyclerView rvTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (rvTimeZone == null) {
                break missingId;
            }

            id = R.id.tbTimeZone;
            View tbTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (tbTimeZone == null) {
                break missingId;
            }
            FilterToolbarBinding binding_tbTimeZone = FilterToolbarBinding.bind(tbTimeZone);

            return new TimeZoneBinding((ConstraintLayout) rootView, clRoot, rvTimeZone,
                    binding_tbTimeZone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
