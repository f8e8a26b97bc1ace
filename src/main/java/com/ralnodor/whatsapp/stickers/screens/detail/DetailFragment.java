/*
 * Shows one postcard's animated image at full size, with a grid of similar postcards,
 * next/previous arrows, a send button and an overflow menu. newInstance either hands a new
 * postcard to the live singleton fragment or packs it into arguments for initViewComponents. Both
 * paths reach setupNewPostcard, which records the parent list's paging state, wires the buttons
 * and asks DetailPresenter to load the card. The presenter then drives the screen through the
 * DetailView methods. Next/previous navigation indexes the static allPostcards list by
 * Postcard.getPosition and fetches more parent pages when near its end, while listOfPostcard
 * records postcards opened from here for the back action.
 */
package com.ralnodor.whatsapp.stickers.screens.detail;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.common.ui.PostcardsScrollListener;
import com.ralnodor.whatsapp.stickers.screens.animations.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.screens.detail.mvp.DetailPresenter;
import com.ralnodor.whatsapp.stickers.screens.detail.mvp.DetailView;
import com.ralnodor.whatsapp.stickers.services.network.utils.NetworkListenerUtil;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.services.share.ShareServiceCallback;
import com.ralnodor.whatsapp.stickers.util.FileUtils;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.PageUtil;
import com.ralnodor.whatsapp.stickers.util.PhUtils;
import com.ralnodor.whatsapp.stickers.util.ShareUtil;
import com.ralnodor.whatsapp.stickers.util.StorageUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.network.State;
import com.ralnodor.whatsapp.stickers.util.ui.DialogUtil;
import com.ralnodor.whatsapp.stickers.util.ui.GridItemDecoration;
import com.ralnodor.whatsapp.stickers.util.ui.NotFoundPostcard;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import com.ralnodor.whatsapp.stickers.MainConfigs;

import app.model.Postcard;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Acts both as the presenter's view and as the callback for taps on similar cards; newInstance
 * reuses one static instance rather than building a new fragment on each navigation.
 */
public final class DetailFragment extends BaseFragment implements DetailCallback, DetailView {
  public static final String FILEPROVIDER = ".fileprovider";
  public static final String PARENT_CURRENT_PAGE = "parent_current_page";
  public static final String PARENT_TOTAL_PAGES = "parent_total_pages";
  public static final String FROM_FRAGMENT_KEY = "from_fragment_key";
  public static final String PARENT_FULL_SLUG_KEY = "parent_fragment_key";
  public static final String POSTCARD_ITEM_KEY = "postcard_item_key";
  /**
   * History of postcards left from this screen. goBack reopens and pops the last entry, and when
   * the list is empty it leaves the screen instead.
   */
  private final LinkedList<Postcard> listOfPostcard = new LinkedList<>();
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  /**
   * Singleton returned by newInstance; onDestroyView sets it to null so the next newInstance call
   * builds a fresh fragment that takes the arguments path.
   */
  private static DetailFragment detailFragmentInstance;
  private String prevPage = "";
  /**
   * Static list that next/prev navigation indexes by position. newInstance replaces it when the
   * fragment is not added, onParentPostcardsSuccessfullyLoaded appends to it, and
   * addSimilarPostcardsForNavWithNextPrev rebuilds it from similar plus parent cards.
   */
  private static List<Postcard> allPostcards = new ArrayList<>();
  /**
   * Copy of the reference to allPostcards taken in setupNewPostcard when prevPage lacks
   * "postcard"; it is appended after the similar cards when the navigation list is rebuilt.
   */
  private List<Postcard> parentPostcards = new ArrayList<>();
  private Postcard postcard;
  private String parentFullSlug;
  /**
   * Paging cursor for the parent list; the next button requests this page and then increments it,
   * and it stays null only when setupNewPostcard receives null.
   */
  private Integer parentCurrentPage;
  private Integer parentTotalPages;
  /**
   * Holds one pending delayed navigation shared by the next and prev buttons; each click removes
   * the earlier runnable, so taps within the delay navigate only once, and onDestroyView cancels
   * it.
   */
  private Handler handler;
  private Runnable runnable;

  @Inject
  DetailPresenter presenter;
  @Named(value = "numberOfColumn")
  @Inject
  Integer numberOfColumn;
  @Inject
  DialogManager dialogManager;
  @Inject
  SharedPreferences preferences;
  @Inject
  PostcardAdapter similarCardAdapter;
  @Inject
  ShareService shareService;
  @Inject
  ImageLoader imageLoader;

  View ivBack;
  NestedScrollView fragmentLayout;

  RecyclerView similarRecycler;
  ImageView imageView, authorImg, btnNext, btnPrev;
  TextView authorName, backBtn, textViewSend, similarTitle;
  FrameLayout adView;
  RelativeLayout buttonSend;
  LinearLayout bannerAdView, author;
  ProgressBar progress, similarPostcardLoader;
  ConstraintLayout rootLayout, titleLayout;
  PopupMenu popupMenu;

  View llMenu;
  NotFoundPostcard notFoundPostcardView;

  /**
   * If the singleton is already added, the new postcard goes straight to setupNewPostcard and
   * allPostcardsList is ignored. Otherwise the list replaces allPostcards and the values are
   * stored as arguments for initViewComponents. The placeholder and scroll reset run in both
   * cases; on a new instance the views are not bound yet, so both do nothing.
   */
  public static synchronized DetailFragment newInstance(List<Postcard> allPostcardsList,
                                                        Postcard postcard,
                                                        String prevPage,
                                                        String parentFullSlug,
                                                        Integer parentCurrentPage,
                                                        Integer parentTotalPages) {
    if (detailFragmentInstance == null) {
      detailFragmentInstance = new DetailFragment();
    }

    if (detailFragmentInstance.isAdded()) {
      detailFragmentInstance.setupNewPostcard(prevPage, postcard, parentFullSlug, parentCurrentPage, parentTotalPages);
    } else {
      allPostcards = allPostcardsList;

      Bundle arguments = new Bundle();
      arguments.putParcelable(POSTCARD_ITEM_KEY, postcard);
      arguments.putString(FROM_FRAGMENT_KEY, prevPage);
      arguments.putString(PARENT_FULL_SLUG_KEY, parentFullSlug);
      // Bundle.putInt takes a primitive, so null page numbers are left out, and getInt later reads
      // a missing key back as 0 rather than null.
      if (parentCurrentPage != null) {
        arguments.putInt(PARENT_CURRENT_PAGE, parentCurrentPage);
      }
      if (parentTotalPages != null) {
        arguments.putInt(PARENT_TOTAL_PAGES, parentTotalPages);
      }

      detailFragmentInstance.setArguments(arguments);
    }

    detailFragmentInstance.showPlaceholder();
    detailFragmentInstance.scrollToTop();

    return detailFragmentInstance;
  }

  @Override
  public Fragment getFragment() {
    return this;
  }

  /**
   * Requires postcard to have been set, which happens in setupNewPostcard or setPostcard.
   */
  @Override
  public String getFullSlug() {
    return postcard.getFullSlug();
  }

  @Override
  public Postcard getPostcard() {
    return postcard;
  }

  @Override
  public void setPostcard(Postcard postcard) {
    this.postcard = postcard;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_detail;
  }

  @Override
  public PostcardAdapter getPostcardsAdapter() {
    return similarCardAdapter;
  }

  @Override
  public ProgressBar getPostcardsLoader() {
    return similarPostcardLoader;
  }

  @Override
  public DetailPresenter getPresenter() {
    return presenter;
  }

  /**
   * Binds every view by id first, because setupNewPostcard and the button setups read these fields
   * and skip null views.
   */
  @Override
  protected void initViewComponents() {
    imageView = requireView().findViewById(R.id.detail_image);
    authorImg = requireView().findViewById(R.id.author_img);
    authorName = requireView().findViewById(R.id.author_name);
    author = requireView().findViewById(R.id.author);
    similarRecycler = requireView().findViewById(R.id.detail_similar_recycler);
    progress = requireView().findViewById(R.id.detail_progressBar);
    buttonSend = requireView().findViewById(R.id.detail_button_send);
    textViewSend = requireView().findViewById(R.id.textViewSend);
    backBtn = requireView().findViewById(R.id.postcard_list_header);
    ivBack = requireView().findViewById(R.id.iv_back);
    btnNext = requireView().findViewById(R.id.iv_next);
    btnPrev = requireView().findViewById(R.id.iv_prev);
    bannerAdView = requireView().findViewById(R.id.ad_view_layout);
    similarTitle = requireView().findViewById(R.id.similar_title);
    rootLayout = requireView().findViewById(R.id.detail_nested_scroll);
    titleLayout = requireView().findViewById(R.id.barlayout);
    fragmentLayout = requireView().findViewById(R.id.fragment_layout);
    llMenu = requireView().findViewById(R.id.menu);
    adView = requireView().findViewById(R.id.ad_view);
    notFoundPostcardView = requireView().findViewById(R.id.not_found_view);
    similarPostcardLoader = requireView().findViewById(R.id.similar_postcard_loader);

    // Must come before setupNewPostcard, which calls presenter.cleanUp and posts
    // presenter.freshLoad.
    presenter.attach(this);

    // Arguments exist only when newInstance took the not-added path; an added instance was already
    // updated directly.
    if (this.getArguments() != null) {
      setupNewPostcard(getArguments().getString(FROM_FRAGMENT_KEY),
        getArguments().getParcelable(POSTCARD_ITEM_KEY),
        getArguments().getString(PARENT_FULL_SLUG_KEY),
        getArguments().getInt(PARENT_CURRENT_PAGE),
        getArguments().getInt(PARENT_TOTAL_PAGES));
    }

    setupSimilarRecycler();
    setupSendButton();

    if (titleLayout != null) {
      titleLayout.setOnClickListener(v -> goBack());
    }

    if (llMenu != null) {
      llMenu.setOnClickListener(v -> showMenu());
    }

    setTranslates();
  }

  /**
   * Empties the similar grid and restarts the presenter's load for the current postcard; nothing
   * happens when the adapter is null.
   */
  @Override
  public void forceReloadData() {
    if (similarCardAdapter != null) {
      similarCardAdapter.clearData();
      this.presenter.freshLoad(this.postcard);
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    UIUtil.getMainActivity(this).showNavigationView(true);
  }

  /**
   * Sets the labels from translation keys rather than fixed layout text.
   */
  private void setTranslates() {
    StringUtil.setText(TranslatesUtil.translate("back", getContext()), backBtn);
    StringUtil.setText(TranslatesUtil.translate("send", getContext()), textViewSend);
    StringUtil.setText(TranslatesUtil.translate("similar", getContext()), similarTitle);
  }

  private void setupSendButton() {
    if (buttonSend != null) {
      // The tap only notifies the presenter; the fragment shows the share UI later when the
      // presenter calls showSharePostcard.
      buttonSend.setOnClickListener(view -> presenter.onSendPostcardClick());
    }
  }

  /**
   * Clears the singleton first so a later newInstance builds a new fragment, then cancels pending
   * navigation and releases the image, history, grid data and share dialog before the view is torn
   * down.
   */
  @Override
  public void onDestroyView() {
    detailFragmentInstance = null;
    if (handler != null && runnable != null) {
      handler.removeCallbacks(runnable);
    }
    StorageUtil.clearGlideImageView(imageView);
    listOfPostcard.clear();
    similarCardAdapter.clearData();
    shareService.dismissShareDialog();
    super.onDestroyView();
  }

  /**
   * Lays out similar cards in a grid of numberOfColumn columns with content_padding spacing; one
   * PostcardsScrollListener with empty callbacks is registered as both touch and scroll listener.
   * Needs an attached activity.
   */
  private void setupSimilarRecycler() {
    if (similarRecycler != null && getActivity() != null) {
      PostcardsScrollListener scrollListener = new PostcardsScrollListener(getActivity(), similarRecycler,
        similarCardAdapter, "postcard", "postcard", new PostcardsScrollListener.Listener() {
        @Override
        public void onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView) {

        }
      }, false);
      similarRecycler.setLayoutManager(new GridLayoutManager(getActivity(), numberOfColumn));
      similarRecycler.setAdapter(similarCardAdapter);
      similarRecycler.addItemDecoration(new GridItemDecoration(getActivity()
        .getResources().getDimensionPixelSize(R.dimen.content_padding)));
      similarRecycler.setNestedScrollingEnabled(true);
      similarRecycler.addOnItemTouchListener(scrollListener);
      similarRecycler.addOnScrollListener(scrollListener);
    }
  }

  /**
   * Consumes only the ACTION_DOWN of the back key and routes it to goBack; every other key event
   * returns false and goes on to normal handling.
   */
  private void setupNativeBackButton() {
    if (getView() != null) {
      getView().setOnKeyListener((v, keyCode, event) -> {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
          if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
          }
        }
        return false;
      });
    }
  }

  /**
   * On each tap, requests an interstitial, shows progress and the grey placeholder, then resolves
   * the next card 200 ms later on the main looper.
   */
  private void setupNextButton() {
    if (btnNext != null && getContext() != null) {
      btnNext.setOnClickListener(v -> {
        if (getActivity() != null) {
          PhUtils.showInterstitialAd(getActivity());
        }
        showGifProgress();
        showPlaceholder();

        if (this.handler == null) {
          this.handler = new Handler(Looper.getMainLooper());
        }

        if (this.runnable != null) {
          this.handler.removeCallbacks(this.runnable);
        }

        this.runnable = () -> {
          Postcard nextPostcard = getNextPostcard();
          if (nextPostcard != null) {
            // Prefetches the next parent page when fewer than 10 cards follow the next one.
            // Example: size 30, next position 21 gives 30-1-21=8, so page parentCurrentPage loads
            // and the cursor moves on. Page 3 of 3 still loads, since 3<=3, and then becomes 4,
            // which stops further requests.
            if (allPostcards.size() - 1 - nextPostcard.getPosition() < 10
              && parentCurrentPage != null && parentTotalPages != null
              && parentCurrentPage <= parentTotalPages) {
              this.presenter.loadParentPostcards(parentFullSlug, parentCurrentPage, parentTotalPages);
              parentCurrentPage++;
            }
            postcardCallback(nextPostcard, "nextPrev");
            // Clears Glide's memory cache after handing off the next card.
            StorageUtil.clearGlideMemory(getContext());
          }
        };

        this.handler.postDelayed(this.runnable, 200L);
      });
    }
  }

  /**
   * Appends a fetched parent page to the static navigation list, creating the list if it is null;
   * a null page adds nothing.
   */
  @Override
  public void onParentPostcardsSuccessfullyLoaded(List<Postcard> postcards) {
    if (allPostcards == null) {
      allPostcards = new ArrayList<>();
    }

    if (postcards != null) {
      allPostcards.addAll(postcards);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resets the base network state to the dismiss-interstitial state before the share dialog may
    // reopen.
    super.setState(NetworkState.createDismissInterstitialState());
    openShareDialogOnResume();
  }

  /**
   * Lets the presenter reset its settings, then reopens sharing only if ShareUtil's flag is set;
   * the flag is cleared either way, so each request reopens sharing once at most.
   */
  private void openShareDialogOnResume() {
    presenter.resetSettingOnOOKGroupNoAd(this);

    if (ShareUtil.needToOpenShareOnResume()) {
      presenter.shareImage();
    }

    ShareUtil.setNeedToOpenShareOnResume(false);
  }

  @Override
  public void onStop() {
    // The presenter is cleaned up only when PageUtil reports that the current page is not the
    // postcard detail page.
    if (!PageUtil.isPostcardDetailPage()) {
      this.presenter.cleanUp();
    }
    super.onStop();
  }

  /**
   * Same delayed flow as the next button, using getPrevPostcard and without any parent-page
   * prefetch.
   */
  private void setupPrevButton() {
    if (btnPrev != null && getContext() != null) {
      btnPrev.setOnClickListener(v -> {
        if (getActivity() != null) {
          PhUtils.showInterstitialAd(getActivity());
        }
        showGifProgress();
        showPlaceholder();

        if (this.handler == null) {
          this.handler = new Handler(Looper.getMainLooper());
        }

        if (this.runnable != null) {
          this.handler.removeCallbacks(this.runnable);
        }

        this.runnable = () -> {
          Postcard prevPostcard = getPrevPostcard();
          if (prevPostcard != null) {
            postcardCallback(prevPostcard, "nextPrev");

            PhUtils.showInterstitialAd(getActivity());

            StorageUtil.clearGlideMemory(getContext());
          }
        };

        this.handler.postDelayed(this.runnable, 200L);
      });
    }
  }

  /**
   * Stores the new postcard and its parent paging context, then rewires the buttons;
   * setOnClickListener and setOnKeyListener replace any earlier listeners, so repeated calls do
   * not stack them.
   */
  private void setupNewPostcard(String prevPage1, Postcard postcard1, String parentFullSlug1, Integer parentCurrentPage1, Integer parentTotalPages1) {
    prevPage = prevPage1;
    postcard = postcard1;
    parentFullSlug = parentFullSlug1;
    parentCurrentPage = parentCurrentPage1;
    parentTotalPages = parentTotalPages1;

    // prevPage1 must be non-null here, because contains is called on it while parentPostcards is
    // non-null.
    if (parentPostcards == null || !(prevPage1.contains("postcard"))) {
      parentPostcards = allPostcards;
    }

    presenter.cleanUp();
    manageNextPrevButtons();
    setupPrevButton();
    setupNextButton();
    setupNativeBackButton();

    // Posts the banner setup and the fresh load to the main looper, so they run after this call
    // and the caller return.
    new Handler(Looper.getMainLooper()).post(() -> {
      initBannerAd(0);
      presenter.freshLoad(postcard1);
    });
  }

  /**
   * Uses the current postcard's position against allPostcards. Example: with size 5, position 4
   * hides next and shows prev, position 0 shows next and hides prev, and a list of one hides both.
   * Requires postcard to be non-null.
   */
  public void manageNextPrevButtons() {
    if (allPostcards != null && allPostcards.size() > 1 && postcard.getPosition() < allPostcards.size() - 1) {
      showNextButton();
    } else {
      hideNextButton();
    }

    if (allPostcards != null && allPostcards.size() > 1 && postcard.getPosition() > 0) {
      showPrevButton();
    } else {
      hidePrevButton();
    }
  }

  private void goBack() {
    if (listOfPostcard.isEmpty()) {
      MainConfigs.setDetailClosed(true);
      this.router.goBack();
    } else {
      // Reopens the most recent history entry with the saved parent context, then pops it.
      getMainActivity().goToDetail(allPostcards, listOfPostcard.getLast(), "openAnimationPageFromAnimationPage", prevPage,
        parentCurrentPage, parentTotalPages, parentFullSlug);
      listOfPostcard.removeLast();
    }
  }

  /**
   * Skips entries whose full slug is "advertisement" by moving the current postcard's position
   * onto the ad and recursing. Example: at position 3 with an ad at 4 and a card at 5, the current
   * position becomes 4 and the card returned is stamped with position 5. If an ad is last, null is
   * returned but the current position has still moved.
   */
  private Postcard getNextPostcard() {
    //check if it is not last animation card
    int nextCardPosition = postcard.getPosition() + 1;
    Postcard nextCard = nextCardPosition < allPostcards.size() ? allPostcards.get(nextCardPosition) : null;

    if (nextCard != null) {
      if (nextCard.getFullSlug().equals("advertisement")) {
        this.postcard.setPosition(nextCardPosition);
        nextCard = getNextPostcard();
      } else {
        nextCard.setPosition(nextCardPosition);
      }
    }

    return nextCard;
  }


  /**
   * Mirror of getNextPostcard going backwards; an index below 0 or at or beyond the list size
   * gives null, and each advertisement passed moves the current postcard's position down by one.
   */
  private Postcard getPrevPostcard() {
    //check if it is not first animation card
    int prevCardPosition = postcard.getPosition() - 1;
    Postcard prevCard;
    if (prevCardPosition > -1 && prevCardPosition < allPostcards.size()) {
      prevCard = allPostcards.get(prevCardPosition);
    } else {
      prevCard = null;
    }
    if (prevCard != null) {
      if (prevCard.getFullSlug().equals("advertisement")) {
        this.postcard.setPosition(prevCardPosition);
        prevCard = getPrevPostcard();
      } else {
        prevCard.setPosition(prevCardPosition);
      }
    }

    return prevCard;
  }

  /**
   * Applies only when prevPage contains "postcard". It pushes the current card onto the history
   * and rebuilds allPostcards as the similar cards followed by parentPostcards. Example: 12
   * similar plus 40 parent cards give 52 entries, with the first parent card at index 12, so later
   * positions refer to this combined list.
   */
  private void addSimilarPostcardsForNavWithNextPrev() {
    if (prevPage.contains("postcard")) {
      listOfPostcard.add(postcard);

      List<Postcard> list = similarCardAdapter.getPostcards();
      List<Postcard> addedList = new ArrayList<>();
      addedList.addAll(list);
      addedList.addAll(parentPostcards);

      allPostcards = addedList;
    }
  }

  private void showMenu() {
    if (getContext() != null) {
      ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.DetailPopUp);

      // The menu is created once and reused; its network listener is registered on each show.
      // Dismissing on network loss may throw after the view is gone, so failures are only
      // recorded.
      if (popupMenu == null) {
        popupMenu = new PopupMenu(wrapper, llMenu);
        popupMenu.inflate(R.menu.detail_page_menu);
        DialogUtil.setMenuIconVisibility(popupMenu);

        // Only the first menu item's title is replaced, with a translated string.
        MenuItem item = popupMenu.getMenu().getItem(0);
        item.setTitle(TranslatesUtil.translate("error_message_popup_thanks", getContext()));

        popupMenu.setOnMenuItemClickListener(item1 -> presenter.onMenuItemClick(item1));
        // On dismiss, disposes of the network subscription that NetworkListenerUtil currently
        // holds.
        popupMenu.setOnDismissListener(popMenu -> NetworkListenerUtil.deleteNetworkDisposable(NetworkListenerUtil.getNetworkDisposable()));
      }

      // Closes any open instance before the network listener is registered again and the menu is
      // reshown.
      popupMenu.dismiss();

      NetworkListenerUtil.onNetworkDisappears(() -> {
        try {
          popupMenu.dismiss();
        } catch (Exception e) {
          FirebaseCrashlytics.getInstance().recordException(e);
        }
      });

      popupMenu.show();
    }
  }

  private void showPlaceholder() {
    if (imageView != null) {
      imageView.setImageResource(R.drawable.placeholder_grey);
    }
  }

  /**
   * Shows the not-found view and hides the progress only for MEDIA_FILE_NOT_FOUND; any other state
   * hides the view. The base class receives the state first.
   */
  @Override
  public void setState(NetworkState state) {
    super.setState(state);

    if (notFoundPostcardView != null) {
      if (state.getState() != State.MEDIA_FILE_NOT_FOUND) {
        notFoundPostcardView.setVisibility(View.GONE);
      } else {
        hideGifProgress();
        notFoundPostcardView.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Records the navigation source, updates history and the navigation list, then posts goToDetail
   * with zero delay, so the move happens after the current click handling returns.
   */
  @Override
  public void postcardCallback(Postcard item, String prevPage) {
    if (getActivity() != null) {
      PhUtils.showInterstitialAd(getActivity());
    }

    this.prevPage = prevPage;

    addSimilarPostcardsForNavWithNextPrev();

    new Handler(Looper.getMainLooper()).postDelayed(() -> {
      getMainActivity().goToDetail(
        allPostcards,
        item,
        "openAnimationPageFromAnimationPage",
        prevPage,
        parentCurrentPage,
        parentTotalPages,
        parentFullSlug
      );
    }, 0);
  }

  /**
   * Similar cards are tagged "postcard", and the ads flag passed is true exactly when there is no
   * active purchase.
   */
  @Override
  public void setPostcards(List<Postcard> list, int offset, int total, int itemCount) {
    similarCardAdapter.setPostcardsData(
      list, offset, total, itemCount, "postcard",
      !PhUtils.hasActivePurchase(), null);
  }

  /**
   * imageUrl only decides between the branches. A null URL shows the grey placeholder, stops the
   * progress and enables sharing; otherwise the loader uses the presenter's stored file and media
   * with the thumbnail as fallback input.
   */
  @Override
  public void loadGif(String imageUrl, String description) {
    if (imageView != null) {
      imageView.setVisibility(View.VISIBLE);
      if (null == imageUrl) {
        hideGifProgress();
        enableShareButton(true);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.placeholder_grey));
      } else {
        imageView.setContentDescription(description);
        imageLoader.loadMediaFileInto(imageView, presenter.getStoredMediaFile(), presenter.getMedia(), this, postcard.getThumbnailUrl());
      }
    }
  }


  /**
   * Shows a blurred copy of the thumbnail in the large image view.
   */
  @Override
  public void setBlurThumbIntoBigPostcard() {
    if (imageView != null && getContext() != null) {
      imageLoader.getBlurredThumb(postcard.getThumbnailUrl(), getContext()).into(imageView);
    }
  }

  @Override
  public void showGifProgress() {
    if (progress != null) {
      progress.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideGifProgress() {
    if (progress != null) {
      progress.setVisibility(View.GONE);
    }
  }

  @Override
  public void showNextButton() {
    if (btnNext != null) {
      btnNext.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideNextButton() {
    if (btnNext != null) {
      btnNext.setVisibility(View.GONE);
    }
  }

  @Override
  public void showPrevButton() {
    if (btnPrev != null) {
      btnPrev.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hidePrevButton() {
    if (btnPrev != null) {
      btnPrev.setVisibility(View.GONE);
    }
  }

  /**
   * Sets both enabled and clickable, so a disabled button ignores taps.
   */
  @Override
  public void enableShareButton(boolean enable) {
    if (buttonSend != null) {
      buttonSend.setEnabled(enable);
      buttonSend.setClickable(enable);
    }
  }

  /**
   * Returns an empty string instead of null.
   */
  @Override
  public String getPrevPageAction() {
    return prevPage == null ? "" : prevPage;
  }

  /**
   * Retries by reopening the same postcard through goToDetail with the current navigation state.
   */
  @Override
  public void retryRequest() {
    getMainActivity().goToDetail(allPostcards, postcard, "openAnimationPageFromAnimationPage", prevPage,
      parentCurrentPage, parentTotalPages, parentFullSlug);
  }

  @Override
  protected String getOnLoadScreenEventName() {
    return "openAnimationDetailsPage";
  }

  @Override
  public void manageInterstitialAd(String placement) {
  }

  /**
   * Marks the next app start to be ignored before sharing, then passes the file as a file-provider
   * URI with GIF MIME type. Tapping a share target reports a happy moment and clears the
   * reopen-on-resume flag.
   */
  @Override
  public void showSharePostcard(File sharedFile) {
    if (getActivity() != null) {
      PhUtils.ignoreNextAppStart();
      shareService.initSharePostcard(
        getActivity(),
        FileUtils.getUriForFileProvider(getActivity(), sharedFile),
        presenter.getMedia(),
        "image/gif",
        router,
        sharedFile,
        new ShareServiceCallback() {
          @Override
          public void didTapShareItem() {
            PhUtils.onHappyMoment(getMainActivity(), 555);
            ShareUtil.setNeedToOpenShareOnResume(false);
          }

          @Override
          public void onDialogAppeared() {

          }

          @Override
          public void onDialogDismissed() {

          }
        });
    }
  }

  @Override
  public void initBannerAd(int position) {
  }

  @Override
  public void hideNotFound() {
    if (notFoundPostcardView != null) {
      notFoundPostcardView.setVisibility(View.GONE);
    }
  }

  @Override
  public void hideBannerAdView() {
    if (adView != null) {
      adView.setVisibility(View.GONE);
    }
  }

  @Override
  public void clearAds() {
    if (bannerAdView != null) {
      bannerAdView.removeAllViews();
    }
  }

  @Override
  public void showFragmentLayout() {
    if (fragmentLayout != null) {
      fragmentLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Uses INVISIBLE rather than GONE, so the scroll container keeps its layout space.
   */
  @Override
  public void hideFragmentLayout() {
    if (fragmentLayout != null) {
      fragmentLayout.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void showDataLayout() {
    if (fragmentLayout != null) {
      fragmentLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Resets the nested scroll to the top; it does nothing until the views are bound.
   */
  private void scrollToTop() {
    if (fragmentLayout != null) {
      fragmentLayout.scrollTo(0, 0);
    }
  }

  /**
   * Keeps one process-wide boolean through static accessors; it is separate from the fragment's
   * instance state.
   */
  public static class FavoriteUtil {
    private static boolean isDataChanged;

    public static boolean isDataChanged() {
      return isDataChanged;
    }

    public static void setDataChanged(boolean dataChanged) {
      isDataChanged = dataChanged;
    }
  }
}
