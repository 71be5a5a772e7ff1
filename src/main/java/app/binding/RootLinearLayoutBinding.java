/*
 * Wraps a LinearLayout root without looking up any child, and every field holds the root itself.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

public final class RootLinearLayoutBinding {

    public final LinearLayout rootView;

    public final LinearLayout contentLayout;


    // The same views under the names the screens use.

    public final LinearLayout container;

    public final LinearLayout llWeekDays;

    public RootLinearLayoutBinding(
            LinearLayout rootView,
            LinearLayout contentLayout
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        // contentLayout, container and llWeekDays are all copies of one reference, so when built
        // by bind all four fields are the same view.
        this.container = contentLayout;
        this.llWeekDays = contentLayout;
    }

    /**
     * Accepts any LinearLayout, whatever its children. A null view throws a NullPointerException
     * with the message rootView, and a view that is not a LinearLayout throws ClassCastException
     * at the cast.
     */
    public static RootLinearLayoutBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout root = (LinearLayout) view;
        return new RootLinearLayoutBinding(root, root);
    }
}
