/*
 * Binds the fragment_account layout, rooted at a ConstraintLayout, into a holder with a final
 * field for each view it needs. A caller either inflates the layout through one of two inflate
 * methods or passes an already inflated view to bind. Either way, bind runs every lookup before
 * the object exists. It searches for each id beneath the root in a fixed order and returns the
 * filled holder only when all of them are present; otherwise it throws, naming the first absent
 * id. Callers then use the public fields and getRoot, which returns the same ConstraintLayout that
 * was bound.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

/**
 * Every instance comes from bind, so all fields hold views and none are null. The fields are
 * public and final, so callers can read them but cannot reassign them.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class. This lets getRoot return
   * the narrower type instead of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoginAcc;

  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton imgEdit;

  @NonNull
  public final ImageView ivMcLogo;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final ConstraintLayout layoutEnableDarkMode;

  @NonNull
  public final ConstraintLayout layoutIntro;

  @NonNull
  public final ConstraintLayout layoutIntroFour;

  @NonNull
  public final ConstraintLayout layoutIntroThree;

  @NonNull
  public final ConstraintLayout layoutIntroTwo;

  @NonNull
  public final ConstraintLayout layoutListing;

  @NonNull
  public final ConstraintLayout layoutPlans;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final ConstraintLayout layoutTopUp;

  @NonNull
  public final ConstraintLayout layoutVideoAutoPlay;

  @NonNull
  public final TextView lblCurrency;

  /**
   * These fields use the framework class android.widget.Switch. The view with each of these ids
   * must be that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final Switch switchEnableDarkMode;

  @NonNull
  public final Switch switchVideoAutoPlay;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView txvAboutMmCast;

  @NonNull
  public final TextView txvBuyStarPlan;

  @NonNull
  public final TextView txvChangePassword;

  @NonNull
  public final TextView txvDarkMode;

  @NonNull
  public final TextView txvDeleteAccount;

  @NonNull
  public final TextView txvDownloadVideos;

  @NonNull
  public final TextView txvLogout;

  @NonNull
  public final TextView txvPlanHistory;

  @NonNull
  public final TextView txvSelectLanguage;

  @NonNull
  public final TextView txvUid;

  @NonNull
  public final TextView txvUserGuide;

  @NonNull
  public final TextView txvUsername;

  @NonNull
  public final TextView txvVideoAutoPlay;

  @NonNull
  public final TextView txvWatchLater;

  @NonNull
  public final TextView txvWelcomeMc;

  /**
   * Private and called once, from bind. Many parameters share the type TextView or
   * ConstraintLayout, so the argument order in bind must match this list exactly, or views land in
   * the wrong fields without any compile error.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLoginAcc,
      @NonNull Button btnTopUp, @NonNull View divider, @NonNull ImageButton imgEdit,
      @NonNull ImageView ivMcLogo, @NonNull ImageView ivProfilePicture,
      @NonNull ConstraintLayout layoutEnableDarkMode, @NonNull ConstraintLayout layoutIntro,
      @NonNull ConstraintLayout layoutIntroFour, @NonNull ConstraintLayout layoutIntroThree,
      @NonNull ConstraintLayout layoutIntroTwo, @NonNull ConstraintLayout layoutListing,
      @NonNull ConstraintLayout layoutPlans, @NonNull ConstraintLayout layoutProfile,
      @NonNull ConstraintLayout layoutTopUp, @NonNull ConstraintLayout layoutVideoAutoPlay,
      @NonNull TextView lblCurrency, @NonNull Switch switchEnableDarkMode,
      @NonNull Switch switchVideoAutoPlay, @NonNull TextView tvBalance,
      @NonNull TextView txvAboutMmCast, @NonNull TextView txvBuyStarPlan,
      @NonNull TextView txvChangePassword, @NonNull TextView txvDarkMode,
      @NonNull TextView txvDeleteAccount, @NonNull TextView txvDownloadVideos,
      @NonNull TextView txvLogout, @NonNull TextView txvPlanHistory,
      @NonNull TextView txvSelectLanguage, @NonNull TextView txvUid, @NonNull TextView txvUserGuide,
      @NonNull TextView txvUsername, @NonNull TextView txvVideoAutoPlay,
      @NonNull TextView txvWatchLater, @NonNull TextView txvWelcomeMc) {
    this.rootView = rootView;
    this.btnLoginAcc = btnLoginAcc;
    this.btnTopUp = btnTopUp;
    this.divider = divider;
    this.imgEdit = imgEdit;
    this.ivMcLogo = ivMcLogo;
    this.ivProfilePicture = ivProfilePicture;
    this.layoutEnableDarkMode = layoutEnableDarkMode;
    this.layoutIntro = layoutIntro;
    this.layoutIntroFour = layoutIntroFour;
    this.layoutIntroThree = layoutIntroThree;
    this.layoutIntroTwo = layoutIntroTwo;
    this.layoutListing = layoutListing;
    this.layoutPlans = layoutPlans;
    this.layoutProfile = layoutProfile;
    this.layoutTopUp = layoutTopUp;
    this.layoutVideoAutoPlay = layoutVideoAutoPlay;
    this.lblCurrency = lblCurrency;
    this.switchEnableDarkMode = switchEnableDarkMode;
    this.switchVideoAutoPlay = switchVideoAutoPlay;
    this.tvBalance = tvBalance;
    this.txvAboutMmCast = txvAboutMmCast;
    this.txvBuyStarPlan = txvBuyStarPlan;
    this.txvChangePassword = txvChangePassword;
    this.txvDarkMode = txvDarkMode;
    this.txvDeleteAccount = txvDeleteAccount;
    this.txvDownloadVideos = txvDownloadVideos;
    this.txvLogout = txvLogout;
    this.txvPlanHistory = txvPlanHistory;
    this.txvSelectLanguage = txvSelectLanguage;
    this.txvUid = txvUid;
    this.txvUserGuide = txvUserGuide;
    this.txvUsername = txvUsername;
    this.txvVideoAutoPlay = txvVideoAutoPlay;
    this.txvWatchLater = txvWatchLater;
    this.txvWelcomeMc = txvWelcomeMc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. Without a parent, the root's layout_ attributes
    // are not turned into layout params, and the caller must add the root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. Attaching is done below, so the value returned and searched
    // by bind is the root, not parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent, addView is called
    // on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in alphabetical order of the id names, from btn_login_acc to txv_welcome_mc, and
   * stop at the first absent id. Example: if txv_logout and txv_uid are both absent, only
   * txv_logout is reported, and txv_uid is never looked up.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_login_acc;
      // The generic result of findViewById is cast to Button at this assignment. A view with this
      // id but an unrelated class throws ClassCastException instead of the missing-view error, and
      // the same holds for every lookup below.
      Button btnLoginAcc = rootView.findViewById(id);
      if (btnLoginAcc == null) {
        break missingId;
      }

      id = R.id.btn_top_up;
      Button btnTopUp = rootView.findViewById(id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageButton imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.iv_mc_logo;
      ImageView ivMcLogo = rootView.findViewById(id);
      if (ivMcLogo == null) {
        break missingId;
      }

      id = R.id.iv_profile_picture;
      ImageView ivProfilePicture = rootView.findViewById(id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.layout_enable_dark_mode;
      ConstraintLayout layoutEnableDarkMode = rootView.findViewById(id);
      if (layoutEnableDarkMode == null) {
        break missingId;
      }

      id = R.id.layout_intro;
      ConstraintLayout layoutIntro = rootView.findViewById(id);
      if (layoutIntro == null) {
        break missingId;
      }

      id = R.id.layout_intro_four;
      ConstraintLayout layoutIntroFour = rootView.findViewById(id);
      if (layoutIntroFour == null) {
        break missingId;
      }

      id = R.id.layout_intro_three;
      ConstraintLayout layoutIntroThree = rootView.findViewById(id);
      if (layoutIntroThree == null) {
        break missingId;
      }

      id = R.id.layout_intro_two;
      ConstraintLayout layoutIntroTwo = rootView.findViewById(id);
      if (layoutIntroTwo == null) {
        break missingId;
      }

      id = R.id.layout_listing;
      ConstraintLayout layoutListing = rootView.findViewById(id);
      if (layoutListing == null) {
        break missingId;
      }

      id = R.id.layout_plans;
      ConstraintLayout layoutPlans = rootView.findViewById(id);
      if (layoutPlans == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      ConstraintLayout layoutProfile = rootView.findViewById(id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layout_top_up;
      ConstraintLayout layoutTopUp = rootView.findViewById(id);
      if (layoutTopUp == null) {
        break missingId;
      }

      id = R.id.layout_video_auto_play;
      ConstraintLayout layoutVideoAutoPlay = rootView.findViewById(id);
      if (layoutVideoAutoPlay == null) {
        break missingId;
      }

      id = R.id.lbl_currency;
      TextView lblCurrency = rootView.findViewById(id);
      if (lblCurrency == null) {
        break missingId;
      }

      id = R.id.switch_enable_dark_mode;
      Switch switchEnableDarkMode = rootView.findViewById(id);
      if (switchEnableDarkMode == null) {
        break missingId;
      }

      id = R.id.switch_video_auto_play;
      Switch switchVideoAutoPlay = rootView.findViewById(id);
      if (switchVideoAutoPlay == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.txv_about_mm_cast;
      TextView txvAboutMmCast = rootView.findViewById(id);
      if (txvAboutMmCast == null) {
        break missingId;
      }

      id = R.id.txv_buy_star_plan;
      TextView txvBuyStarPlan = rootView.findViewById(id);
      if (txvBuyStarPlan == null) {
        break missingId;
      }

      id = R.id.txv_change_password;
      TextView txvChangePassword = rootView.findViewById(id);
      if (txvChangePassword == null) {
        break missingId;
      }

      id = R.id.txv_dark_mode;
      TextView txvDarkMode = rootView.findViewById(id);
      if (txvDarkMode == null) {
        break missingId;
      }

      id = R.id.txv_delete_account;
      TextView txvDeleteAccount = rootView.findViewById(id);
      if (txvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.txv_download_videos;
      TextView txvDownloadVideos = rootView.findViewById(id);
      if (txvDownloadVideos == null) {
        break missingId;
      }

      id = R.id.txv_logout;
      TextView txvLogout = rootView.findViewById(id);
      if (txvLogout == null) {
        break missingId;
      }

      id = R.id.txv_plan_history;
      TextView txvPlanHistory = rootView.findViewById(id);
      if (txvPlanHistory == null) {
        break missingId;
      }

      id = R.id.txv_select_language;
      TextView txvSelectLanguage = rootView.findViewById(id);
      if (txvSelectLanguage == null) {
        break missingId;
      }

      id = R.id.txv_uid;
      TextView txvUid = rootView.findViewById(id);
      if (txvUid == null) {
        break missingId;
      }

      id = R.id.txv_user_guide;
      TextView txvUserGuide = rootView.findViewById(id);
      if (txvUserGuide == null) {
        break missingId;
      }

      id = R.id.txv_username;
      TextView txvUsername = rootView.findViewById(id);
      if (txvUsername == null) {
        break missingId;
      }

      id = R.id.txv_video_auto_play;
      TextView txvVideoAutoPlay = rootView.findViewById(id);
      if (txvVideoAutoPlay == null) {
        break missingId;
      }

      id = R.id.txv_watch_later;
      TextView txvWatchLater = rootView.findViewById(id);
      if (txvWatchLater == null) {
        break missingId;
      }

      id = R.id.txv_welcome_mc;
      TextView txvWelcomeMc = rootView.findViewById(id);
      if (txvWelcomeMc == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after every lookup has passed. A root
      // of another type that contains all the ids therefore throws ClassCastException here rather
      // than the missing-view error.
      return new FragmentAccountBinding((ConstraintLayout) rootView, btnLoginAcc, btnTopUp, divider,
          imgEdit, ivMcLogo, ivProfilePicture, layoutEnableDarkMode, layoutIntro, layoutIntroFour,
          layoutIntroThree, layoutIntroTwo, layoutListing, layoutPlans, layoutProfile, layoutTopUp,
          layoutVideoAutoPlay, lblCurrency, switchEnableDarkMode, switchVideoAutoPlay, tvBalance,
          txvAboutMmCast, txvBuyStarPlan, txvChangePassword, txvDarkMode, txvDeleteAccount,
          txvDownloadVideos, txvLogout, txvPlanHistory, txvSelectLanguage, txvUid, txvUserGuide,
          txvUsername, txvVideoAutoPlay, txvWatchLater, txvWelcomeMc);
    }
    // id keeps the value set just before the failed lookup, so getResourceName gives that view's
    // full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field can leave bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
