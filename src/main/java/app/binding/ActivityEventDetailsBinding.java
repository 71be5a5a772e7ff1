/*
 * Inflates or wraps the event details layout and resolves 24 child views plus an included app bar
 * into final fields, so screens can reach them without repeated lookups. Both inflate overloads
 * end in bind, the one place where views are looked up. bind checks every id in a fixed order and
 * throws on the first one absent, so an instance it builds holds no null view. The root
 * ConstraintLayout is held three times, as rootView, rootContainer and cvRoot, all the same
 * object, and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityEventDetailsBinding {

    /**
     * The root of the layout, cast to ConstraintLayout in bind. When built by bind, rootContainer
     * and cvRoot refer to this same object, so any change to its state shows through all three
     * names.
     */
    public final ConstraintLayout rootView;

    // same view as rootView kyunki layout flattened hai
    public final ConstraintLayout rootContainer;

    /**
     * Nested binding for the included app bar. AppBarBinding.bind builds it from the view found
     * under R.id.incAppBar; its children are not looked up one by one here.
     */
    public final AppBarBinding appBar;

    /**
     * Found under R.id.aspEvent, while eventSpinnerCard on the next line comes from
     * R.id.cdEvenetSpinner. If either id is renamed in the layout, bind must change to match.
     */
    public final Spinner eventSpinner;
    public final CardView eventSpinnerCard;

    public final ConstraintLayout poolQuestionLayout;
    public final ConstraintLayout videoLayout;

    public final CardView feedbackCard;
    public final ConstraintLayout cardLayout;

    /**
     * Held as a plain View, so bind does no cast for it and any widget type under R.id.divider1 is
     * accepted.
     */
    public final View divider;

    // media / progress
    public final ImageView eventImage;
    /**
     * Three separate ProgressBars, read from R.id.pbLive, R.id.pbMedia and R.id.pbVideoView. None
     * is aliased to another.
     */
    public final ProgressBar liveProgress;
    public final ProgressBar mediaProgress;
    public final ProgressBar videoProgress;

    // content
    public final ScrollView contentScroll;

    /**
     * Each TextView here maps to one R.id.tv* id in bind, for example noText to R.id.tvNo and
     * noEventDetailText to R.id.tvNoEventDetail. The names are close, so check the id when
     * editing.
     */
    public final TextView becomePremiumText;
    public final TextView confirmNoText;
    public final TextView confirmYesText;
    public final TextView confirmationText;
    public final TextView dateTimeText;
    public final TextView noText;
    public final TextView noEventDetailText;
    public final TextView premiumMsgText;
    public final TextView questionText;
    public final TextView timeDurationText;
    public final TextView yesText;

    /**
     * The last view bind resolves. If it is missing, every earlier lookup has already succeeded
     * and the error names R.id.vvEvent.
     */
    public final VideoView eventVideo;


    // The same views under the names the screens use.

    public final ConstraintLayout cvRoot;

    /**
     * Parameter order differs from the field order above: rootContainer comes eighth, after
     * cardLayout, and bind must pass arguments in exactly this order. Several neighbouring
     * parameters share a type, so a swap would compile but wire the wrong view. The constructor
     * checks nothing, so a direct caller can pass null for any view.
     */
    public ActivityEventDetailsBinding(
            ConstraintLayout rootView,
            Spinner eventSpinner,
            CardView eventSpinnerCard,
            ConstraintLayout poolQuestionLayout,
            ConstraintLayout videoLayout,
            CardView feedbackCard,
            ConstraintLayout cardLayout,
            ConstraintLayout rootContainer,
            View divider,
            AppBarBinding appBar,
            ImageView eventImage,
            ProgressBar liveProgress,
            ProgressBar mediaProgress,
            ProgressBar videoProgress,
            ScrollView contentScroll,
            TextView becomePremiumText,
            TextView confirmNoText,
            TextView confirmYesText,
            TextView confirmationText,
            TextView dateTimeText,
            TextView noText,
            TextView noEventDetailText,
            TextView premiumMsgText,
            TextView questionText,
            TextView timeDurationText,
            TextView yesText,
            VideoView eventVideo
    ) {
        this.rootView = rootView;
        this.eventSpinner = eventSpinner;
        this.eventSpinnerCard = eventSpinnerCard;
        this.poolQuestionLayout = poolQuestionLayout;
        this.videoLayout = videoLayout;
        this.feedbackCard = feedbackCard;
        this.cardLayout = cardLayout;
        this.rootContainer = rootContainer;
        this.divider = divider;
        this.appBar = appBar;
        this.eventImage = eventImage;
        this.liveProgress = liveProgress;
        this.mediaProgress = mediaProgress;
        this.videoProgress = videoProgress;
        this.contentScroll = contentScroll;
        this.becomePremiumText = becomePremiumText;
        this.confirmNoText = confirmNoText;
        this.confirmYesText = confirmYesText;
        this.confirmationText = confirmationText;
        this.dateTimeText = dateTimeText;
        this.noText = noText;
        this.noEventDetailText = noEventDetailText;
        this.premiumMsgText = premiumMsgText;
        this.questionText = questionText;
        this.timeDurationText = timeDurationText;
        this.yesText = yesText;
        this.eventVideo = eventVideo;
        // cvRoot has no parameter of its own and is taken from rootView. It therefore always
        // equals rootView, whatever a direct caller passes as rootContainer.
        this.cvRoot = rootView;
    }

    /**
     * Returns rootView, the outermost view of the layout. When built by bind, this is the same
     * object as rootContainer and cvRoot.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand that inflates with no parent and no attach. With a null parent the inflater has
     * nothing to build LayoutParams from, so the root's layout_ attributes are not applied at this
     * point.
     */
    public static ActivityEventDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced to add the
     * view. When attachToParent is false, parent may be null.
     */
    public static ActivityEventDetailsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false, so the inflater returns the layout root rather than the
        // parent, which bind needs for its ConstraintLayout cast. A non-null parent still supplies
        // LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_event_details, parent, false);
        // Attaching is done by hand after inflation so that the returned view stays the layout
        // root. addView with no index puts it after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if bind throws for a missing view, the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Resolves each required view below rootView in a fixed order and throws NullPointerException
     * at the first one not found. For example, a layout without R.id.pbMedia fails after ten
     * earlier lookups succeed. rootView must itself be a ConstraintLayout, or the cast in the
     * return statement throws ClassCastException; that cast runs only after every lookup passes.
     */
    public static ActivityEventDetailsBinding bind(View rootView) {
        // Each id is copied into a local so it is named once and used for both the lookup and the
        // error message.
        final int idEventSpinner       = R.id.aspEvent;
        final int idEventSpinnerCard   = R.id.cdEvenetSpinner;
        final int idPoolQuestion       = R.id.clPoolquestion;
        final int idVideoLayout        = R.id.clVideoView;
        final int idFeedbackCard       = R.id.cvFeedbackConfirmation;
        final int idCardLayout         = R.id.cvLayout;
        final int idDivider            = R.id.divider1;
        final int idAppBar             = R.id.incAppBar;
        final int idEventImage         = R.id.ivEventImage;
        final int idLiveProgress       = R.id.pbLive;
        final int idMediaProgress      = R.id.pbMedia;
        final int idVideoProgress      = R.id.pbVideoView;
        final int idContentScroll      = R.id.scrollView;
        final int idBecomePremium      = R.id.tvBecomePremium;
        final int idConfirmNo          = R.id.tvConfirmNo;
        final int idConfirmYes         = R.id.tvConfirmYes;
        final int idConfirmation       = R.id.tvConfirmation;
        final int idDateTime           = R.id.tvDateTime;
        final int idNo                 = R.id.tvNo;
        final int idNoEventDetail      = R.id.tvNoEventDetail;
        final int idPremiumMsg         = R.id.tvPremiumMsg;
        final int idQuestion           = R.id.tvQuestion;
        final int idTimeDuration       = R.id.tvTimeDuration;
        final int idYes                = R.id.tvYes;
        final int idEventVideo         = R.id.vvEvent;

        // ViewBindings.findChildViewById searches the children of rootView and their descendants,
        // not rootView itself, and returns null when nothing matches. The cast then throws
        // ClassCastException if the view under that id has another type.
        Spinner eventSpinner = (Spinner) ViewBindings.findChildViewById(rootView, idEventSpinner);
        // getResourceName turns the int id into its package:type/entry name, so the exception says
        // which id is absent rather than giving a bare number.
        if (eventSpinner == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idEventSpinner));
        }

        CardView eventSpinnerCard = (CardView) ViewBindings.findChildViewById(rootView, idEventSpinnerCard);
        if (eventSpinnerCard == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idEventSpinnerCard));
        }

        ConstraintLayout poolQuestionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idPoolQuestion);
        if (poolQuestionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idPoolQuestion));
        }

        ConstraintLayout videoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idVideoLayout);
        if (videoLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idVideoLayout));
        }

        CardView feedbackCard = (CardView) ViewBindings.findChildViewById(rootView, idFeedbackCard);
        if (feedbackCard == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idFeedbackCard));
        }

        ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idCardLayout);
        if (cardLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idCardLayout));
        }

        View divider = ViewBindings.findChildViewById(rootView, idDivider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idDivider));
        }

        // The include is looked up as a plain View first, so a missing include gives the same
        // named NullPointerException as any other view, before any nested binding is tried.
        View appBarView = ViewBindings.findChildViewById(rootView, idAppBar);
        if (appBarView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idAppBar));
        }
        // Binding of the app bar's own children is handed to AppBarBinding.bind. Anything it
        // throws propagates out of this bind and stops the remaining lookups.
        AppBarBinding appBar = AppBarBinding.bind(appBarView);

        ImageView eventImage = (ImageView) ViewBindings.findChildViewById(rootView, idEventImage);
        if (eventImage == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idEventImage));
        }

        ProgressBar liveProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, idLiveProgress);
        if (liveProgress == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idLiveProgress));
        }

        ProgressBar mediaProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, idMediaProgress);
        if (mediaProgress == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idMediaProgress));
        }

        ProgressBar videoProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, idVideoProgress);
        if (videoProgress == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idVideoProgress));
        }

        ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(rootView, idContentScroll);
        if (contentScroll == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idContentScroll));
        }

        TextView becomePremiumText = (TextView) ViewBindings.findChildViewById(rootView, idBecomePremium);
        if (becomePremiumText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idBecomePremium));
        }

        TextView confirmNoText = (TextView) ViewBindings.findChildViewById(rootView, idConfirmNo);
        if (confirmNoText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idConfirmNo));
        }

        TextView confirmYesText = (TextView) ViewBindings.findChildViewById(rootView, idConfirmYes);
        if (confirmYesText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idConfirmYes));
        }

        TextView confirmationText = (TextView) ViewBindings.findChildViewById(rootView, idConfirmation);
        if (confirmationText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idConfirmation));
        }

        TextView dateTimeText = (TextView) ViewBindings.findChildViewById(rootView, idDateTime);
        if (dateTimeText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idDateTime));
        }

        TextView noText = (TextView) ViewBindings.findChildViewById(rootView, idNo);
        if (noText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idNo));
        }

        TextView noEventDetailText = (TextView) ViewBindings.findChildViewById(rootView, idNoEventDetail);
        if (noEventDetailText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idNoEventDetail));
        }

        TextView premiumMsgText = (TextView) ViewBindings.findChildViewById(rootView, idPremiumMsg);
        if (premiumMsgText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idPremiumMsg));
        }

        TextView questionText = (TextView) ViewBindings.findChildViewById(rootView, idQuestion);
        if (questionText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idQuestion));
        }

        TextView timeDurationText = (TextView) ViewBindings.findChildViewById(rootView, idTimeDuration);
        if (timeDurationText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idTimeDuration));
        }

        TextView yesText = (TextView) ViewBindings.findChildViewById(rootView, idYes);
        if (yesText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idYes));
        }

        VideoView eventVideo = (VideoView) ViewBindings.findChildViewById(rootView, idEventVideo);
        if (eventVideo == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(idEventVideo));
        }

        // rootView is passed twice, as the first and eighth arguments, which makes rootContainer
        // the same object as rootView. These casts are the only type check made on the root.
        return new ActivityEventDetailsBinding(
                (ConstraintLayout) rootView,
                eventSpinner,
                eventSpinnerCard,
                poolQuestionLayout,
                videoLayout,
                feedbackCard,
                cardLayout,
                (ConstraintLayout) rootView,
                divider,
                appBar,
                eventImage,
                liveProgress,
                mediaProgress,
                videoProgress,
                contentScroll,
                becomePremiumText,
                confirmNoText,
                confirmYesText,
                confirmationText,
                dateTimeText,
                noText,
                noEventDetailText,
                premiumMsgText,
                questionText,
                timeDurationText,
                yesText,
                eventVideo
        );
    }
}
