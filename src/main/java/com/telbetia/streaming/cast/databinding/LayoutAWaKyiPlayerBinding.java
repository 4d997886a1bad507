/*
 * Binds the player layout's views, including media, ad, loading and countdown views, to typed
 * final fields through a single bind routine. Both inflate overloads inflate
 * R.layout.layout_a_wa_kyi_player and hand the root to bind. bind checks eleven required IDs in
 * order and reuses the root itself as layoutPlayer. The first absent ID ends construction with a
 * NullPointerException. Because the fields are final and public, callers read views directly; the
 * root is reached through getRoot or layoutPlayer, which are the same object.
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
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.telbetia.streaming.cast.ui.anim.LoadingView;
import com.telbetia.streaming.cast.ui.player.LocalAdsView;
import com.telbetia.streaming.cast.ui.player.MediaPlayerView;

public final class LayoutAWaKyiPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button adClose;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView ivMoviePoster;

  /**
   * Same object as rootView. bind assigns it from the root without a lookup, so it can never be
   * the reason for a missing-view error.
   */
  @NonNull
  public final ConstraintLayout layoutPlayer;

  /**
   * Comes from R.id.loading and is a separate lookup from loadingView, which comes from
   * R.id.loading_view.
   */
  @NonNull
  public final LoadingView loading;

  @NonNull
  public final ConstraintLayout loadingFrame;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LocalAdsView localAdsView;

  @NonNull
  public final MediaPlayerView mpv;

  @NonNull
  public final ConstraintLayout playerFrame;

  @NonNull
  public final TextView tvCountDown;

  private LayoutAWaKyiPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull Button adClose,
      @NonNull ImageButton btnClose, @NonNull ImageView ivMoviePoster,
      @NonNull ConstraintLayout layoutPlayer, @NonNull LoadingView loading,
      @NonNull ConstraintLayout loadingFrame, @NonNull LoadingView loadingView,
      @NonNull LocalAdsView localAdsView, @NonNull MediaPlayerView mpv,
      @NonNull ConstraintLayout playerFrame, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.btnClose = btnClose;
    this.ivMoviePoster = ivMoviePoster;
    this.layoutPlayer = layoutPlayer;
    this.loading = loading;
    this.loadingFrame = loadingFrame;
    this.loadingView = loadingView;
    this.localAdsView = localAdsView;
    this.mpv = mpv;
    this.playerFrame = playerFrame;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAWaKyiPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAWaKyiPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment stays under the explicit check below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_a_wa_kyi_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAWaKyiPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Because id is assigned before each lookup, its value at a break identifies the failed view.
    // For example, a layout lacking only mpv breaks with id equal to R.id.mpv, after the seven
    // views before it have been found.
    missingId: {
      id = R.id.ad_close;
      Button adClose = rootView.findViewById(id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_movie_poster;
      ImageView ivMoviePoster = rootView.findViewById(id);
      if (ivMoviePoster == null) {
        break missingId;
      }

      // Taken from the root itself, so no findViewById is done and id stays at
      // R.id.iv_movie_poster. If the root is not a ConstraintLayout, the cast throws
      // ClassCastException here, before the remaining seven lookups run.
      ConstraintLayout layoutPlayer = (ConstraintLayout) rootView;

      id = R.id.loading;
      LoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_frame;
      ConstraintLayout loadingFrame = rootView.findViewById(id);
      if (loadingFrame == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.localAdsView;
      LocalAdsView localAdsView = rootView.findViewById(id);
      if (localAdsView == null) {
        break missingId;
      }

      id = R.id.mpv;
      MediaPlayerView mpv = rootView.findViewById(id);
      if (mpv == null) {
        break missingId;
      }

      id = R.id.player_frame;
      ConstraintLayout playerFrame = rootView.findViewById(id);
      if (playerFrame == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The constructor receives the same ConstraintLayout twice, once as the root and once as
      // layoutPlayer.
      return new LayoutAWaKyiPlayerBinding((ConstraintLayout) rootView, adClose, btnClose,
          ivMoviePoster, layoutPlayer, loading, loadingFrame, loadingView, localAdsView, mpv,
          playerFrame, tvCountDown);
    }
    // getResourceName gives the package:type/entry form of id, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
