/*
 * Gives typed access to the video history screen's views: a SurfaceView, two ImageButtons, an
 * ImageView, a ProgressBar, a RecyclerView, a CardView, two TextViews, an inner ConstraintLayout
 * and a nested FilterToolbarBinding. The inflate methods create the activity_video_history tree
 * and pass it to bind. bind checks eleven ids in a fixed order and wraps the toolbar view with
 * FilterToolbarBinding.bind before constructing the binding. The first id that cannot be found
 * stops the process and is named in the thrown exception; the root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;

public final class VideoHistoryBinding {
    /**
     * Filled from the view with id constraintLayout4.
     */
    public final ConstraintLayout layout;
    public final CardView cvDateTime;
    public final ImageView ivFullScreen;
    /**
     * ivNext and ivPrevious are typed ImageButton while ivFullScreen is a plain ImageView. The
     * generic lookup result is cast to these declared types, so a layout using a different widget
     * class there fails with ClassCastException.
     */
    public final ImageButton ivNext;
    public final ImageButton ivPrevious;
    public final ProgressBar pbMedia;
    public final RecyclerView rvVideoList;
    public final SurfaceView surfaceView;
    public final FilterToolbarBinding tbVideoHistory;
    public final TextView tvDateTime;
    public final TextView tvMessage;
    public final ConstraintLayout root;

    public VideoHistoryBinding(ConstraintLayout root, ConstraintLayout layout,
                                CardView cvDateTime, ImageView ivFullScreen, ImageButton ivNext,
                                ImageButton ivPrevious, ProgressBar pbMedia, RecyclerView rvVideoList,
                                SurfaceView surfaceView, FilterToolbarBinding tbVideoHistory,
                                TextView tvDateTime, TextView tvMessage) {
        this.root = root;
        this.layout = layout;
        this.cvDateTime = cvDateTime;
        this.ivFullScreen = ivFullScreen;
        this.ivNext = ivNext;
        this.ivPrevious = ivPrevious;
        this.pbMedia = pbMedia;
        this.rvVideoList = rvVideoList;
        this.surfaceView = surfaceView;
        this.tbVideoHistory = tbVideoHistory;
        this.tvDateTime = tvDateTime;
        this.tvMessage = tvMessage;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static VideoHistoryBinding inflate(LayoutInflater inflater) {
        // Same as inflate with a null parent and attachToParent false: the view is neither
        // attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    
    public static VideoHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout's own root. When
        // attachToParent is true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_video_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoHistoryBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block and skips the return. id keeps the value set
        // just before that lookup, so the message names it, for example R.id.surfaceView if the
        // surface is missing.
        missingId: {
            id = R.id.constraintLayout4;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.cvDateTime;
            CardView cvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (cvDateTime == null) {
                break missingId;
            }

            id = R.id.ivFullScreen;
            ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivFullScreen == null) {
                break missingId;
            }

            id = R.id.ivNext;
            ImageButton ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.ivPrevious;
            ImageButton ivPrevious = ViewBindings.findChildViewById(rootView, id);
            if (ivPrevious == null) {
                break missingId;
            }

            id = R.id.pbMedia;
            ProgressBar pbMedia = ViewBindings.findChildViewById(rootView, id);
            if (pbMedia == null) {
                break missingId;
            }

            id = R.id.rvVideoList;
            RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
            if (rvVideoList == null) {
                break missingId;
            }

            id = R.id.surfaceView;
            SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.tbVideoHistory;
            View tbVideoHistory = ViewBindings.findChildViewById(rootView, id);
            if (tbVideoHistory == null) {
                break missingId;
            }
            // Called only after the null check, so FilterToolbarBinding.bind never receives null;
            // any exception it throws leaves this method unchanged.
            FilterToolbarBinding tbVideoHistoryBinding = FilterToolbarBinding.bind(tbVideoHistory);

            id = R.id.tvDateTime;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // rootView is cast only here, after all eleven lookups succeed, so a root of another
            // type raises ClassCastException instead of the missing-view exception.
            return new VideoHistoryBinding((ConstraintLayout) rootView, layout, cvDateTime, ivFullScreen, ivNext,
                    ivPrevious, pbMedia, rvVideoList, surfaceView, tbVideoHistoryBinding, tvDateTime, tvMessage);
        }
        // The message appends the full resource name of the id whose lookup failed.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
