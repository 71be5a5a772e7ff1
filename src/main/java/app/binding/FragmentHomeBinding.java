/*
 * Binds the home screen layout's views to typed fields, then exposes many of them a second time
 * under alias field names. The static bind method looks up each child view of an already-inflated
 * root by resource id, in a fixed order, and stops at the first one that is absent, reporting its
 * resource name in a NullPointerException. When every lookup succeeds, bind passes the views by
 * position to the constructor. The constructor copies them into final fields, then points each
 * alias field at one of those same objects. The days header is held as a nested
 * RootLinearLayoutBinding rather than as a raw view, and no field can be reassigned after
 * construction, so one binding holds the views of one inflated layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.synelin.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.Chip;
import com.kizitonwose.calendar.view.CalendarView;

import eightbitlab.com.blurview.BlurView;

/**
 * Holds a typed reference to each view of the home fragment's layout. All fields are final and set
 * once in the constructor, and an instance built by bind has no null fields.
 */
public final class FragmentHomeBinding {
  /**
   * Set from bind's rootView argument by a cast rather than an id lookup, so it is the only field
   * not found through findChildViewById. The alias clHome is assigned from this field's parameter,
   * so it refers to this same ConstraintLayout.
   */
  public final ConstraintLayout root;

  /**
   * Looked up under R.id.btnAddCamera, the same name as its alias field btnAddCamera. Both fields
   * refer to this one Button, so a click listener set through either name applies to the same
   * view.
   */
  public final Button addCameraButton;

  public final CalendarView calendarView;

  public final CardView lastPetSwimsCard;

  public final CardView monthProVisitCard;

  /**
   * Looked up under R.id.cdPooleyeMonthView and aliased as cardPersonSwims. The other two cards
   * pair as lastPetSwimsCard with cardPetSwims and monthProVisitCard with cardPoolProVisits, so
   * each card has exactly one alias.
   */
  public final CardView pooleyeMonthCard;

  /**
   * Of the four chips only this one has an alias, chipFifteenDays. chipSevenDays, chipThirtyDays
   * and chipTwoDays can be reached only under their own names.
   */
  public final Chip chipFifteen;

  public final Chip chipSevenDays;

  public final Chip chipThirtyDays;

  public final Chip chipTwoDays;

  public final ConstraintLayout cameraViewLayout;

  /**
   * Looked up under R.id.clEvent and given no alias. The alias clContent refers to
   * eventViewLayout, found under R.id.clEventView, and not to this layout, so the two fields with
   * event in their names lead to different views.
   */
  public final ConstraintLayout eventLayout;

  public final ConstraintLayout eventViewLayout;

  /**
   * When built by bind, this is always the same object as root.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Aliased as clPoolProVisits, whereas monthViewLayout just below has no alias field.
   */
  public final ConstraintLayout monthProViewLayout;

  public final ConstraintLayout monthViewLayout;

  public final ConstraintLayout noCameraLayout;

  public final ConstraintLayout petSwimsViewLayout;

  public final ConstraintLayout pooleyeBetaViewLayout;

  public final CardView smartHubCard;

  /**
   * A nested binding rather than a view, built from the view found under R.id.daysHeaderLayout.
   * The alias layoutWeekDays holds the same binding object, so the header's views form one set
   * whichever name is used.
   */
  public final RootLinearLayoutBinding daysHeader;

  public final HorizontalScrollView daysChipsScroll;

  public final HorizontalScrollView poolEyeBetaScroll;

  public final ImageView filterImage;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ImageView imageView9;

  public final ImageView petImage;

  public final LineChart lineGraph;

  public final LinearLayout calendarLayout;

  public final NestedScrollView nestedScroll;

  /**
   * Has no alias. The alias progressBar is assigned from eventProgressBar, so code that shows or
   * hides progressBar never changes this bar.
   */
  public final ProgressBar liveViewProgressBar;

  public final ProgressBar eventProgressBar;

  /**
   * The three lists are found under R.id.rvCameraList, R.id.rvSirenList and R.id.ryEvents and are
   * aliased as rvCameras, rvSirens and rvEvents. The alias names are field names only, not ids,
   * and cannot be passed to findChildViewById.
   */
  public final RecyclerView cameraListView;

  public final RecyclerView sirenListView;

  public final RecyclerView eventsListView;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * These four generically named fields have no aliases. bind still requires each of them, so each
   * must exist in the layout even if nothing reads the field.
   */
  public final TextView textView10;

  public final TextView textView12;

  public final TextView textView13;

  public final TextView textView16;

  public final TextView totalSwimsText;

  /**
   * Looked up under R.id.tvDate and aliased as tvPetSwimDate, so the date text and the pet swim
   * date are one TextView.
   */
  public final TextView dateText;

  public final TextView eventText;

  public final TextView eventPremiumPlanText;

  public final TextView lastPetSwimText;

  public final TextView lastWeeksText;

  /**
   * Looked up under R.id.tvMonthCal and aliased as tvSwimsTitle. monthNameText just below, from
   * R.id.tvMonthname, is the one aliased as tvPoolProVisit.
   */
  public final TextView monthCalText;

  public final TextView monthNameText;

  public final TextView morePetSwimDataText;

  public final TextView morePoolHealthDataText;

  public final TextView moreSwimDataText;

  public final TextView noPetDataText;

  public final TextView noPoolDataText;

  public final TextView noSwimDataText;

  /**
   * Looked up under R.id.tvNoSwimDataEvent and aliased as tvNoEvents. The related fields pair as
   * noSwimDataText with tvNoPersonSwims, noPetDataText with tvNoPetSwims and noPoolDataText with
   * tvNoPoolProVisits.
   */
  public final TextView noSwimDataEventText;

  public final TextView petCountText;

  /**
   * Aliased as tvPremiumCta, while eventPremiumPlanText above is aliased as tvUpgrade. The two
   * premium texts are separate views, and setting text through one alias does not touch the other.
   */
  public final TextView premiumPlanText;

  public final TextView subtitleText;

  public final TextView swimTotalHourText;

  public final TextView totalVisitText;

  /**
   * The blur views pair with their aliases as blurPetSwim with blurPetSwims, blurPoolPro with
   * blurPoolProVisits, and blurSwim with blurPersonSwims. The aliases are declared in a different
   * order from these fields.
   */
  public final BlurView blurPetSwim;

  public final BlurView blurPoolPro;

  public final BlurView blurSwim;

  public final View dayView;

  public final View monthLine;

  public final View monthProLine;

  public final View petLine;

  /**
   * This field and the four after it have the same names as their layout ids and have no aliases.
   */
  public final TextView tvFilterLabel;

  public final ImageView ivPetSwimsArrow;

  public final ImageView ivPoolHealthArrow;

  public final TextView tvVisitLabel;

  public final ConstraintLayout clPremiumBanner;

  // The same views under the names the screens use.
  public final BlurView blurPersonSwims;
  /**
   * Each alias is a second reference to a view or binding already held above. State set through
   * one name, such as visibility or text, is therefore seen through the other.
   */
  public final BlurView blurPetSwims;
  public final BlurView blurPoolProVisits;
  public final Button btnAddCamera;
  public final CardView cardPersonSwims;
  public final CardView cardPetSwims;
  public final CardView cardPoolProVisits;
  public final Chip chipFifteenDays;
  public final ConstraintLayout clCameras;
  public final ConstraintLayout clContent;
  public final ConstraintLayout clHome;
  public final ConstraintLayout clNoCamera;
  public final ConstraintLayout clPetSwims;
  public final ConstraintLayout clPoolProVisits;
  /**
   * Declared as CardView because it is assigned from smartHubCard, which bind finds under
   * R.id.cvSmartHub.
   */
  public final CardView clSmartHub;
  public final ImageView ivFilter;
  public final RootLinearLayoutBinding layoutWeekDays;
  public final LineChart lineChartSwims;
  /**
   * Refers to eventProgressBar, found under R.id.progressBarEvent, and not to liveViewProgressBar.
   */
  public final ProgressBar progressBar;
  public final RecyclerView rvCameras;
  public final RecyclerView rvEvents;
  public final RecyclerView rvSirens;
  public final TextView tvLastPetSwim;
  public final TextView tvNoEvents;
  public final TextView tvNoPersonSwims;
  public final TextView tvNoPetSwims;
  public final TextView tvNoPoolProVisits;
  public final TextView tvPetSwimCount;
  public final TextView tvPetSwimDate;
  public final TextView tvPetSwimsDetail;
  public final TextView tvPoolHealthDetail;
  public final TextView tvSwimsDetail;
  public final TextView tvPoolProVisit;
  public final TextView tvPremiumCta;
  public final TextView tvUpgrade;
  public final TextView tvSwimHours;
  public final TextView tvSwimsTitle;
  public final TextView tvVisitCount;

  /**
   * Stores the references as given, with no null or type checks; only bind guarantees that every
   * argument is non-null. The parameter order must match the call at the end of bind exactly.
   */
  public FragmentHomeBinding(ConstraintLayout root, Button addCameraButton,
      CalendarView calendarView, CardView lastPetSwimsCard,
      CardView monthProVisitCard, CardView pooleyeMonthCard,
      Chip chipFifteen, Chip chipSevenDays, Chip chipThirtyDays,
      Chip chipTwoDays, ConstraintLayout cameraViewLayout,
      ConstraintLayout eventLayout, ConstraintLayout eventViewLayout,
      ConstraintLayout rootLayout,
      ConstraintLayout monthProViewLayout, ConstraintLayout monthViewLayout,
      ConstraintLayout noCameraLayout, ConstraintLayout petSwimsViewLayout,
      ConstraintLayout pooleyeBetaViewLayout,
      CardView smartHubCard, RootLinearLayoutBinding daysHeader,
      HorizontalScrollView daysChipsScroll, HorizontalScrollView poolEyeBetaScroll,
      ImageView filterImage, ImageView imageView5,
      ImageView imageView6, ImageView imageView9, ImageView petImage,
      LineChart lineGraph, LinearLayout calendarLayout,
      NestedScrollView nestedScroll, ProgressBar liveViewProgressBar,
      ProgressBar eventProgressBar, RecyclerView cameraListView,
      RecyclerView sirenListView, RecyclerView eventsListView,
      SwipeRefreshLayout swipeRefresh, TextView textView10,
      TextView textView12, TextView textView13, TextView textView16,
      TextView totalSwimsText, TextView dateText, TextView eventText,
      TextView eventPremiumPlanText, TextView lastPetSwimText,
      TextView lastWeeksText, TextView monthCalText,
      TextView monthNameText, TextView morePetSwimDataText,
      TextView morePoolHealthDataText, TextView moreSwimDataText,
      TextView noPetDataText, TextView noPoolDataText,
      TextView noSwimDataText, TextView noSwimDataEventText,
      TextView petCountText, TextView premiumPlanText,
      TextView subtitleText, TextView swimTotalHourText,
      TextView totalVisitText, BlurView blurPetSwim,
      BlurView blurPoolPro, BlurView blurSwim, View dayView,
      View monthLine, View monthProLine, View petLine, TextView tvFilterLabel,
      ImageView ivPetSwimsArrow, ImageView ivPoolHealthArrow, TextView tvVisitLabel,
      ConstraintLayout clPremiumBanner) {
    // Every field is final, so each must be assigned exactly once in this body or the class does
    // not compile. A new view needs a parameter, an assignment here and a matching argument in
    // bind.
    this.root = root;
    this.addCameraButton = addCameraButton;
    this.calendarView = calendarView;
    this.lastPetSwimsCard = lastPetSwimsCard;
    this.monthProVisitCard = monthProVisitCard;
    this.pooleyeMonthCard = pooleyeMonthCard;
    this.chipFifteen = chipFifteen;
    this.chipSevenDays = chipSevenDays;
    this.chipThirtyDays = chipThirtyDays;
    this.chipTwoDays = chipTwoDays;
    this.cameraViewLayout = cameraViewLayout;
    this.eventLayout = eventLayout;
    this.eventViewLayout = eventViewLayout;
    // Taken from its own parameter, so a caller other than bind can pass a different object for
    // rootLayout than for root. Nothing here compares the two.
    this.rootLayout = rootLayout;
    this.monthProViewLayout = monthProViewLayout;
    this.monthViewLayout = monthViewLayout;
    this.noCameraLayout = noCameraLayout;
    this.petSwimsViewLayout = petSwimsViewLayout;
    this.pooleyeBetaViewLayout = pooleyeBetaViewLayout;
    this.smartHubCard = smartHubCard;
    this.daysHeader = daysHeader;
    this.daysChipsScroll = daysChipsScroll;
    this.poolEyeBetaScroll = poolEyeBetaScroll;
    this.filterImage = filterImage;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView9 = imageView9;
    this.petImage = petImage;
    this.lineGraph = lineGraph;
    this.calendarLayout = calendarLayout;
    this.nestedScroll = nestedScroll;
    this.liveViewProgressBar = liveViewProgressBar;
    this.eventProgressBar = eventProgressBar;
    this.cameraListView = cameraListView;
    this.sirenListView = sirenListView;
    this.eventsListView = eventsListView;
    this.swipeRefresh = swipeRefresh;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView16 = textView16;
    this.totalSwimsText = totalSwimsText;
    this.dateText = dateText;
    this.eventText = eventText;
    this.eventPremiumPlanText = eventPremiumPlanText;
    this.lastPetSwimText = lastPetSwimText;
    this.lastWeeksText = lastWeeksText;
    this.monthCalText = monthCalText;
    this.monthNameText = monthNameText;
    this.morePetSwimDataText = morePetSwimDataText;
    this.morePoolHealthDataText = morePoolHealthDataText;
    this.moreSwimDataText = moreSwimDataText;
    this.noPetDataText = noPetDataText;
    this.noPoolDataText = noPoolDataText;
    this.noSwimDataText = noSwimDataText;
    this.noSwimDataEventText = noSwimDataEventText;
    this.petCountText = petCountText;
    this.premiumPlanText = premiumPlanText;
    this.subtitleText = subtitleText;
    this.swimTotalHourText = swimTotalHourText;
    this.totalVisitText = totalVisitText;
    this.blurPetSwim = blurPetSwim;
    this.blurPoolPro = blurPoolPro;
    this.blurSwim = blurSwim;
    this.dayView = dayView;
    this.monthLine = monthLine;
    this.monthProLine = monthProLine;
    this.petLine = petLine;
    this.tvFilterLabel = tvFilterLabel;
    this.ivPetSwimsArrow = ivPetSwimsArrow;
    this.ivPoolHealthArrow = ivPoolHealthArrow;
    this.tvVisitLabel = tvVisitLabel;
    this.clPremiumBanner = clPremiumBanner;
    // From here each of the 38 alias fields copies a reference already received as a parameter. No
    // alias has a parameter of its own, so these lines are correct as long as the primary
    // parameters are.
    this.blurPersonSwims = blurSwim;
    this.blurPetSwims = blurPetSwim;
    this.blurPoolProVisits = blurPoolPro;
    this.btnAddCamera = addCameraButton;
    this.cardPersonSwims = pooleyeMonthCard;
    this.cardPetSwims = lastPetSwimsCard;
    this.cardPoolProVisits = monthProVisitCard;
    this.chipFifteenDays = chipFifteen;
    this.clCameras = cameraViewLayout;
    this.clContent = eventViewLayout;
    // Taken from root, so for a binding made by bind three fields, root, rootLayout and clHome,
    // refer to the same ConstraintLayout.
    this.clHome = root;
    this.clNoCamera = noCameraLayout;
    this.clPetSwims = petSwimsViewLayout;
    this.clPoolProVisits = monthProViewLayout;
    this.clSmartHub = smartHubCard;
    this.ivFilter = filterImage;
    // The alias shares the nested binding object itself, not a copy, so layoutWeekDays and
    // daysHeader expose the same header views.
    this.layoutWeekDays = daysHeader;
    this.lineChartSwims = lineGraph;
    // Assigned from eventProgressBar. liveViewProgressBar has no alias line, so it can be reached
    // only under its own name.
    this.progressBar = eventProgressBar;
    this.rvCameras = cameraListView;
    this.rvEvents = eventsListView;
    this.rvSirens = sirenListView;
    this.tvLastPetSwim = lastPetSwimText;
    this.tvNoEvents = noSwimDataEventText;
    this.tvNoPersonSwims = noSwimDataText;
    this.tvNoPetSwims = noPetDataText;
    this.tvNoPoolProVisits = noPoolDataText;
    this.tvPetSwimCount = petCountText;
    this.tvPetSwimDate = dateText;
    this.tvPetSwimsDetail = morePetSwimDataText;
    this.tvPoolHealthDetail = morePoolHealthDataText;
    this.tvSwimsDetail = moreSwimDataText;
    // Traced through bind, R.id.tvMonthname yields monthNameText, which lands here as
    // tvPoolProVisit. R.id.tvMonthCal yields monthCalText, which lands as tvSwimsTitle four lines
    // down.
    this.tvPoolProVisit = monthNameText;
    this.tvPremiumCta = premiumPlanText;
    this.tvUpgrade = eventPremiumPlanText;
    this.tvSwimHours = swimTotalHourText;
    this.tvSwimsTitle = monthCalText;
    this.tvVisitCount = totalVisitText;
  }

  /**
   * Binds a view already inflated from this binding's layout. It returns a binding whose fields
   * are all non-null, or throws NullPointerException naming the first id with no matching view.
   * findChildViewById is generic, so the cast to each field's type happens in this method. A view
   * found under an id but of another type fails with ClassCastException at its assignment.
   */
  public static FragmentHomeBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below with id still holding that lookup's id. Only the first missing view is reported,
    // because the lookups after it are never tried. When several views are missing, the order of
    // the lookups here decides which one is named.
    missingId: {
      // First lookup in the fixed order. If both R.id.btnAddCamera and R.id.clPremiumBanner are
      // absent, id still holds R.id.btnAddCamera at the break. Only that name reaches the
      // exception message.
      id = R.id.btnAddCamera;
      Button addCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (addCameraButton == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cdLastPetSwimsView;
      CardView lastPetSwimsCard = ViewBindings.findChildViewById(rootView, id);
      if (lastPetSwimsCard == null) {
        break missingId;
      }

      id = R.id.cdMonthProVisit;
      CardView monthProVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (monthProVisitCard == null) {
        break missingId;
      }

      id = R.id.cdPooleyeMonthView;
      CardView pooleyeMonthCard = ViewBindings.findChildViewById(rootView, id);
      if (pooleyeMonthCard == null) {
        break missingId;
      }

      id = R.id.chipFifteen;
      Chip chipFifteen = ViewBindings.findChildViewById(rootView, id);
      if (chipFifteen == null) {
        break missingId;
      }

      id = R.id.chipSevenDays;
      Chip chipSevenDays = ViewBindings.findChildViewById(rootView, id);
      if (chipSevenDays == null) {
        break missingId;
      }

      id = R.id.chipThirtyDays;
      Chip chipThirtyDays = ViewBindings.findChildViewById(rootView, id);
      if (chipThirtyDays == null) {
        break missingId;
      }

      id = R.id.chipTwoDays;
      Chip chipTwoDays = ViewBindings.findChildViewById(rootView, id);
      if (chipTwoDays == null) {
        break missingId;
      }

      id = R.id.clCameraView;
      ConstraintLayout cameraViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewLayout == null) {
        break missingId;
      }

      id = R.id.clEvent;
      ConstraintLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.clEventView;
      ConstraintLayout eventViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventViewLayout == null) {
        break missingId;
      }

      // The root is not looked up or null-checked here; it is cast directly. A rootView that is
      // not a ConstraintLayout therefore fails with ClassCastException instead of the missing-view
      // exception. The cast does not set id, so it does not change which id a later failure
      // reports.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // This is the first lookup after the root cast. id was last set to R.id.clEventView and is
      // replaced here, so a missing clMonthProView is reported under its own name.
      id = R.id.clMonthProView;
      ConstraintLayout monthProViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthProViewLayout == null) {
        break missingId;
      }

      id = R.id.clMonthView;
      ConstraintLayout monthViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthViewLayout == null) {
        break missingId;
      }

      id = R.id.clNoCamera;
      ConstraintLayout noCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCameraLayout == null) {
        break missingId;
      }

      id = R.id.clPetSwimsView;
      ConstraintLayout petSwimsViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (petSwimsViewLayout == null) {
        break missingId;
      }

      id = R.id.clPooleyeBetaView;
      ConstraintLayout pooleyeBetaViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (pooleyeBetaViewLayout == null) {
        break missingId;
      }

      id = R.id.cvSmartHub;
      CardView smartHubCard = ViewBindings.findChildViewById(rootView, id);
      if (smartHubCard == null) {
        break missingId;
      }

      // The header is looked up as a plain View and handed to its own binding, so its child views
      // are resolved inside that view rather than from rootView.
      id = R.id.daysHeaderLayout;
      View daysHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (daysHeaderView == null) {
        break missingId;
      }
      // An exception thrown from RootLinearLayoutBinding.bind propagates directly and does not pass
      // through the missing-id report below.
      RootLinearLayoutBinding daysHeader = RootLinearLayoutBinding.bind(daysHeaderView);

      // Lookups go back to searching from rootView. Because the header's binding is built before
      // this point, a failure inside it stops bind before any later id is tried.
      id = R.id.hslDaysChips;
      HorizontalScrollView daysChipsScroll = ViewBindings.findChildViewById(rootView, id);
      if (daysChipsScroll == null) {
        break missingId;
      }

      id = R.id.hsvPoolEyeBeta;
      HorizontalScrollView poolEyeBetaScroll = ViewBindings.findChildViewById(rootView, id);
      if (poolEyeBetaScroll == null) {
        break missingId;
      }

      id = R.id.imFilter;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.ivPet;
      ImageView petImage = ViewBindings.findChildViewById(rootView, id);
      if (petImage == null) {
        break missingId;
      }

      id = R.id.lineGraph;
      LineChart lineGraph = ViewBindings.findChildViewById(rootView, id);
      if (lineGraph == null) {
        break missingId;
      }

      id = R.id.lvCalendar;
      LinearLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.pbLiveView;
      ProgressBar liveViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (liveViewProgressBar == null) {
        break missingId;
      }

      // Found under R.id.progressBarEvent, whose word order differs from pbLiveView above. This is
      // the view that the alias progressBar later refers to.
      id = R.id.progressBarEvent;
      ProgressBar eventProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (eventProgressBar == null) {
        break missingId;
      }

      id = R.id.rvCameraList;
      RecyclerView cameraListView = ViewBindings.findChildViewById(rootView, id);
      if (cameraListView == null) {
        break missingId;
      }

      id = R.id.rvSirenList;
      RecyclerView sirenListView = ViewBindings.findChildViewById(rootView, id);
      if (sirenListView == null) {
        break missingId;
      }

      // The id prefix here is ry, unlike the rv of the two list ids above. The reference must
      // match the layout's spelling, and rvEvents is only the alias field name, not an id.
      id = R.id.ryEvents;
      RecyclerView eventsListView = ViewBindings.findChildViewById(rootView, id);
      if (eventsListView == null) {
        break missingId;
      }

      id = R.id.slSwipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // This lookup and the three after it run like any other, so removing one of these generic
      // views from the layout makes bind throw even if no code reads the field.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textViewTotalSwims;
      TextView totalSwimsText = ViewBindings.findChildViewById(rootView, id);
      if (totalSwimsText == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView eventText = ViewBindings.findChildViewById(rootView, id);
      if (eventText == null) {
        break missingId;
      }

      id = R.id.tvEventPremiumPlan;
      TextView eventPremiumPlanText = ViewBindings.findChildViewById(rootView, id);
      if (eventPremiumPlanText == null) {
        break missingId;
      }

      id = R.id.tvLastPetSwim;
      TextView lastPetSwimText = ViewBindings.findChildViewById(rootView, id);
      if (lastPetSwimText == null) {
        break missingId;
      }

      id = R.id.tvLastWeeks;
      TextView lastWeeksText = ViewBindings.findChildViewById(rootView, id);
      if (lastWeeksText == null) {
        break missingId;
      }

      id = R.id.tvMonthCal;
      TextView monthCalText = ViewBindings.findChildViewById(rootView, id);
      if (monthCalText == null) {
        break missingId;
      }

      // The id is spelled tvMonthname with a lower-case n. The reference must match the layout's
      // spelling even though the field is monthNameText.
      id = R.id.tvMonthname;
      TextView monthNameText = ViewBindings.findChildViewById(rootView, id);
      if (monthNameText == null) {
        break missingId;
      }

      id = R.id.tvMorePetSwimData;
      TextView morePetSwimDataText = ViewBindings.findChildViewById(rootView, id);
      if (morePetSwimDataText == null) {
        break missingId;
      }

      // The id keeps its own spelling, which differs from the field name. It must match the id in
      // the layout exactly or the R.id reference does not resolve.
      id = R.id.tvMorePoolHelathData;
      TextView morePoolHealthDataText = ViewBindings.findChildViewById(rootView, id);
      if (morePoolHealthDataText == null) {
        break missingId;
      }

      id = R.id.tvMoreSwimData;
      TextView moreSwimDataText = ViewBindings.findChildViewById(rootView, id);
      if (moreSwimDataText == null) {
        break missingId;
      }

      // The three ids ending in Beta feed fields without that suffix: noPetDataText,
      // noPoolDataText and noSwimDataText. The suffix exists only in the ids.
      id = R.id.tvNoPetDataBeta;
      TextView noPetDataText = ViewBindings.findChildViewById(rootView, id);
      if (noPetDataText == null) {
        break missingId;
      }

      id = R.id.tvNoPoolDataBeta;
      TextView noPoolDataText = ViewBindings.findChildViewById(rootView, id);
      if (noPoolDataText == null) {
        break missingId;
      }

      id = R.id.tvNoSwimDataBeta;
      TextView noSwimDataText = ViewBindings.findChildViewById(rootView, id);
      if (noSwimDataText == null) {
        break missingId;
      }

      id = R.id.tvNoSwimDataEvent;
      TextView noSwimDataEventText = ViewBindings.findChildViewById(rootView, id);
      if (noSwimDataEventText == null) {
        break missingId;
      }

      id = R.id.tvPetCount;
      TextView petCountText = ViewBindings.findChildViewById(rootView, id);
      if (petCountText == null) {
        break missingId;
      }

      id = R.id.tvPremiumPlan;
      TextView premiumPlanText = ViewBindings.findChildViewById(rootView, id);
      if (premiumPlanText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvSwimTotalHour;
      TextView swimTotalHourText = ViewBindings.findChildViewById(rootView, id);
      if (swimTotalHourText == null) {
        break missingId;
      }

      id = R.id.tvTotalVisit;
      TextView totalVisitText = ViewBindings.findChildViewById(rootView, id);
      if (totalVisitText == null) {
        break missingId;
      }

      // This id has a suffix that the field name lacks; renaming the field does not touch the
      // layout id.
      id = R.id.viewBlurPetSwim1;
      BlurView blurPetSwim = ViewBindings.findChildViewById(rootView, id);
      if (blurPetSwim == null) {
        break missingId;
      }

      id = R.id.viewBlurPoolPro;
      BlurView blurPoolPro = ViewBindings.findChildViewById(rootView, id);
      if (blurPoolPro == null) {
        break missingId;
      }

      id = R.id.viewBlurSwim;
      BlurView blurSwim = ViewBindings.findChildViewById(rootView, id);
      if (blurSwim == null) {
        break missingId;
      }

      // This view and the next three are typed only as View, so any view class under these ids
      // passes the assignment. Only a missing id can make them fail.
      id = R.id.viewDay;
      View dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.viewMonthLine;
      View monthLine = ViewBindings.findChildViewById(rootView, id);
      if (monthLine == null) {
        break missingId;
      }

      id = R.id.viewMonthProLine;
      View monthProLine = ViewBindings.findChildViewById(rootView, id);
      if (monthProLine == null) {
        break missingId;
      }

      id = R.id.viewPetLine;
      View petLine = ViewBindings.findChildViewById(rootView, id);
      if (petLine == null) {
        break missingId;
      }

      // The last five lookups use field names equal to their ids, and none of these fields has an
      // alias.
      id = R.id.tvFilterLabel;
      TextView tvFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterLabel == null) {
        break missingId;
      }

      id = R.id.ivPetSwimsArrow;
      ImageView ivPetSwimsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPetSwimsArrow == null) {
        break missingId;
      }

      id = R.id.ivPoolHealthArrow;
      ImageView ivPoolHealthArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPoolHealthArrow == null) {
        break missingId;
      }

      id = R.id.tvVisitLabel;
      TextView tvVisitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitLabel == null) {
        break missingId;
      }

      // Once this final lookup succeeds, every local is non-null and the constructor call follows.
      // Because the binding is built only there, a failure at any earlier lookup never yields a
      // partly filled object.
      id = R.id.clPremiumBanner;
      ConstraintLayout clPremiumBanner = ViewBindings.findChildViewById(rootView, id);
      if (clPremiumBanner == null) {
        break missingId;
      }

      // root is passed twice, once for root and once for rootLayout, so both fields hold the same
      // ConstraintLayout. Arguments are matched only by position, and many neighbours share a
      // type. Swapping two TextViews still compiles but binds each field to the other view, so
      // keep this list in the constructor's parameter order.
      return new FragmentHomeBinding(root, addCameraButton, calendarView, lastPetSwimsCard,
          monthProVisitCard, pooleyeMonthCard, chipFifteen, chipSevenDays, chipThirtyDays,
          chipTwoDays, cameraViewLayout, eventLayout, eventViewLayout, root, monthProViewLayout,
          monthViewLayout, noCameraLayout, petSwimsViewLayout,
          pooleyeBetaViewLayout, smartHubCard, daysHeader, daysChipsScroll, poolEyeBetaScroll,
          filterImage, imageView5, imageView6, imageView9, petImage, lineGraph, calendarLayout,
          nestedScroll, liveViewProgressBar, eventProgressBar, cameraListView, sirenListView,
          eventsListView, swipeRefresh, textView10, textView12, textView13, textView16,
          totalSwimsText, dateText, eventText, eventPremiumPlanText, lastPetSwimText,
          lastWeeksText, monthCalText, monthNameText, morePetSwimDataText, morePoolHealthDataText,
          moreSwimDataText, noPetDataText, noPoolDataText, noSwimDataText, noSwimDataEventText,
          petCountText, premiumPlanText, subtitleText, swimTotalHourText, totalVisitText,
          blurPetSwim, blurPoolPro, blurSwim, dayView, monthLine, monthProLine, petLine,
          tvFilterLabel, ivPetSwimsArrow, ivPoolHealthArrow, tvVisitLabel, clPremiumBanner);
    }
    // Reached only through a break above, so id is the resource id of the first view that was not
    // found. getResourceName turns it into the package-qualified name, which makes the message
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to handle a missing view must catch
    // that type. The message carries the resource name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
