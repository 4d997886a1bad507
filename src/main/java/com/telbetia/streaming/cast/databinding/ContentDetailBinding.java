/*
 * Binds the content detail layout, exposing its player, buttons, labels, dividers and scroll
 * container as typed fields. The inflate overloads create the tree from R.layout.content_detail
 * and pass the root to bind. bind searches for twenty-one children in a fixed order and stops at
 * the first one that is missing. It treats the root as contentDetail rather than looking it up. A
 * returned object therefore holds a complete, non-null set of references, and any failure surfaces
 * as a single exception that names one resource.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.telbetia.streaming.cast.ui.view.AWaKyiPlayerView;

public final class ContentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget class under this id is accepted; bgViewBottom,
   * container, containerBuyStarPlan and the three dividers are held the same way.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final View bgViewBottom;

  @NonNull
  public final Button btnBuyStarPlan;

  /**
   * Held as an ImageView, not a Button, so the view under btn_manual_play must be an ImageView or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnManualPlay;

  @NonNull
  public final ImageButton btnWatchLater;

  @NonNull
  public final View container;

  @NonNull
  public final View containerBuyStarPlan;

  /**
   * Not found by id: bind sets it by casting the root, so it is rootView under a second name.
   */
  @NonNull
  public final ConstraintLayout contentDetail;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView lblWatchLater;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final AWaKyiPlayerView playerAWaKyi;

  @NonNull
  public final TextView txvCasts;

  @NonNull
  public final TextView txvCastsLabel;

  @NonNull
  public final TextView txvContentDescription;

  @NonNull
  public final TextView txvContentTitle;

  @NonNull
  public final TextView txvDirector;

  @NonNull
  public final TextView txvDirectorLabel;

  @NonNull
  public final TextView txvProviderName;

  @NonNull
  public final TextView txvProviderNameLabel;

  /**
   * Only stores references; all lookup and checking happens in bind, which is the one place this
   * private constructor is called in the code shown.
   */
  private ContentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull View bgViewBottom, @NonNull Button btnBuyStarPlan, @NonNull ImageView btnManualPlay,
      @NonNull ImageButton btnWatchLater, @NonNull View container, @NonNull View containerBuyStarPlan,
      @NonNull ConstraintLayout contentDetail, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull TextView lblWatchLater, @NonNull NestedScrollView nsvContent,
      @NonNull AWaKyiPlayerView playerAWaKyi, @NonNull TextView txvCasts,
      @NonNull TextView txvCastsLabel, @NonNull TextView txvContentDescription,
      @NonNull TextView txvContentTitle, @NonNull TextView txvDirector,
      @NonNull TextView txvDirectorLabel, @NonNull TextView txvProviderName,
      @NonNull TextView txvProviderNameLabel) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bgViewBottom = bgViewBottom;
    this.btnBuyStarPlan = btnBuyStarPlan;
    this.btnManualPlay = btnManualPlay;
    this.btnWatchLater = btnWatchLater;
    this.container = container;
    this.containerBuyStarPlan = containerBuyStarPlan;
    this.contentDetail = contentDetail;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.lblWatchLater = lblWatchLater;
    this.nsvContent = nsvContent;
    this.playerAWaKyi = playerAWaKyi;
    this.txvCasts = txvCasts;
    this.txvCastsLabel = txvCastsLabel;
    this.txvContentDescription = txvContentDescription;
    this.txvContentTitle = txvContentTitle;
    this.txvDirector = txvDirector;
    this.txvDirectorLabel = txvDirectorLabel;
    this.txvProviderName = txvProviderName;
    this.txvProviderNameLabel = txvProviderNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to apply to, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root instead of parent; the
    // optional addView then attaches it, and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each sets id first, so only the first absent view is
    // reported; if both txv_director and txv_provider_name were missing, the message would name
    // txv_director.
    missingId: {
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bg_view_bottom;
      View bgViewBottom = rootView.findViewById(id);
      if (bgViewBottom == null) {
        break missingId;
      }

      id = R.id.btn_buy_star_plan;
      Button btnBuyStarPlan = rootView.findViewById(id);
      if (btnBuyStarPlan == null) {
        break missingId;
      }

      id = R.id.btn_manual_play;
      ImageView btnManualPlay = rootView.findViewById(id);
      if (btnManualPlay == null) {
        break missingId;
      }

      id = R.id.btn_watch_later;
      ImageButton btnWatchLater = rootView.findViewById(id);
      if (btnWatchLater == null) {
        break missingId;
      }

      id = R.id.container;
      View container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_buy_star_plan;
      View containerBuyStarPlan = rootView.findViewById(id);
      if (containerBuyStarPlan == null) {
        break missingId;
      }

      // The cast happens after seven lookups have passed, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view exception.
      ConstraintLayout contentDetail = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.lbl_watch_later;
      TextView lblWatchLater = rootView.findViewById(id);
      if (lblWatchLater == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.player_a_wa_kyi;
      // findViewById infers its return type from the variable, so a view under player_a_wa_kyi
      // that is not an AWaKyiPlayerView throws ClassCastException rather than returning null.
      AWaKyiPlayerView playerAWaKyi = rootView.findViewById(id);
      if (playerAWaKyi == null) {
        break missingId;
      }

      id = R.id.txv_casts;
      TextView txvCasts = rootView.findViewById(id);
      if (txvCasts == null) {
        break missingId;
      }

      id = R.id.txv_casts_label;
      TextView txvCastsLabel = rootView.findViewById(id);
      if (txvCastsLabel == null) {
        break missingId;
      }

      id = R.id.txv_content_description;
      TextView txvContentDescription = rootView.findViewById(id);
      if (txvContentDescription == null) {
        break missingId;
      }

      id = R.id.txv_content_title;
      TextView txvContentTitle = rootView.findViewById(id);
      if (txvContentTitle == null) {
        break missingId;
      }

      id = R.id.txv_director;
      TextView txvDirector = rootView.findViewById(id);
      if (txvDirector == null) {
        break missingId;
      }

      id = R.id.txv_director_label;
      TextView txvDirectorLabel = rootView.findViewById(id);
      if (txvDirectorLabel == null) {
        break missingId;
      }

      id = R.id.txv_provider_name;
      TextView txvProviderName = rootView.findViewById(id);
      if (txvProviderName == null) {
        break missingId;
      }

      id = R.id.txv_provider_name_label;
      TextView txvProviderNameLabel = rootView.findViewById(id);
      if (txvProviderNameLabel == null) {
        break missingId;
      }

      // Reached only when every check above has passed, which is what makes the @NonNull fields
      // hold.
      return new ContentDetailBinding((ConstraintLayout) rootView, bgView, bgViewBottom,
          btnBuyStarPlan, btnManualPlay, btnWatchLater, container, containerBuyStarPlan,
          contentDetail, divider, divider2, divider3, lblWatchLater, nsvContent, playerAWaKyi,
          txvCasts, txvCastsLabel, txvContentDescription, txvContentTitle, txvDirector,
          txvDirectorLabel, txvProviderName, txvProviderNameLabel);
    }
    // id still holds the failed lookup; getResourceName turns it into a readable resource name for
    // the message, so the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
