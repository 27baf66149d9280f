/*
 * Shows one listing type of profile cards, chosen by the profile type in the fragment arguments,
 * and merges the profiles from ListingViewModel with banners, a refine header item and an optional
 * premium carousel. Profile lists arrive through LiveData in onMatchesLoaded and onPremiumLoaded,
 * and refreshListings queues buildListingData on a one-thread executor. The built list is posted
 * back through handler to setMatches and the adapter. Opening a profile starts the detail screen
 * with a shared-element transition and sets reloadAllowed false; onActivityReenter or
 * onActivityResult then scroll back to that profile and allow paging again. Scroll-idle events
 * drive card-view tracking through two countdown timers.
 */
package com.zalvara.android.ui.matches.revamp;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.Transition;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.melvozo.helpers.arch.Status;
import com.zalvara.android.MyApplication;
import com.zalvara.android.cache.paging.PagingRepository;
import com.zalvara.android.cache.paging.PagingStore;
import com.zalvara.android.core.arch.lifecycle.events.LiveEvent;
import com.zalvara.android.core.banners.BannerEventFactory;
import com.zalvara.android.core.banners.InfoBanner;
import com.zalvara.android.core.banners.PrimaryBanner;
import com.zalvara.android.core.banners.PromoBanner;
import com.zalvara.android.core.banners.SecondaryBanner;
import com.zalvara.android.data.complete_your_profile.card_type_1.ProfileWithoutPhotoCardData;
import com.zalvara.android.data.complete_your_profile.card_type_2.ProfileWithoutPhotoCardDataAlternate;
import com.zalvara.android.data.models.monetization_of_accept.premium.ItsAMatchDataPremium;
import com.zalvara.android.data.network.models.MiniProfileData;
import com.zalvara.android.data.network.models.dashboard.model.StringUtils;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.IPreferenceHelper;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.data.retrofitwrapper.Resource;
import com.zalvara.android.databinding.FragmentMatches2Binding;
import com.zalvara.android.di.AppInjector;
import com.zalvara.android.feature.hq_profile.HQ_Profile_Events;
import com.zalvara.android.feature.hq_profile.HqProfileTracker;
import com.zalvara.android.feature.hq_profile.presentation.ShowHQProfileActivity;
import com.zalvara.android.model.relationship.ACTIONS;
import com.zalvara.android.model.relationship.ActionResponse;
import com.zalvara.android.repo.profile.data.PagingData;
import com.zalvara.android.snowplowforked.tracker.store.ScrollEventStore;
import com.zalvara.android.tracking.EventJourney;
import com.zalvara.android.tracking.JustJoinedClickEvents;
import com.zalvara.android.tracking.MostPreferredTracking;
import com.zalvara.android.tracking.TrackableEvent;
import com.zalvara.android.tracking.logger.EventLogger;
import com.zalvara.android.tracking.metadata.SCREEN;
import com.zalvara.android.ui.chat.chat.Utils;
import com.zalvara.android.ui.chat.member_chat.PrivateChatActivity;
import com.zalvara.android.ui.complete_your_profile.CompleteProfileCard;
import com.zalvara.android.ui.complete_your_profile.CompleteYourProfileHelper;
import com.zalvara.android.ui.complete_your_profile.model.NoEmployerDetailsCardData;
import com.zalvara.android.ui.complete_your_profile.search.SearchActivity;
import com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoPrompt;
import com.zalvara.android.ui.custom.CallSMSDialog;
import com.zalvara.android.ui.custom.PreCachingLayoutManager;
import com.zalvara.android.ui.dashboard.ImagePickerBottomSheetFragment;
import com.zalvara.android.ui.main.MainActivity;
import com.zalvara.android.ui.main.NavigationHelper;
import com.zalvara.android.ui.main.titles.ListingTitleProvider;
import com.zalvara.android.ui.matches.BaseFragment;
import com.zalvara.android.ui.matches.ProfileStripCallback;
import com.zalvara.android.ui.matches.ProfileStripHelper;
import com.zalvara.android.ui.matches.RecentProfilesRepository;
import com.zalvara.android.ui.matches.listing.MatchesListListener;
import com.zalvara.android.ui.matches.listing.RefineLoadingItem;
import com.zalvara.android.ui.matches.prompt.PromptViewModel;
import com.zalvara.android.ui.matches.prompt.PromptViewModelImpl;
import com.zalvara.android.ui.matches.prompt.ShowPrompt;
import com.zalvara.android.ui.matches.revamp.adapters.MatchesAdapterListener;
import com.zalvara.android.ui.matches.revamp.adapters.MatchesListAdapter;
import com.zalvara.android.ui.matches.revamp.adapters.ProfileCardDelegate;
import com.zalvara.android.ui.matches.revamp.adapters.RefinePlaceholderAdapter;
import com.zalvara.android.ui.matches.revamp.data.BannerRepo;
import com.zalvara.android.ui.matches.revamp.data.ErrorState;
import com.zalvara.android.ui.matches.revamp.data.LoadingState;
import com.zalvara.android.ui.matches.revamp.data.ProfileId;
import com.zalvara.android.ui.matches.revamp.data.ShowFreeItsAMatch;
import com.zalvara.android.ui.matches.revamp.data.SuccessState;
import com.zalvara.android.ui.matches.revamp.data.matchesRefine.MatchesRefineData;
import com.zalvara.android.ui.matches.revamp.data.premiumCarousal.PremiumCarousalData2;
import com.zalvara.android.ui.payment.pp1_plans.PaymentPlansActivity;
import com.zalvara.android.ui.profile.card.CardActionListener;
import com.zalvara.android.ui.profile.card.CardEvent;
import com.zalvara.android.ui.profile.card.OpenChatEvent;
import com.zalvara.android.ui.profile.card.OpenPlansEvent;
import com.zalvara.android.ui.profile.card.ProfileActionEvent;
import com.zalvara.android.ui.profile.card.ReportEvent;
import com.zalvara.android.ui.profile.detail.ProfileIntentFactory;
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.profile.itsamatch.FreeItsAMatchNavigator;
import com.zalvara.android.ui.report_misuse.ReportMisuseActivity;
import com.zalvara.android.ui.search.refine.RefineActivity;
import com.zalvara.android.ui.shared.list.ListItem;
import com.zalvara.android.ui.view_contact.ViewContactHelper;
import com.zalvara.android.ui.view_contact.ViewContactViewModel;
import com.zalvara.android.utils.DateUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.constants.ActivityResponseConstants;
import com.zalvara.android.utils.constants.AppConstants;
import com.zalvara.android.utils.extensions.BundleExtensionsKt;
import com.zalvara.android.utils.extensions.MapExtensionsKt;
import com.zalvara.android.utils.sharedElement.MediaSharedElementCallback;
import com.zalvara.android.utils.sharedElement.TransitionCallback;
import com.zalvara.android.utils.tabshelper.TabsAndBottomHelperSingleton;
import com.zalvara.android.utils.tracking.TrackingHelper;
import com.zalvara.android.utils.tracking.snow_plow.TrueViewTracking;
import com.zalvara.android.utils.tracking.snow_plow.ViewedUnviewedBatchTracking;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The fragment is its own click, swipe-refresh, list, card-action and adapter listener.
 * setupAdapter passes `this` to the adapter in several roles, so the adapter calls back into
 * onCardClicked, onProfileClicked, onLoadMore, onAction and onCompleteProfileAction.
 */
public class MatchesFragment2 extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        MatchesListListener, CardActionListener<CardEvent>,
        MatchesAdapterListener {
    /**
     * These argument keys are written by newInstance and read by readArguments. onProfileClicked
     * reuses ARG_PROFILE_TYPE and ARG_PROFILE_ID as extras for the detail screen.
     */
    private static final String ARG_PROFILE_TYPE = "profile_type";
    private static final String ARG_PROFILE_ID = "profile_id";
    private static final String ARG_FROM_LISTING = "from_listing";
    /**
     * Request codes matched by onActivityResult. Results from the detail screen can also arrive
     * first through onActivityReenter.
     */
    private static final int REQUEST_REPORT_MISUSE = 111;
    private static final int REQUEST_DETAIL_ACTIVITY = 924;
    private static final int REQUEST_BLOCK_MISUSE = 12132;

    /**
     * One slot holding the position of the last opened profile. onProfileClicked sets it, and
     * scrollToProfile or checkIfFound overwrite it with the index where the profile was actually
     * found. The pre-draw listeners in onActivityReenter read it to locate the shared-element
     * view; for a featured list with a carousel it holds a carousel index instead.
     */
    private final int[] selectedPosition = new int[1];
    /**
     * Null before setupAdapter and after onDestroyView, which is why currentItems,
     * updateAdapterItems and markAdapterReady check it first.
     */
    private MatchesListAdapter adapter;
    /**
     * The PreCachingLayoutManager installed by setupRecycler; updateFabState and the action
     * callback read visible positions from it.
     */
    private LinearLayoutManager layoutManager;

    /**
     * When true, cleanUpOnHide keeps the old profile, and fetchLatestIfNeeded fetches only if
     * needsFeaturedReload asks for it.
     */
    boolean fromListing = false;
    View dividerView;
    TextView editPreferencesText;
    /**
     * The latest list emitted by bannerRepo, stored by setAllMatches and handed to
     * bannerHelper.insertBanners as the banner source; it stays null until the first emission.
     */
    List<ListItem> matchItems;
    /**
     * Set by onActivityReenter and cleared by onProfileClicked. When it is set, onActivityResult
     * skips the detail branch so the scroll restore runs only once per return.
     */
    boolean reentered = false;
    /**
     * Set false when a profile is opened and back to true at the end of scrollToProfile.
     * onLoadMore ignores requests while it is false.
     */
    private boolean reloadAllowed = true;
    private TrackingHelper.SCREENLOGGER screenLogger;
    private String screenName;
    ViewContactHelper viewContactHelper;
    com.melvozo.helpers.b.a utilsHelper;
    IPreferenceHelper preferenceHelper;
    // Jumps back to the top when several items are added at the start of the list
    RecyclerView.AdapterDataObserver scrollObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Example: filling an empty adapter inserts at 0 with a count such as 20, so the list
            // jumps to the top. A single item inserted at 0, or a block inserted at position 2 or
            // later, leaves the scroll position alone.
            if (positionStart < 2 && itemCount > 1) {
                try {
                    binding.matchesList.scrollToPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.onItemRangeInserted(positionStart, itemCount);
        }
    };

    private RecyclerView recyclerView;

    private ProfileStripHelper cardHelper;

    private CompleteProfileCard selectedCard;

    /**
     * The raw profile list last emitted by the view model. buildListingData copies it into
     * matchList on each run, so banners and the refine header are never added to this list itself.
     */
    List<ListItem> fetchedMatches;
    PromptViewModel matchesViewModel;
    BannerRepo bannerRepo;
    /**
     * loadRunnable is the build queued most recently, and executor is the lazily created
     * one-thread pool it runs on. ensureExecutor removes the old runnable from the queue before
     * new data arrives, so a build that has not started yet is dropped in favour of the new one.
     */
    Runnable loadRunnable;
    ThreadPoolExecutor executor;
    PagingRepository dataRepo;
    ListingBannerHelper bannerHelper;

    /**
     * Recorded by the action callback when a card action happens. The scroll listener compares
     * against it, and trackVisibleCard tries it first when choosing the view to track.
     */
    private int firstVisiblePosition;

    /**
     * Both LiveData fields are dereferenced without a null check in setupListeners, so they must
     * be assigned before onViewCreated runs.
     */
    public MutableLiveData<Boolean> toggleLiveData;
    public LiveEvent<Boolean> tooltipLiveData;
    private FragmentMatches2Binding binding;
    /**
     * The working list that buildListingData rebuilds and buildListWithPremium reads; both run as
     * part of the same executor task.
     */
    private final List<ListItem> matchList = new ArrayList<>();

    ProfileIntentFactory intentFactory;


    /**
     * Handles connect and accept results coming from the adapter. It stores the first visible
     * position before forwarding the result to both view models and to handleConnectAction, and
     * always reports the action as consumed.
     */
    private final CardActionListener<Resource<ActionResponse>> callback = new CardActionListener<Resource<ActionResponse>>() {
        @Override
        public boolean onAction(Resource<ActionResponse> action) {
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            listViewModel.handleAction(action);
            matchesViewModel.handleAction(action);
            handleConnectAction(action);
            return true;
        }
    };

    /**
     * Set by setMatches. Together with refreshEnabled it decides the empty state, and it also
     * blocks openRefine until a refine has been applied.
     */
    private boolean listEmpty = false;

    /**
     * The last value passed to setRefreshing, that is, whether a load is in progress. It keeps
     * that value even when the refine bucket keeps the spinner hidden.
     */
    private boolean refreshEnabled = true;

    private ProfileTypeConstants profileType;

    private ListingViewModel listViewModel;

    public ExperimentBucket experimentBucket;

    /**
     * Set when the tooltip signal arrives while the fragment is not shown;
     * setUserVisibleHint(true) checks it and enables the tooltip then.
     */
    private boolean pendingVisible = false;

    /**
     * Rebuilt on every buildListingData run and non-null only when premiumList has entries.
     * isFeaturedWithPremium and the detail-return logic branch on it.
     */
    private PremiumCarousalData2 premiumCarousal;

    /**
     * trackVisibleCard cancels both timers before starting new ones, so at most one pair runs at a
     * time.
     */
    CountDownTimer viewTimer;

    private CountDownTimer pastTimer;

    private ScrollEventStore snowPlowTracker;

    private RefinePlaceholderAdapter refineAdapter;

    /**
     * Becomes true once the refine screen returns result 123. After that isRefineBucketActive is
     * false, and openRefine may open even on an empty list.
     */
    private boolean refined = false;

    /**
     * bucket chooses the list background and the refine placeholder, while experimentBucket
     * decides the HQ call-to-action.
     */
    ExperimentBucket bucket;
    HqProfileTracker hqEventTracker;
    TrueViewTracking trueViewTracking;
    ViewedUnviewedBatchTracking batchTracking;
    MostPreferredTracking mostPreferredTracker;
    private FloatingActionButton refineFab;

    EventLogger eventTracker;

    ViewContactViewModel viewContactViewModel;
    ViewModelProvider.Factory viewModelFactory;
    List<PremiumProfileItem> premiumList;
    CompleteYourProfileHelper profileHelper;
    LinearLayout mostPmFilterLayout;
    RelativeLayout refineRow;
    ContextualPhotoPrompt contextualPhotoHelper;

    /**
     * Returns a new empty list once the adapter is gone, so size checks and loops in callers still
     * work after onDestroyView; otherwise it returns whatever the adapter holds.
     */
    private List<ListItem> currentItems() {
        if (adapter == null) {
            return new ArrayList<>();
        } else {
            return adapter.getItems();
        }
    }

    /**
     * Set by onCompleteProfileAction and cleared when request 3432 returns, so a second tap cannot
     * open a second search screen.
     */
    private boolean cardActionPending = false;
    /**
     * Created with the looper of the thread that constructs the fragment; buildListingData posts
     * its result through it.
     */
    Handler handler = new Handler();
    /**
     * The profile type of the last opened profile. onActivityReenter and scrollToProfile use it to
     * choose between searching the carousel and searching the main list.
     */
    private ProfileTypeConstants lastProfileType;

    ListingTitleProvider refineRepo;
    /**
     * Page 0 of this store supplies the search id that openRefine needs and the cache check in
     * needsFeaturedReload.
     */
    PagingStore pagingRepo;

    private void updateMostPmVisibility() {
        // isToggleVisible returns false, so showMostPm is false for every type and this method
        // hides the layout and the divider.
        boolean showMostPm = isMatchesType(profileType) && isToggleVisible();

        if (showMostPm) {
            binding.mostPreferredLayout.getRoot().setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        } else {
            binding.mostPreferredLayout.getRoot().setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
    }


    /**
     * Must run after setupFragmentViews because the observer uses cardHelper, which initViews
     * creates. Each ShowPrompt state is shown once and then reported back through onPromptShown.
     */
    private void observeBannerState() {
        matchesViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(PromptViewModelImpl.class);

        matchesViewModel.getState().observe(this, state -> {
            if (state instanceof ShowPrompt) {
                cardHelper.showPrompt(((ShowPrompt) state).getData());
                matchesViewModel.onPromptShown();
            }

        });
    }

    private void setupFragmentViews(View root) {

        PreferenceUtil.getInstance(getActivity());
        TabsAndBottomHelperSingleton.getInstance();

        // The order matters. initViews assigns refineRow, dividerView, refineFab and cardHelper,
        // which later steps use. setupRecycler sets recyclerView before setupAdapter attaches to
        // it, and setupAdapter needs the listViewModel created earlier by observeViewModel.
        initViews(root);
        applyBackground();
        setupRecycler();
        setupLayoutManager();
        setupAdapter();

        // Both values come from ListingConfig for this type; onResume reports screenName and
        // setUserVisibleHint applies screenLogger.
        screenLogger = ListingConfig.INSTANCE.getScreenLogger(profileType);
        screenName = ListingConfig.INSTANCE.getScreenName(getContext(), profileType);
        updateSortButton();
        hideRefineRow();
        updateVisibilityFor(profileType);
        setupScrollAndClicks();
        hideOnNarrowScreen();
        updateMostPmVisibility();
        setupFirstTimeHints();
        updateHqCta();
    }

    @Override
    public void onCardClicked(int position, ListItem item, String source, String eventloc) {
        if (item instanceof ProfileWithoutPhotoCardData || item instanceof ProfileWithoutPhotoCardDataAlternate) {
            openImagePicker(source, eventloc, new ImagePickerBottomSheetFragment.Listener() {
                @Override
                public void onImagePicked(int dialogHeight) {
                    if (position > 1) {
                        recyclerView.smoothScrollToPosition(position - 1);
                    }
                    adapter.onPhotoAdded();
                }

                @Override
                public void onCancelled() {
                }
            });
        } else if (item instanceof MatchesRefineData) {
            openRefine();
        }
    }

    private List<ListItem> prependRefineItem(List<ListItem> items) {
        // Works on a copy, so the caller's list is unchanged. Example: [A, B] becomes [Refine, A,
        // B], with the title and matches flag taken from refineRepo and the profile type.
        List<ListItem> result = new ArrayList<>(items);
        result.add(0, new MatchesRefineData(refineRepo.getTitle(profileType), isMatchesType(profileType)));
        return result;
    }


    private void observeViewModel() {
        listViewModel = ViewModelProviders.of(this, viewModelFactory).get(ListingViewModelImpl.class);

        // init must run before any LiveData is read so the view model knows the type and journey.
        // Banners are reset before bannerRepo.invoke() is observed. These observers use the
        // fragment as lifecycle owner rather than the view lifecycle.
        listViewModel.init(profileType, this.getEventJourney());

        bannerRepo.resetBanners();
        bannerRepo.invoke().observe(this, this::setAllMatches);

        listViewModel.getProfiles().observe(this, this::onMatchesLoaded);

        // Only the matches type observes premium profiles, so premiumList stays null for other
        // types unless set elsewhere.
        if (profileType.equals(ProfileTypeConstants.matches)) {
            listViewModel.getPremiumProfiles().observe(this, this::onPremiumLoaded);
        }
    }


    private void hideLoadingViews() {
        binding.topBanner.setVisibility(View.GONE);
        binding.mostPreferredLayout.getRoot().setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
    }

    /**
     * Returns false only for the featured type when page 0 is already cached; any other type, or
     * featured without a cached page, returns true.
     */
    private boolean needsFeaturedReload(ProfileTypeConstants type) {
        if (ProfileTypeConstants.featured.equals(type)) {
            if (pagingRepo.getPagingData(type, 0) != null) return false;
        }
        return true;
    }

    private void setRefreshing(boolean refreshing) {
        refreshEnabled = refreshing;
        // While the refine bucket is active the spinner is always off and updateLoadingState shows
        // the placeholder list instead. refreshEnabled still records the real loading state, so
        // the empty state waits for the load to end.
        binding.swipeRefreshLayout.setRefreshing(isRefineBucketActive() ? false : refreshing);
        updateEmptyState();
    }

    private boolean isFeaturedWithPremium(ProfileTypeConstants type) {
        if (type.equals(ProfileTypeConstants.featured)) {
            // True only for the featured type when a premium carousel was built.
            return premiumCarousal != null ? true : false;
        } else return false;
    }


    private void updateEmptyState() {
        // The empty view appears only when the list is empty and no load is running. Example: a
        // refresh that starts with listEmpty true keeps the list visible until
        // setRefreshing(false), and only then shows the empty layout and hides the profile strip.
        boolean showEmpty = listEmpty && !refreshEnabled;
        if (showEmpty) {
            binding.emptyStateLayout.getRoot().setVisibility(View.VISIBLE);
            binding.matchesList.setVisibility(View.GONE);
            cardHelper.toggle(false);
        } else {
            binding.emptyStateLayout.getRoot().setVisibility(View.GONE);
            binding.matchesList.setVisibility(View.VISIBLE);
        }
    }

    private void applyBackground() {
        // Experiment bucket B gets a white list background, and every other bucket gets the
        // activity background colour.
        if (bucket == ExperimentBucket.B) {
            binding.matchesList.setBackgroundColor(Color.WHITE);
        } else {
            binding.matchesList.setBackgroundResource(R.color.activity_background);
        }
    }

    private void updateAdapterItems(List<ListItem> items) {
        if (adapter != null) {
            // Passes the premium profiles to the adapter; nothing happens when the adapter is
            // already gone.
            adapter.setPremiumItems(items);
        }
    }

    private boolean isRefineBucketActive() {
        // All three must hold: the matches type, no refine applied yet, and bucket B.
        return isMatchesType(profileType) && !refined && this.bucket == ExperimentBucket.B;
    }

    private void updateFabTint(boolean on) {
        // true means a refine is applied (from SuccessState.isRefined).
        if (on) {
            applyFabColors();
        } else {
            resetFabColors();
        }
    }

    private void updateHqCta() {
        // Only the matches type can show the HQ button; all other types hide it and return.
        if (profileType != ProfileTypeConstants.matches) {
            binding.hqBtn.setVisibility(View.GONE);
            return;
        }

        Boolean isPremium = preferenceHelper.getMemberInfo().getPremiumStatus().equalsIgnoreCase("true");
        Boolean cta = preferenceHelper.getHqCtaShown();

        // Days from the profile activation time to now. Example: activated 10 days ago gives 10,
        // so show8days is true; at 7 days it is false.
        long days = DateUtil.daysBetween(
                new Date(Utils.getTimeInMillisec(preferenceHelper.getMemberInfo().getProfileActivated())), new Date());

        boolean show8days = days >= 8;

        String shows = cta + "   " + this.experimentBucket + "   " + show8days;

        // The button shows only for non-premium members (premium status compared
        // case-insensitively with "true") who have not closed or clicked it yet, after 8 or more
        // days, and in experimentBucket B. The shown event is tracked each time it becomes
        // visible.
        if (!isPremium && !cta && show8days && this.experimentBucket == ExperimentBucket.B) {
            trackHqEvent(HQ_Profile_Events.show_hq_cta_shown);
            binding.hqBtn.setVisibility(View.VISIBLE);
        } else {
            binding.hqBtn.setVisibility(View.GONE);
        }
    }

    private void openReportMisuse(ReportEvent action) {
        // Every extra of the report event is copied onto the intent as a String. The view model is
        // told about the report before the screen opens, and the REQUEST_REPORT_MISUSE branch of
        // onActivityResult handles the result.
        Intent i = new Intent(getContext(), ReportMisuseActivity.class);
        for (String key : action.getExtras().keySet()) {
            i.putExtra(key, (String) action.getExtras().get(key));
        }
        String id = action.getProfileId();
        listViewModel.onReportProfile(id);
        startActivityForResult(i, REQUEST_REPORT_MISUSE);
    }

    public static MatchesFragment2 newInstance(ProfileTypeConstants profileType, String profileId, boolean fromListing) {
        Bundle args = new Bundle();
        MatchesFragment2 fragment = new MatchesFragment2();
        // The type is stored with toString and read back with valueOf in readArguments, so that
        // round trip only works while toString returns the enum constant's name.
        args.putString(ARG_PROFILE_TYPE, profileType.toString());
        args.putString(ARG_PROFILE_ID, profileId);
        args.putBoolean(ARG_FROM_LISTING, fromListing);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupScrollAndClicks() {
        attachScrollListener();

        binding.mostPreferredLayout.infoButton.setOnClickListener(this);
    }

    private void setupFirstTimeHints() {
        // The static first-time flag is cleared the first time a matches listing sets up its
        // hints, so the panel signals are sent once per process.
        if (profileType == ProfileTypeConstants.matches) {
            if (AppConstants.ISFIRSTNORECOMMENDATION) {
                AppConstants.ISFIRSTNORECOMMENDATION = false;
                sentSignalToOpenSelectedPanel(AppConstants.PANEL_ITEMS.DAILY10);
                sentSignalToOpenSelectedPanel(AppConstants.PANEL_ITEMS.SEARCH);
            }
        }


        // The empty-state message and button text come from ListingConfig for this type, and the
        // button opens a tab chosen by openTabForType.
        ListingConfig.EmptyState hints = ListingConfig.INSTANCE.getEmptyState(getContext(), profileType);

        binding.emptyStateLayout.messageText.setText(hints.getMessage());
        binding.emptyStateLayout.actionButton.setText(hints.getActionText());

        binding.emptyStateLayout.actionButton.setOnClickListener(this::openTabForType);
    }

    private void openTabForType(View view) {
        // Matches and near_me open the more-matches subtab, and recently_joined opens my-matches;
        // these cases cast the host to MainActivity without a check. Any other type opens search
        // when the host is MainActivity and finishes the host activity otherwise.
        switch (profileType) {
            case matches:
            case near_me:
                ((MainActivity) getActivity()).openSubTab(AppConstants.SUBTAB.MORE_MATCHES);
                break;
            case recently_joined:
                ((MainActivity) getActivity()).openSubTab(AppConstants.SUBTAB.MY_MATCHES);
                break;
            default:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).openSubTab(AppConstants.SUBTAB.SEARCH);
                } else {
                    getActivity().finish();
                }
        }
    }

    private void resetFabColors() {
        // The unrefined look: a white background tint and the default icon tint. Nothing happens
        // when the fragment is detached.
        if (getActivity() != null) {
            refineFab.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), in.juspay.hypersdk.R.color.white));
            refineFab.setSupportImageTintList(null);
        }
    }

    private void applyFabColors() {
        // The refined look: a blue background with a white icon.
        if (getActivity() != null) {
            refineFab.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.blue_4));
            refineFab.setSupportImageTintList(ContextCompat.getColorStateList(getActivity(), in.juspay.hypersdk.R.color.white));
        }
    }

    private void openPaymentPlans(Map<String, String> data) {

        Intent i = new Intent(getContext(), PaymentPlansActivity.class);

        // A null map opens the plans screen with no extras.
        if (data != null) {
            for (String key : data.keySet()) {
                i.putExtra(key, data.get(key));
            }
        }

        startActivity(i);
    }

    public void openImagePicker(String eventref, String eventloc, ImagePickerBottomSheetFragment.Listener imagepickInteractionListener) {

        // The two flags and the referrer and location strings are read by the picker from its
        // arguments. The listener is attached only when one is given, so a null listener gets no
        // picked or cancelled callbacks.
        Bundle args = new Bundle();
        args.putBoolean("FirstTimeUser", true);
        args.putBoolean("IS_IMPORT_SELECTED_FROM_PREVIOUS_SCREEN", true);
        args.putString("eventReferrer", eventref);
        args.putString("eventLoc", eventloc);

        final String TAG = "BottomSheet Fragment";

        ImagePickerBottomSheetFragment bottomSheetDialogFragment = new ImagePickerBottomSheetFragment();

        if (imagepickInteractionListener != null) {
            bottomSheetDialogFragment.setListener(imagepickInteractionListener);
        }

        bottomSheetDialogFragment.setArguments(args);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(bottomSheetDialogFragment, TAG);
        ft.k();
    }

    private void setupLayoutManager() {
        // The placeholder list only ever holds the single RefineLoadingItem set by
        // setupPlaceholderAdapter.
        binding.placeholderList.setHasFixedSize(true);
        binding.placeholderList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setupListeners() {
        // The click listener fires only on user taps, so only they push a new preference to the
        // view model and are tracked. The checked-change listener below also fires when
        // onMyMatchesToggled or onToggleChanged call setChecked, and it only restyles the label
        // and sub header.
        binding.mostPreferredLayout.preferredSwitch.setOnClickListener(v -> {
            listViewModel.setMostPreferred(binding.mostPreferredLayout.preferredSwitch.isChecked());
            mostPreferredTracker.track(binding.mostPreferredLayout.preferredSwitch.isChecked(), MostPreferredTracking.ActionBy.User);
        });

        binding.mostPreferredLayout.preferredSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int color = isChecked ? R.color.blueTxtColor : in.juspay.hypersdk.R.color.colorTextSecondary;
            String textToBeSet = isChecked ? getString(R.string.preffered_matches_switch_on) : getString(R.string.matches_event_pm_off);

            String myMatchesText = isChecked ? getString(R.string.sub_header_my_matches_on) : getString(R.string.sub_header_my_matches);
            binding.mostPreferredLayout.preferredLabel.setTextColor(ContextCompat.getColor(getContext(), color));
            binding.mostPreferredLayout.preferredLabel.setText(textToBeSet);
            {

                ZalvaraUtils.showLog("Checking toggle Matchesfragment Change", "Triggered");
                if (profileType == ProfileTypeConstants.matches) {
                    binding.subHeaderText.setText(myMatchesText);
                }
            }

        });

        // Null states are ignored. Loading drives the spinner and placeholder. Error shows a
        // dialog only when the fragment is visible and canShowErrorDialog allows it. Success
        // passes the refined flag to the adapter and the FAB tint. ShowFreeItsAMatch opens that
        // screen once and acknowledges it. Every state except Loading hides the placeholder list.
        listViewModel.getListState().observe(this, state -> {
            if (state == null) return;

            if (state instanceof LoadingState) {
                setRefreshing(((LoadingState) state).getLoading());
                updateLoadingState();
            } else if (state instanceof ErrorState) {
                setRefreshing(false);
                ErrorState error = (ErrorState) state;
                if (getUserVisibleHint() && canShowErrorDialog()) {
                    showAlertPopup(error.getHeader(), error.getMessage());
                }
                binding.placeholderList.setVisibility(View.GONE);
            } else if (state instanceof SuccessState) {
                setRefreshing(false);
                adapter.setRefined(((SuccessState) state).isRefined());
                updateFabTint(((SuccessState) state).isRefined());
                binding.placeholderList.setVisibility(View.GONE);
            } else if (state instanceof ShowFreeItsAMatch) {
                FreeItsAMatchNavigator.INSTANCE.open(getActivity(), (ShowFreeItsAMatch) state);
                listViewModel.onFreeItsAMatchShown();
                binding.placeholderList.setVisibility(View.GONE);
            }
        });
        // The toggle is observed with the view lifecycle; the other observers here use the
        // fragment itself as owner.
        toggleLiveData.observe(getViewLifecycleOwner(), this::onMyMatchesToggled);
        listViewModel.getMostPreferredState().observe(this, this::onToggleChanged);

        // Only the matches type listens for the tooltip signal, which matches markAdapterReady
        // acting only on matches.
        if (profileType.equals(ProfileTypeConstants.matches)) {
            tooltipLiveData.observe(this, this::onVisibilityToggled);
        }
        // A null message is skipped; any other message appears as a short snackbar on the
        // coordinator layout.
        listViewModel.getMessages().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                if (message != null) {
                    Snackbar.make(binding.coordinatorLayout, message, BaseTransientBottomBar.LENGTH_SHORT).O();
                }
            }
        });
    }

    private void updateSortButton() {
        // The refine button is shown only for types that ListingConfig marks as refine-enabled.
        binding.refineButton.setVisibility(ListingConfig.INSTANCE.isRefineFabEnabled(profileType) ? View.VISIBLE : View.GONE);
    }

    private void updateLoadingState() {
        // A new placeholder adapter is built on every loading emission while the refine bucket is
        // active.
        if (isRefineBucketActive()) {
            setupPlaceholderAdapter();
            binding.placeholderList.setVisibility(View.VISIBLE);
        } else {
            binding.placeholderList.setVisibility(View.GONE);
        }
    }

    private void handleConnectAction(Resource<ActionResponse> a) {
        // Only a successful CONNECT result with data may prompt for a contextual photo. The
        // isAdded check is needed because getChildFragmentManager requires the fragment to be
        // attached.
        if (a.getStatus().equals(Status.SUCCESS)) {

            if (a.getData() != null && a.getData().getActions() == ACTIONS.CONNECT) {
                if (isAdded()) {
                    contextualPhotoHelper.showIfNeeded(a.getData().getProfileId(),
                            getChildFragmentManager(), this, getEventJourney().getSource());
                }
            }
        }
    }

    private void afterComingFromDetail(String profileId, int selectedPosition) {
        // Clamps the returned position to the last index. Example: with 10 items (max index 9) a
        // returned position of 14 becomes 9. An empty list gives a max index of -1, so no scroll
        // happens.
        int maxIndex = currentItems().size() - 1;

        if (selectedPosition >= maxIndex) {
            selectedPosition = maxIndex;
        }

        if (selectedPosition >= 0) {
            scrollToProfile(selectedPosition, profileId);
        }
    }

    private void scrollToProfile(int selectedPosition, String profileId) {
        boolean found = false;
        // For a featured list with a carousel, only the carousel is searched, forward from the
        // start index, and found is not used. Otherwise the main list is searched forward and then
        // backward. Example: start 7 with the profile now at 4 misses going forward and finds it
        // at 4 going backward.
        if (isFeaturedWithPremium(lastProfileType)) {
            for (int i = selectedPosition; i < premiumCarousal.getPremiumList().size(); i++) {
                if (premiumCarousal.getPremiumList().get(i).getProfile().getId().equals(profileId)) {
                    this.selectedPosition[0] = i;
                    adapter.scrollCarouselTo(i);
                    break;
                }
            }
        } else {
            for (int i = selectedPosition; i < currentItems().size(); i++) {
                found = checkIfFound(i, profileId);
                if (found) {
                    break;
                }
            }
            if (!found) {
                for (int i = selectedPosition; i >= 0; i--) {
                    found = checkIfFound(i, profileId);
                    if (found) {
                        break;
                    }
                }
            }
        }
        // Paging is re-enabled whether or not the profile was found.
        reloadAllowed = true;
    }


    private boolean checkIfFound(int i, String profileId) {
        // Only ProfileId items can match; on a match the position is recorded and the list jumps
        // to it without animation.
        if (currentItems().get(i) instanceof ProfileId) {
            if (((ProfileId) currentItems().get(i)).getId().equals(profileId)) {
                selectedPosition[0] = i;
                binding.matchesList.scrollToPosition(i);
                return true;
            }
        }
        return false;
    }

    private boolean isMatchesType(ProfileTypeConstants type) {
        return type == ProfileTypeConstants.matches;
    }

    private void updateVisibilityFor(ProfileTypeConstants type) {
        // The header and most-preferred layout are shown for the matches type and hidden for all
        // others.
        if (type == ProfileTypeConstants.matches) {
            binding.matchesHeader.setVisibility(View.VISIBLE);
            binding.mostPreferredLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.matchesHeader.setVisibility(View.GONE);
            binding.mostPreferredLayout.getRoot().setVisibility(View.GONE);
        }
    }

    private void setupPlaceholderAdapter() {
        List<ListItem> placeholders = new ArrayList<>();
        // A single loading row fills the placeholder list.
        placeholders.add(new RefineLoadingItem());

        refineAdapter = new RefinePlaceholderAdapter(getContext(), placeholders);
        binding.placeholderList.setAdapter(refineAdapter);
    }

    private void updateFabState() {
        // Runs on every scroll, but only for refine-enabled types. One FAB call is made when item
        // 0 is fully visible and the other when it is not.
        if (ListingConfig.INSTANCE.isRefineFabEnabled(profileType)) {
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                refineFab.k();
            } else {
                refineFab.s();
            }
        }
    }

    private void hideOnNarrowScreen() {
        // The width is compared in raw pixels, not dp. Example: a 480 px wide screen hides the
        // header options, while 720 px keeps them.
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        if (width < 720) {
            binding.headerOptions.setVisibility(View.GONE);
        }
    }

    private void setupRecycler() {
        // recyclerView must be set here before setupAdapter and attachScrollListener use it.
        recyclerView = binding.matchesList;

        layoutManager = new PreCachingLayoutManager(getActivity(), 600);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void setupAdapter() {
        // The dismissal callback returns kotlin.Unit because the adapter takes a Kotlin function
        // type. scrollObserver is registered here and unregistered in onDestroyView.
        adapter = new MatchesListAdapter(getContext(), listViewModel, this, this,
                callback, this, profileType, getEventJourney(), () -> {
            onBannerDismissed();
            return kotlin.Unit.INSTANCE;
        });

        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(scrollObserver);
    }

    private void hideRefineRow() {
        // Hides the refine row along with the most-preferred layout; several callers then set the
        // layout's visibility again themselves.
        refineRow.setVisibility(View.GONE);
        binding.mostPreferredLayout.getRoot().setVisibility(View.GONE);
    }

    private void onBannerDismissed() {
        // Logs the dismissal with the member login and sets the dismissed flag on the
        // ListingBannerHelper companion, which is shared by all instances. It then rebuilds the
        // list from the data already fetched, with no new request.
        eventTracker.log(BannerEventFactory.create(getEventJourney(),
                JustJoinedClickEvents.dismiss_banner, AppPreferenceHelper.getInstance(requireContext()).getMemberInfo().getMemberLogin()));

        ListingBannerHelper.Companion.setBannerDismissed(true);
        refreshListings();
    }

    private void refreshListings() {
        // A new runnable each time, so ensureExecutor can remove exactly the one queued last.
        loadRunnable = () -> buildListingData();
        executeLoad();
    }

    // Runs on the single-thread executor; the result is posted back to the main thread
    private void buildListingData() {
        // If no profiles have been fetched yet, matchList keeps its old contents; an empty fetch
        // clears it. A non-empty fetch goes through the profile-card helper, the banners from
        // matchItems, the new-matches banner and finally the refine header. Example: [P1, P2]
        // could become [Refine, P1, Banner, P2].
        if (fetchedMatches != null) {
            matchList.clear();

            if (!fetchedMatches.isEmpty()) {
                matchList.addAll(fetchedMatches);

                profileHelper.clear();
                profileHelper.addCards(matchList);

                List<ListItem> withBanner = bannerHelper.insertBanners(matchList, matchItems);

                List<ListItem> withRefine = bannerHelper.insertNewMatchesBanner(
                        withBanner,
                        preferenceHelper.getNewMatchesBannerData(),
                        getProfileType()
                );

                List<ListItem> finalList = prependRefineItem(withRefine);

                // matchList is refilled in place rather than replaced, because it is final and
                // buildListWithPremium reads it.
                matchList.clear();
                matchList.addAll(finalList);
            }
        }

        // The carousel is rebuilt or cleared on every run, so a premium list that has become empty
        // removes the carousel.
        if (premiumList != null && !premiumList.isEmpty()) {
            premiumCarousal = new PremiumCarousalData2(premiumList);
        } else {
            premiumCarousal = null;
        }

        List<ListItem> updatedItems = buildListWithPremium();
        // The adapter is only touched in the runnable posted through handler, not on the executor
        // thread.
        handler.post(() -> applyListItems(updatedItems));
    }

    private void applyListItems(List<ListItem> items) {
        setMatches(items);
    }

    private void setAllMatches(List<ListItem> items) {
        this.matchItems = items;
    }

    private void executeLoad() {
        executor.execute(loadRunnable);
    }

    private List<ListItem> buildListWithPremium() {
        // The carousel goes after the leading refine header and banner. Examples: [Refine,
        // PrimaryBanner, P1] gets it at 2, [Refine, P1] at 1, [PromoBanner, P1] at 1, and [P1] or
        // an empty list at 0.
        List<ListItem> items = new ArrayList<>();

        if (matchList != null) {
            items.addAll(matchList);
        }

        if (premiumCarousal != null) {
            if (!items.isEmpty() && isRefineItem(items.get(0))) {
                insertPremiumCarousal(items);
            } else if (!items.isEmpty() && isPremiumCard(items.get(0))) {
                items.add(1, premiumCarousal);
            } else {
                items.add(0, premiumCarousal);
            }
        }

        return items;
    }

    private void insertPremiumCarousal(List<ListItem> items) {
        // Called only when item 0 is the refine header. A banner at index 1 pushes the carousel to
        // index 2; otherwise it goes directly after the header.
        if (isPremiumCard(items.get(1))) {
            items.add(2, premiumCarousal);
        } else {
            items.add(1, premiumCarousal);
        }
    }

    private boolean isRefineItem(ListItem item) {
        return item instanceof MatchesRefineData;
    }

    private boolean isPremiumCard(ListItem item) {
        // Any of the four banner types counts as a leading card that the carousel must follow.
        return item instanceof PrimaryBanner
                || item instanceof SecondaryBanner
                || item instanceof PromoBanner
                || item instanceof InfoBanner;
    }

    private void onMatchesLoaded(List<ListItem> fetchedItems) {
        // Ignores null emissions and any that arrive before onViewCreated or after onDestroyView.
        // ensureExecutor runs before the data is stored, so a queued stale build is dropped first.
        if (fetchedItems == null) return;

        if (!viewCreated) return;

        ensureExecutor();
        fetchedMatches = fetchedItems;
        refreshListings();
    }

    private void onPremiumLoaded(List<PremiumProfileItem> fetchedPremium) {
        // The same flow as onMatchesLoaded, but it updates the premium source that
        // buildListingData turns into the carousel.
        if (fetchedPremium == null) return;

        if (!viewCreated) return;

        ensureExecutor();
        premiumList = fetchedPremium;
        refreshListings();
    }

    private void ensureExecutor() {
        if (executor == null) {
            // One core and one maximum thread with an unbounded queue, so builds run one at a time
            // in order. remove only succeeds while the runnable is still queued; a build already
            // running finishes.
            executor = new ThreadPoolExecutor(1, 1, 0,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>());
        }

        if (loadRunnable != null) {
            executor.remove(loadRunnable);
        }
    }

    private void onVisibilityToggled(Boolean visible) {
        // Null and false are ignored. true enables the tooltip at once when the fragment is shown,
        // and otherwise defers it through pendingVisible.
        if (visible == null) return;

        if (visible) {
            if (isAdded() && isVisible() && getUserVisibleHint()) {
                markAdapterReady();
            } else {
                pendingVisible = true;
            }
        }
    }

    private void onMyMatchesToggled(Boolean toggled) {
        ZalvaraUtils.showLog("Checking toggle Matchesfragment Inside 1", toggled.toString());
        // setChecked here triggers only the checked-change listener, not the click listener, so
        // the view model is not updated from this path. The change is still tracked as a user
        // action.
        binding.mostPreferredLayout.preferredSwitch.setChecked(toggled);
        String myMatchesText = toggled ? getString(R.string.sub_header_my_matches_on) : getString(R.string.sub_header_my_matches);
        {
            if (profileType == ProfileTypeConstants.matches) {
                binding.subHeaderText.setText(myMatchesText);
            }
        }
        mostPreferredTracker.track(toggled, MostPreferredTracking.ActionBy.User);
    }

    private void onToggleChanged(Boolean toggled) {
        // Syncs the switch from the view model's most-preferred state. Unlike onMyMatchesToggled,
        // it also pushes the sub header text to the adapter, and it is not tracked.
        if (toggled != null) {
            binding.mostPreferredLayout.preferredSwitch.setChecked(toggled);
            String myMatchesText = toggled ? getString(R.string.sub_header_my_matches_on) : getString(R.string.sub_header_my_matches);
            if (profileType == ProfileTypeConstants.matches) {
                binding.subHeaderText.setText(myMatchesText);
                adapter.setSubHeader(myMatchesText);
            }
        }
    }

    private void openPrivateChat(Map<String, Object> data) {
        Intent intent = new Intent(requireContext(), PrivateChatActivity.class);
        // Adds parent_source to the caller's map itself before the map is turned into the extras
        // bundle.
        data.put("parent_source", AppConstants.PANEL_ITEMS.CARD_VIEW.ordinal());
        Bundle bundle = MapExtensionsKt.toBundle(data);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void fetchLatestIfNeeded() {
        String errorsufix = getProfileType() + "fetchLatest: ";
        if (getProfileType() != null) {
            // Fetches when the fragment was not opened from a listing; when it was, it fetches
            // only if needsFeaturedReload returns true. Example: a featured list opened from a
            // listing with page 0 cached does not fetch.
            if (!fromListing || (needsFeaturedReload(profileType))) {
                listViewModel.fetchLatest();
            }
        }
    }

    private void reloadAfterRefine() {
        String errorsufix = getProfileType() + "reloadData: ";
        // Called after the refine screen returns result 123, once refined is already set.
        listViewModel.refine();
    }

    private void readArguments() {
        // Without arguments, profileType stays null and nothing is tracked; setUserVisibleHint
        // then returns early.
        if (getArguments() != null) {
            String profileId = getArguments().getString(ARG_PROFILE_ID);
            fromListing = getArguments().getBoolean(ARG_FROM_LISTING);
            profileType = ProfileTypeConstants.valueOf(getArguments().getString(ARG_PROFILE_TYPE));
            int mPageNo = getArguments().getInt("tab_index", -1);
            trackListingView();
        }
    }

    private void trackListingView() {
        Map<String, Object> data = new HashMap<>();
        data.put("profile_type", profileType);
        // ENTRY_SOURCE is logged as -1 when the arguments lack it.
        data.put("ENTRY_SOURCE", getArguments().getInt("ENTRY_SOURCE", -1));
        data.put("event_type", TrackableEvent.listing_view);
        eventTracker.log(data);
    }

    private boolean isToggleVisible() {
        // Because this returns false, every most-preferred visibility branch that checks it ends
        // up hiding the layout and the divider.
        return false;
    }

    protected void initViews(View root) {
        ZalvaraUtils.getCardViewImgHeight(getActivity());
        // Clicks on the refine button, header, filter row, edit-preferences text, FAB, HQ button
        // and close button all go to onClick.
        binding.refineButton.setOnClickListener(this);
        binding.matchesHeader.setOnClickListener(this);

        ImageView filterImage = root.findViewById(R.id.img_mostpm_filterbtn);
        mostPmFilterLayout = root.findViewById(R.id.ll_most_pm_filter);
        mostPmFilterLayout.setOnClickListener(this);

        editPreferencesText = root.findViewById(R.id.tv_edit_pp);
        editPreferencesText.setOnClickListener(this);

        Button backbutton = root.findViewById(R.id.modifysearchbtn);

        TextView textView2 = root.findViewById(R.id.textView2);

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.app_theme_color);

        ImageView imageViewRefineEnabled = root.findViewById(R.id.imageView_refine_enabled);

        dividerView = root.findViewById(R.id.view_divider_toggle);

        root.findViewById(R.id.header_cardview);
        TextView txtPreferredMatches = root.findViewById(R.id.tv_title);
        refineRow = root.findViewById(R.id.ll_most_pm_refinerow);

        AppBarLayout appLayout = root.findViewById(R.id.MatchesFragment_appBar);

        refineFab = root.findViewById(R.id.fab_matches_refine);
        refineFab.setOnClickListener(this);

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.app_theme_color);

        // The strip callback hides the banner and most-preferred views only when the profile strip
        // is actually visible once it is shown.
        cardHelper = new ProfileStripHelper(getActivity(), new ProfileStripCallback() {

            @Override
            public void onShown() {
                if (binding.profileStrip.getVisibility() == View.VISIBLE) {
                    MatchesFragment2.this.hideLoadingViews();
                }
            }

            @Override
            public void onHidden() {
            }

            @Override
            public void onClosed() {
            }
        }, false);
        cardHelper.attach(root);

        // The initial sub header comes from refineRepo; the toggle handlers replace it later with
        // the on or off text.
        binding.subHeaderText.setText(refineRepo.getTitle(profileType));


        binding.hqBtn.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
    }

    public void showFormattedMessage(int res, String content) {
        // res must be a format string that takes one argument.
        showMessage(getString(res, content));
    }

    public List<MiniProfileData> getMiniProfiles() {
        // The ten most recent profiles; request 2022 uses them to fill the profile strip.
        return (new RecentProfilesRepository()).getRecent(10);
    }

    @Override
    public void sentSignalToOpenSelectedPanel(AppConstants.PANEL_ITEMS panelitems) {

    }

    public void setMatches(List<ListItem> matches) {

        // Emptiness counts every item, not just profiles. Example: with no fetched profiles but a
        // premium list, the carousel alone makes the list non-empty.
        listEmpty = matches.isEmpty();
        if (adapter != null) {
            adapter.setItems(matches);
            // Premium items are passed to the adapter after the main items, as a new list copied
            // from the carousel.
            if (premiumCarousal != null) {
                updateAdapterItems(new ArrayList<>(premiumCarousal.getPremiumList()));
            }
        }

        updateEmptyState();
    }

    @Override
    public boolean onAction(CardEvent event) {
        // Each known event type is handled and reported as consumed; any other event returns
        // false.
        if (event instanceof OpenPlansEvent) {
            openPaymentPlans(((OpenPlansEvent) event).getParams());
            return true;
        }

        if (event instanceof ReportEvent) {
            openReportMisuse((ReportEvent) event);
            return true;
        }

        if (event instanceof ProfileActionEvent) {
            listViewModel.handleAction(((ProfileActionEvent) event).getAction());
            return true;
        }

        if (event instanceof OpenChatEvent) {
            openPrivateChat(((OpenChatEvent) event).getChatParams());
            return true;
        }

        return false;
    }

    @Override
    public void setUp(View v) {

    }

    @Override
    public void onLoadMore(final int position) {
        // Paging is requested only while the fragment is visible and no return from the detail
        // screen is pending.
        if (isVisible()) {
            if (reloadAllowed) {
                listViewModel.loadMore(position);
            }
        }
    }

    public void openSearch(String type, int position, CompleteProfileCard option) {
        // Employer and college searches use a different mode value from other types. The result
        // comes back as request 3432, and the screen fades in.
        int mode = 442;
        if (type.equals("employers") || type.equals("colleges")) {
            mode = 423;
        }
        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        intent.putExtra("mode", mode);
        intent.putExtra("text", option.getData(type));
        if (option instanceof NoEmployerDetailsCardData) {
            intent.putExtra("hint", ((NoEmployerDetailsCardData) option).getHintType());
        }
        startActivityForResult(intent, 3432);
        getActivity().overridePendingTransition(android.R.anim.fade_in, 0);
    }

    @Override
    public void onCompleteProfileAction(final int position, CompleteProfileCard option, String profileId) {
        // Drops taps while a search launched earlier has not returned. selectedCard is read by
        // CompleteYourProfileHelper.onResult when request 3432 comes back.
        if (cardActionPending)
            return;

        cardActionPending = true;
        openSearch(profileId, position, option);
        selectedCard = option;
    }

    public void onActivityReenter(int requestCode, Intent data) {

        reentered = true;
        // Acts only while a detail screen launched from here is returning (reloadAllowed false).
        // The adapter check covers a reenter after onDestroyView.
        if (!reloadAllowed) {
            if (adapter != null) {
                MediaSharedElementCallback callback = new MediaSharedElementCallback();
                getActivity().setExitSharedElementCallback(callback);
                final int position = data.getIntExtra("selected_position", 0);
                String profileId = data.getStringExtra("profile_id");

                afterComingFromDetail(profileId, position);

                // The enter transition is postponed until the target row is laid out. The exit
                // listener clears both itself and the exit shared-element callback when the
                // transition ends or is cancelled.
                if (android.os.Build.VERSION.SDK_INT > 21) {
                    getActivity().supportPostponeEnterTransition();
                    getActivity().getWindow().getSharedElementExitTransition().addListener(new TransitionCallback() {
                        @TargetApi(21)
                        private void removeExitListeners() {
                            if (getActivity() != null) {
                                MatchesFragment2.this.getActivity().getWindow().getSharedElementExitTransition().removeListener(this);
                                MatchesFragment2.this.getActivity().setExitSharedElementCallback((SharedElementCallback) null);
                            }
                        }

                        @Override
                        public void onTransitionCancel(Transition transition) {
                            removeExitListeners();
                        }

                        @Override
                        public void onTransitionEnd(Transition transition) {
                            removeExitListeners();
                        }
                    });
                }

                if (isFeaturedWithPremium(lastProfileType)) {

                    // Each pre-draw listener removes itself on its first call, so it runs once.
                    // The list branch points the callback at the profile photo of the found row
                    // before the postponed transition resumes; the carousel branch only resumes
                    // it.
                    adapter.getCarouselView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            adapter.getCarouselView().getViewTreeObserver().removeOnPreDrawListener(this);
                            RecyclerView.ViewHolder viewHolder = adapter.getCarouselView().findViewHolderForAdapterPosition(selectedPosition[0]);

                            getActivity().supportStartPostponedEnterTransition();
                            return true;
                        }
                    });
                } else {
                    recyclerView.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(selectedPosition[0]);
                                    if (viewHolder instanceof ProfileCardDelegate.ViewHolder) {
                                        ProfileCardDelegate.ViewHolder matchViewHolder = (ProfileCardDelegate.ViewHolder) viewHolder;
                                        callback.setSharedElementViews(matchViewHolder.getBinding().profileCardLayout.photoLayout.profilePhoto);
                                    }
                                    getActivity().supportStartPostponedEnterTransition();
                                    return true;
                                }
                            }
                    );
                }
            }
        }
    }

    @Override
    public void onProfileClicked(View view, String profileId, int position, ProfileTypeConstants profileType, EventJourney eventJourney, boolean scrollToPrefs) {
        // A detached fragment ignores the click.
        if (getContext() == null) {
            return;
        }

        trackProfileView(profileId);

        selectedPosition[0] = position;
        Intent intent = intentFactory.createIntent();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PROFILE_TYPE, profileType.toString());
        bundle.putString(ARG_PROFILE_ID, profileId);
        bundle.putInt("selected_position", position);
        bundle.putBoolean("scroll_to_prefs", scrollToPrefs);

        // Passes the ids the detail screen can move between. A featured list with a carousel sends
        // at most the first 20 carousel ids plus the static flag, so 25 premium items give 20 ids.
        // Other lists send every ProfileId item in list order.
        if (isFeaturedWithPremium(profileType)) {
            ArrayList<String> ids = new ArrayList<>(adapter.getPremiumItems().size());
            int limit = 0;

            for (PremiumProfileItem card : adapter.getPremiumItems()) {
                if (limit == 20) break;
                ids.add(card.getProfile().getId());
                limit++;
            }

            bundle.putStringArrayList("profiles", ids);
            bundle.putBoolean("static", true);
        } else {
            ArrayList<String> ids = new ArrayList<>(currentItems().size());

            for (ListItem item : currentItems()) {
                if (item instanceof ProfileId) {
                    ids.add(((ProfileId) item).getId());
                }
            }

            bundle.putStringArrayList("profiles", ids);
        }

        intent.putExtras(bundle);
        // These three values arm the return path: paging pauses, the next reenter is recorded, and
        // the carousel-or-list decision is fixed to this type.
        reloadAllowed = false;
        reentered = false;
        lastProfileType = profileType;

        // On API levels above 21 a scene transition is used. A non-null journey is attached to the
        // intent and the four- or three-argument BaseFragment overload is used.
        if (Build.VERSION.SDK_INT > 21) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity());

            if (eventJourney != null) {
                BaseFragment.addEventJourney(intent, eventJourney);
                startActivityForResult(intent, REQUEST_DETAIL_ACTIVITY, options.toBundle(), false);
            } else {
                startActivityForResult(intent, REQUEST_DETAIL_ACTIVITY, options.toBundle());
            }
        } else {
            if (eventJourney != null) {
                BaseFragment.addEventJourney(intent, eventJourney);
                startActivityForResult(intent, REQUEST_DETAIL_ACTIVITY, false);
            } else {
                startActivityForResult(intent, REQUEST_DETAIL_ACTIVITY);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_REPORT_MISUSE: {
                // An empty result map performs no report action.
                Map<String, String> data1 = BundleExtensionsKt.toMap(data);
                if (!data1.isEmpty())
                    listViewModel.performAction("report", data1, false, "");
                break;
            }
            case REQUEST_DETAIL_ACTIVITY: {
                // Skips a null result, and skips when onActivityReenter has already restored the
                // position.
                if (data == null)
                    break;
                if (reentered)
                    break;
                reloadAllowed = false;
                final int position = data.getIntExtra("selected_position", 0);
                String profileId = data.getStringExtra("profile_id");

                afterComingFromDetail(profileId, position);
                break;
            }
            case 12133: {
                // -1 is Android's RESULT_OK. An accept result shows the moved-to-accepted message
                // with the name cut by ellipsizeTextEnd at 8; 0 (RESULT_CANCELED) rebinds the
                // whole list.
                if (resultCode == -1) {

                    String actionType = ItsAMatchDataPremium.parse(data.getStringExtra("data")).getActionType();
                    if (actionType.equals("accept")) {
                        String profileName = data.getStringExtra("profileName");
                        showFormattedMessage(R.string.snackbar_profile_moved_to_accepted_members, StringUtils.ellipsizeTextEnd(profileName, 8));
                    }
                } else if (resultCode == 0) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case REQUEST_BLOCK_MISUSE: {
                if (data != null) {
                    String profileName = data.getStringExtra("profileName");
                    showFormattedMessage(R.string.snackbar_profile_moved_to_accepted_members, StringUtils.ellipsizeTextEnd(profileName, 8));
                }
                break;
            }
            case 3432: {

                // The pending flag is cleared whatever the result, so the next complete-profile
                // tap works even after a cancel.
                cardActionPending = false;

                if (resultCode == -1 && data != null) {
                    Bundle bundle = data.getExtras();
                    CompleteYourProfileHelper.onResult(bundle, selectedCard);
                }


                break;
            }
            case 2022: {
                List<MiniProfileData> profileData = getMiniProfiles();
                // With recent profiles, the strip opens at the returned CURRENT_POSITION; without
                // any, the strip is toggled on.
                if (profileData.size() > 0) {
                    hideLoadingViews();
                    int currentPosition = data.getIntExtra("CURRENT_POSITION", 0);
                    cardHelper.showProfiles(profileData, currentPosition);

                } else {
                    cardHelper.toggle(true);
                }
                break;
            }
            // Any other request code lands here, including 122 from openRefine. Result 123 marks
            // the list refined and reloads it, 253 opens the call dialog, and any other result
            // only resets the header views.
            default:
                hideRefineRow();
                binding.mostPreferredLayout.getRoot().setVisibility(View.VISIBLE);
                if (isMatchesType(profileType) && isToggleVisible()) {
                    binding.mostPreferredLayout.getRoot().setVisibility(View.VISIBLE);

                    dividerView.setVisibility(View.VISIBLE);
                } else {
                    binding.mostPreferredLayout.getRoot().setVisibility(View.GONE);

                    dividerView.setVisibility(View.GONE);
                }

                cardHelper.toggle(false);
                if (resultCode == 123) {
                    refined = true;
                    reloadAfterRefine();
                } else if (resultCode == 253) {
                    new CallSMSDialog(getActivity(), ActivityResponseConstants.SUBMIT_TYPE.PHONE_NO, batchTracking).showCallDialog();
                }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The refine FAB and the filter row both open the refine screen through the same
            // guards.
            case R.id.fab_matches_refine:
            case R.id.ll_most_pm_filter:
                openRefine();
                break;

            case R.id.tv_edit_pp: {
                NavigationHelper navigationHelper = new NavigationHelper(getActivity());
                navigationHelper.openPartnerPreferences(false);
                break;
            }

            case R.id.btnClose: {
                // Closing and clicking both save the shown flag, so updateHqCta will not show the
                // button again.
                binding.hqBtn.setVisibility(View.GONE);
                preferenceHelper.setHqCtaShown(true);
                trackHqEvent(HQ_Profile_Events.show_hq_cta_close);
                break;
            }

            case R.id.hq_btn: {
                Intent intent = new Intent(getActivity(), ShowHQProfileActivity.class);
                startActivity(intent);
                preferenceHelper.setHqCtaShown(true);
                trackHqEvent(HQ_Profile_Events.show_hq_cta_clicked);
                binding.hqBtn.setVisibility(View.GONE);
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before readArguments, whose trackListingView logs through eventTracker.
        AppInjector.INSTANCE.inject(this);
        snowPlowTracker = ScrollEventStore.getInstance(getActivity());
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMatches2Binding.inflate(inflater, container, false);
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing viewCreated makes onMatchesLoaded and onPremiumLoaded ignore later emissions.
        // The adapter is detached, its observer removed and the reference nulled before cleanup.
        viewCreated = false;
        recyclerView.setAdapter(null);
        adapter.unregisterAdapterDataObserver(scrollObserver);
        adapter = null;

        cleanUpOnHide();
    }

    @Override
    public void onRefresh() {

        String errorsufix = profileType + "onRefresh: refesh called";
        // The refreshed list comes back through the list-state and profiles observers.
        listViewModel.refresh();

    }

    @Override
    public void onResume() {
        super.onResume();
        ZalvaraUtils.gaTracker(getActivity(), screenName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters. observeViewModel creates listViewModel, which setupAdapter needs;
        // setRefreshing(true) keeps the empty state hidden until the first state arrives;
        // setupListeners uses both the views and the view model. Re-applying the current hint runs
        // the visibility logic now that the views exist.
        viewCreated = true;

        observeViewModel();

        setupFragmentViews(view);

        setRefreshing(true);

        setupListeners();

        observeBannerState();

        setUserVisibleHint(getUserVisibleHint());

    }

    /**
     * Read by onMatchesLoaded and onPremiumLoaded to drop emissions while no view exists.
     */
    boolean viewCreated = false;

    private void markAdapterReady() {
        // Only the matches list has the tooltip, and only while an adapter exists.
        if (profileType.equals(ProfileTypeConstants.matches)) {
            if (adapter != null) {
                adapter.setTooltipEnabled(true);
            }
        }
    }

    @Override
    public ProfileTypeConstants getProfileType() {
        return profileType;
    }

    @Override
    public SCREEN getScreenID() {
        return SCREEN.LISTING;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        // Hints delivered before onCreate has read the profile type are ignored.
        if (profileType == null) return;

        if (!visible) {
            // Hiding the page runs the same cleanup as destroying the view.
            cleanUpOnHide();
        } else {
            // Applies a tooltip signal that arrived while the page was hidden. The flag is not
            // cleared, so later visits enable it again.
            if (profileType.equals(ProfileTypeConstants.matches) && adapter != null && pendingVisible) {
                markAdapterReady();
            }

            fetchLatestIfNeeded();

            // Each visit fetches when needed, jumps to the top and turns the profile strip on.
            try {
                recyclerView.scrollToPosition(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            cardHelper.toggle(true);

            // The most-preferred coach mark shows only on matches while the stored coachmarkStatus
            // is true, then stores false so it shows once.
            if (getActivity() != null
                    && PreferenceUtil.getInstance(getActivity()).hasContainedPreferenceKey("coachmarkStatus")
                    && PreferenceUtil.getInstance(getActivity()).getBooleanPreference("coachmarkStatus")
                    && isMatchesType(profileType)) {

                ZalvaraUtils.showCoachMark(getActivity(), AppConstants.COACH_MARK.MOST_PM_ONCEIN_LIFETIME);
                PreferenceUtil.getInstance(getActivity()).setPreference("coachmarkStatus", false);

            }

            if (screenLogger != null) {
                TrackingHelper.setCustomScreenLogName(screenLogger);
            }

            // The refine coach mark is shown whenever both keys exist, whatever their values.
            if (PreferenceUtil.getInstance(getActivity()).
                    hasContainedPreferenceKey("isNewUser") &&
                    PreferenceUtil.getInstance(getActivity()).
                            hasContainedPreferenceKey("isFirstSearchVisit")) {
                ZalvaraUtils.showCoachMark(getActivity(), AppConstants.COACH_MARK.REFINE);
            }
        }
    }

    private void trackProfileView(String profileId) {
        // The event carries the profile id plus every journey field.
        Map<String, Object> data = new HashMap<>();
        data.put("profile_id", profileId);
        data.putAll(getEventJourney().toMap());
        data.put("event_type", TrackableEvent.profile_view_from_list.toString());
        eventTracker.log(data);
    }

    private void trackHqEvent(HQ_Profile_Events event) {
        hqEventTracker.track(event);
    }

    private void attachScrollListener() {
        // The listener is added once, from setupScrollAndClicks in setupFragmentViews.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private void trackIdleCard(RecyclerView recyclerView) {
                trackVisibleCard(recyclerView);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();

                int first = layoutManager1
                        .findFirstVisibleItemPosition();

                // Any scroll-state change that leaves the first visible item different from the
                // one recorded at the last card action hides the profile strip and resets the
                // refine and most-preferred rows.
                if (first != firstVisiblePosition
                ) {

                    cardHelper.toggle(false);
                    hideRefineRow();
                    binding.mostPreferredLayout.getRoot().setVisibility(View.VISIBLE);

                    if (isMatchesType(profileType) && isToggleVisible()) {
                        binding.mostPreferredLayout.getRoot().setVisibility(View.VISIBLE);

                        dividerView.setVisibility(View.VISIBLE);
                    } else {
                        binding.mostPreferredLayout.getRoot().setVisibility(View.GONE);

                        dividerView.setVisibility(View.GONE);
                    }
                }

                // Tracking is posted to the RecyclerView's queue, so it runs after pending layout
                // when scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.post(() -> trackIdleCard(recyclerView));
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Updates the FAB on every scroll step.
                updateFabState();
            }
        });
    }

    // Logs the card in view and reports it as scrolled past after 1s and as viewed after 5s
    private void trackVisibleCard(RecyclerView recyclerView) {
        if (viewTimer != null) {
            viewTimer.cancel();
            viewTimer = null;
        }

        if (pastTimer != null) {
            pastTimer.cancel();
            pastTimer = null;
        }

        // The RecyclerView's own adapter is used; after onDestroyView it is null and nothing is
        // tracked.
        MatchesListAdapter adapter = (MatchesListAdapter) recyclerView.getAdapter();
        if (adapter == null) return;

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int last = layoutManager.findLastCompletelyVisibleItemPosition();
        int first = layoutManager.findFirstCompletelyVisibleItemPosition();
        int position = layoutManager.findFirstVisibleItemPosition();

        // Tries the position recorded at the last card action first, then the first and last fully
        // visible items, and finally the first partly visible one.
        View visibleView = layoutManager.findViewByPosition(firstVisiblePosition);
        if (visibleView == null) {
            visibleView = layoutManager.findViewByPosition(first);
        }
        if (visibleView == null) {
            visibleView = layoutManager.findViewByPosition(last);
        }
        if (visibleView == null) {
            visibleView = layoutManager.findViewByPosition(position);
        }
        if (visibleView == null) return;

        int adapterPos = recyclerView.getChildAdapterPosition(visibleView);
        if (adapterPos < 0) return;

        // Banners, the refine header and the carousel are not profiles, so they are not tracked.
        if (!(adapter.getItems().get(adapterPos) instanceof ProfileId)) {
            return;
        }

        String profileId = ((ProfileId) adapter.getItems().get(adapterPos)).getId();

        // A one-id list captured by both timers below.
        List<String> ids = new ArrayList<>();
        ids.add(profileId);

        // The viewed event is logged at once on every idle, even for cards already reported.
        trackMatchCardViewed(TrackableEvent.matches_card_viewed, profileId, adapterPos);

        // Fires after 1000 ms; the ticks do nothing. The next idle cancels it, so a card scrolled
        // away within a second gets no scroll_past report.
        pastTimer = new CountDownTimer(1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                // Drops ids already recorded for this event, so each card is reported once per
                // event for as long as the store keeps its ids.
                Set<String> viewedCards = snowPlowTracker.getTrackedIds("scroll_past");

                List<String> unviewedCards = filterUnseen(viewedCards, ids);

                trackCardsInBackground("scroll_past", unviewedCards);
            }
        };
        pastTimer.start();

        // The same check after 5000 ms, for the scroll_view event.
        viewTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                Set<String> viewedCards = snowPlowTracker.getTrackedIds("scroll_view");

                List<String> unviewedCards = filterUnseen(viewedCards, ids);

                trackCardsInBackground("scroll_view", unviewedCards);
            }
        };
        viewTimer.start();
    }

    private void trackCardsInBackground(String eventName, List<String> cards) {
        // Each id is marked in snowPlowTracker before being sent through trueViewTracking, so a
        // later filterUnseen for the same event skips it.
        utilsHelper.a().execute(new Runnable() {
            @Override
            public void run() {
                for (String id : cards) {
                    snowPlowTracker.markTracked(eventName, id);
                    trueViewTracking.track(getEventJourney(), eventName, id);
                }
            }
        });
    }

    private ImmutableList<String> filterUnseen(Set<String> viewedCards, List<String> profileIds) {
        // Keeps the input order. Example: viewed {A} with ids [A, B] gives [B].
        return FluentIterable.from(profileIds)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean apply(String candidate) {
                        return !viewedCards.contains(candidate);
                    }
                }).toList();
    }

    private void trackMatchCardViewed(TrackableEvent event, String profileId, int position) {
        Map<String, Object> data = new HashMap<>();
        data.put("event_type", event);
        data.put("profile_id", profileId);
        // cache is always sent as the string "true", and position is the adapter index of the
        // tracked card.
        data.put("cache", "true");
        data.put("position", position);
        data.putAll(getEventJourney().toMap());
        eventTracker.log(data);
    }

    private void openRefine() {
        // Returns early on a double tap, on an empty list before any refine, or when page 0 has no
        // search id. An empty list after a refine can still open the screen.
        if (ZalvaraUtils.isDoubleClicked())
            return;

        if (listEmpty && !refined)
            return;

        String searchId = "";

        PagingData data = pagingRepo.getPagingData(profileType, 0);
        if (data != null) {
            searchId = data.getPageKey();
        }

        if (TextUtils.isEmpty(searchId))
            return;

        // Sets the filter flag on the application instance, shared by every screen, before
        // opening.
        MyApplication.getInstance().setFilterSelected(true);

        Intent intent = new Intent(getActivity(), RefineActivity.class);

        Bundle args = new Bundle();
        // IsSearch is passed through from this fragment's own arguments and defaults to false.
        args.putBoolean("IsSearch", getArguments().getBoolean("IsSearch", false));
        args.putString("pg_searchresults_id", searchId);
        args.putString("profile_type", profileType.toString());

        intent.putExtras(args);

        // Request 122 has no case of its own, so the default branch handles the result.
        startActivityForResult(intent, 122);
    }

    private void cleanUpOnHide() {
        if (listViewModel != null) {
            // The old profile is kept when the fragment was opened from a listing, and the refine
            // is always removed. Nothing happens before observeViewModel has created the view
            // model.
            if (!fromListing) listViewModel.deleteOldProfile();
            listViewModel.removeRefine();
        }
    }

}
