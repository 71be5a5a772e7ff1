/*
 * Holds typed references to the views of a live-view screen, either inflating the
 * activity_live_view layout itself or binding a tree that already exists. Both inflate overloads
 * end in bind. It looks up each id under the root in a fixed order, then either builds the binding
 * or throws a NullPointerException naming the first required id it could not find. Six of the
 * views are optional: they are looked up without a check and may be null in the result, so callers
 * must test them before use. The container field is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;

import androidx.viewbinding.ViewBindings;

public final class LiveViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final androidx.cardview.widget.CardView captureCard;

	@NonNull
	public final Chronometer chronometer;

	/**
	 * Same object as rootView: bind assigns the root cast to ConstraintLayout rather than
	 * searching for a child.
	 */
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout container;

	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout surfaceLayout;

	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout timerLayout;

	@Nullable
	public final androidx.cardview.widget.CardView historyCard;

	@NonNull
	public final androidx.cardview.widget.CardView recordCard;

	@NonNull
	public final ImageView imageSeven;

	@NonNull
	public final ImageView imageEight;

	@NonNull
	public final ImageView fullBackImage;

	@NonNull
	public final ImageView fullScreenImage;

	@Nullable
	public final ImageView historyImage;

	@NonNull
	public final ProgressBar liveProgress;

	@Nullable
	public final ProgressBar loadingProgress;

	@NonNull
	public final SurfaceView surfaceView;

	@NonNull
	public final ToolbarBinding loginToolbar;

	@Nullable
	public final TextView historyText;

	@Nullable
	public final TextView noDeviceText;

	@Nullable
	public final TextView recordText;

	public LiveViewBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull androidx.cardview.widget.CardView captureCard,
			@NonNull Chronometer chronometer,
			@NonNull androidx.constraintlayout.widget.ConstraintLayout container,
			@NonNull androidx.constraintlayout.widget.ConstraintLayout surfaceLayout,
			@NonNull androidx.constraintlayout.widget.ConstraintLayout timerLayout,
			@Nullable androidx.cardview.widget.CardView historyCard,
			@NonNull androidx.cardview.widget.CardView recordCard,
			@NonNull ImageView imageSeven,
			@NonNull ImageView imageEight,
			@NonNull ImageView fullBackImage,
			@NonNull ImageView fullScreenImage,
			@Nullable ImageView historyImage,
			@NonNull ProgressBar liveProgress,
			@Nullable ProgressBar loadingProgress,
			@NonNull SurfaceView surfaceView,
			@NonNull ToolbarBinding loginToolbar,
			@Nullable TextView historyText,
			@Nullable TextView noDeviceText,
			@Nullable TextView recordText) {
		this.rootView = rootView;
		this.captureCard = captureCard;
		this.chronometer = chronometer;
		this.container = container;
		this.surfaceLayout = surfaceLayout;
		this.timerLayout = timerLayout;
		this.historyCard = historyCard;
		this.recordCard = recordCard;
		this.imageSeven = imageSeven;
		this.imageEight = imageEight;
		this.fullBackImage = fullBackImage;
		this.fullScreenImage = fullScreenImage;
		this.historyImage = historyImage;
		this.liveProgress = liveProgress;
		this.loadingProgress = loadingProgress;
		this.surfaceView = surfaceView;
		this.loginToolbar = loginToolbar;
		this.historyText = historyText;
		this.noDeviceText = noDeviceText;
		this.recordText = recordText;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent and without attaching, so the root gets no layout params from a
	 * parent and the caller must add it to a hierarchy itself.
	 */
	@NonNull
	public static LiveViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Always inflates with attachToParent false and adds the root by hand afterwards, so the
	 * returned root is the layout's own root, not the parent. When attachToParent is true, parent
	 * must be non-null, since addView is called on it directly.
	 */
	@NonNull
	public static LiveViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_live_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// Binding happens after any addView, so a missing required view throws only once the root
		// is already attached to parent.
		return bind(root);
	}

	/**
	 * Sets id before each required lookup so the throw after the block can name it. The optional
	 * lookups pass their resource id inline and never touch id or break.
	 */
	@NonNull
	public static LiveViewBinding bind(@NonNull View rootView) {

		int id;
		missingId:
		{
			id = R.id.cdCapture;
			androidx.cardview.widget.CardView captureCard = (CardView) ViewBindings.findChildViewById(rootView, id);
			if (captureCard == null) {
				break missingId;
			}

			id = R.id.chronometer2;
			Chronometer chronometer = (Chronometer) ViewBindings.findChildViewById(rootView, id);
			if (chronometer == null) {
				break missingId;
			}

			// No lookup and no null check: the root is cast directly, so a root that is not a
			// ConstraintLayout throws ClassCastException here, before the remaining lookups run.
			ConstraintLayout container;
			container = (ConstraintLayout) rootView;

			id = R.id.clSurface;
			androidx.constraintlayout.widget.ConstraintLayout surfaceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (surfaceLayout == null) {
				break missingId;
			}

			id = R.id.clTimmer;
			androidx.constraintlayout.widget.ConstraintLayout timerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (timerLayout == null) {
				break missingId;
			}

			// Optional lookup: a null result is kept and handed to the constructor, so historyCard
			// may be null in the binding.
			androidx.cardview.widget.CardView historyCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.cvHistory);

			id = R.id.cvRecord;
			androidx.cardview.widget.CardView recordCard = (CardView) ViewBindings.findChildViewById(rootView, id);
			if (recordCard == null) {
				break missingId;
			}

			id = R.id.imageView7;
			ImageView imageSeven = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (imageSeven == null) {
				break missingId;
			}

			id = R.id.imageView8;
			ImageView imageEight = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (imageEight == null) {
				break missingId;
			}

			id = R.id.ivFullBack;
			ImageView fullBackImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (fullBackImage == null) {
				break missingId;
			}

			id = R.id.ivFullScreen;
			ImageView fullScreenImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (fullScreenImage == null) {
				break missingId;
			}

			ImageView historyImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivHistory);

			id = R.id.pbLiveView;
			ProgressBar liveProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
			if (liveProgress == null) {
				break missingId;
			}

			// Also optional, so loadingProgress can be null, while liveProgress, looked up just
			// before with a check, cannot.
			ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);

			id = R.id.surfaceView;
			SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
			if (surfaceView == null) {
				break missingId;
			}

			id = R.id.tbLogin;
			View loginToolbar = ViewBindings.findChildViewById(rootView, id);
			if (loginToolbar == null) {
				break missingId;
			}
			ToolbarBinding binding_loginToolbar = ToolbarBinding.bind(loginToolbar);

			TextView historyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHistory);

			TextView noDeviceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNoDevice);

			TextView recordText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRecord);

			// Only reached when every checked lookup found its view; the optional ones may still
			// be null here, matching the @Nullable constructor parameters.
			return new LiveViewBinding(
					(ConstraintLayout)rootView, captureCard, chronometer, container, surfaceLayout,
					timerLayout, historyCard, recordCard, imageSeven, imageEight, fullBackImage,
					fullScreenImage, historyImage, liveProgress, loadingProgress, surfaceView,
					binding_loginToolbar, historyText, noDeviceText, recordText);
		}
		// Reached only through a break. Optional lookups never assign id, so it always holds the
		// id of the required view whose search failed.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
