/*
 * Binds the exo_playback_control_view layout, a ConstraintLayout that combines player controls
 * with a native ad unit, and exposes each of its 34 child views as a typed public field. The ad
 * views use Google Mobile Ads types such as NativeAdView and MediaView, and the seek bar is
 * ExoPlayer's DefaultTimeBar. inflate builds the view tree and passes its root to bind. bind looks
 * up every child by id, in the same order the fields are declared, and either returns a fully
 * populated binding or throws for the first missing id. Five of the ids come from the ExoPlayer
 * library's resources rather than the app's.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ExoPlaybackControlViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adAdvertiser through adUnit hold the ad-related views. bind treats each one as required, so
   * removing any of them from the layout makes binding throw.
   */
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  /**
   * MediaView from the Google Mobile Ads native ad package, found under R.id.ad_media.
   * adMediaImage is a separate ImageView with its own id.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final ImageView adMediaImage;

  @NonNull
  public final TextView adPrice;

  /**
   * RatingBar under ad_stars. The layout must declare this widget type or a subclass of it.
   */
  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final ConstraintLayout adTitleLayout;

  /**
   * NativeAdView container from the same library. This class only stores it, and nothing here
   * links the ad asset views to it.
   */
  @NonNull
  public final NativeAdView adUnit;

  /**
   * Typed only as View, so bind accepts any view class under bg_view_bottom and bg_view_top.
   */
  @NonNull
  public final View bgViewBottom;

  @NonNull
  public final View bgViewTop;

  /**
   * A plain Button, unlike the ImageButton controls after it. ImageButton is not a Button
   * subclass, so declaring an ImageButton under btn_ad_close would fail the assignment in bind.
   */
  @NonNull
  public final Button btnAdClose;

  /**
   * btnAspectRatio through btnVideoTrackSelector must be ImageButton or a subclass in the layout.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton btnAspectRatio;

  @NonNull
  public final ImageButton btnAudio;

  @NonNull
  public final ImageButton btnAudioTrackSelector;

  @NonNull
  public final ImageButton btnExoClose;

  @NonNull
  public final ImageButton btnFfwd;

  @NonNull
  public final ImageButton btnRew;

  @NonNull
  public final ImageButton btnScreenRotation;

  @NonNull
  public final ImageButton btnVideoTrackSelector;

  @NonNull
  public final TextView exoDuration;

  /**
   * exoFakeProgressBar and exoFakeProgressPosition are untyped Views under app ids, separate from
   * the DefaultTimeBar held in exoProgress.
   */
  @NonNull
  public final View exoFakeProgressBar;

  @NonNull
  public final View exoFakeProgressPosition;

  @NonNull
  public final ImageView exoFullscreenButton;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * ExoPlayer's DefaultTimeBar, found under the library id exo_progress.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  /**
   * lblLive, txvCountDown and videoTitle are the last three lookups, so their absence is reported
   * only when every earlier view exists.
   */
  @NonNull
  public final TextView lblLive;

  @NonNull
  public final TextView txvCountDown;

  @NonNull
  public final TextView videoTitle;

  /**
   * Only bind calls this, after all 34 lookups have returned non-null views. The argument order
   * must match that call exactly, because many parameters share a type and a swapped pair would
   * still compile.
   */
  private ExoPlaybackControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull MediaView adMedia,
      @NonNull ImageView adMediaImage, @NonNull TextView adPrice, @NonNull RatingBar adStars,
      @NonNull TextView adStore, @NonNull ConstraintLayout adTitleLayout,
      @NonNull NativeAdView adUnit, @NonNull View bgViewBottom, @NonNull View bgViewTop,
      @NonNull Button btnAdClose, @NonNull ImageButton btnAspectRatio,
      @NonNull ImageButton btnAudio, @NonNull ImageButton btnAudioTrackSelector,
      @NonNull ImageButton btnExoClose, @NonNull ImageButton btnFfwd, @NonNull ImageButton btnRew,
      @NonNull ImageButton btnScreenRotation, @NonNull ImageButton btnVideoTrackSelector,
      @NonNull TextView exoDuration, @NonNull View exoFakeProgressBar,
      @NonNull View exoFakeProgressPosition, @NonNull ImageView exoFullscreenButton,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull TextView lblLive,
      @NonNull TextView txvCountDown, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adMediaImage = adMediaImage;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adTitleLayout = adTitleLayout;
    this.adUnit = adUnit;
    this.bgViewBottom = bgViewBottom;
    this.bgViewTop = bgViewTop;
    this.btnAdClose = btnAdClose;
    this.btnAspectRatio = btnAspectRatio;
    this.btnAudio = btnAudio;
    this.btnAudioTrackSelector = btnAudioTrackSelector;
    this.btnExoClose = btnExoClose;
    this.btnFfwd = btnFfwd;
    this.btnRew = btnRew;
    this.btnScreenRotation = btnScreenRotation;
    this.btnVideoTrackSelector = btnVideoTrackSelector;
    this.exoDuration = exoDuration;
    this.exoFakeProgressBar = exoFakeProgressBar;
    this.exoFakeProgressPosition = exoFakeProgressPosition;
    this.exoFullscreenButton = exoFullscreenButton;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.lblLive = lblLive;
    this.txvCountDown = txvCountDown;
    this.videoTitle = videoTitle;
  }

  /**
   * Returns the ConstraintLayout root, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is never attached.
   */
  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute the root's layout params. The root is attached afterwards
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.exo_playback_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in the same alphabetical order as the fields. When several views are absent, the
    // one reported is the earliest in this sequence, for example ad_advertiser before video_title.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_media_image;
      ImageView adMediaImage = rootView.findViewById(id);
      if (adMediaImage == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = rootView.findViewById(id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = rootView.findViewById(id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.ad_title_layout;
      ConstraintLayout adTitleLayout = rootView.findViewById(id);
      if (adTitleLayout == null) {
        break missingId;
      }

      id = R.id.ad_unit;
      NativeAdView adUnit = rootView.findViewById(id);
      if (adUnit == null) {
        break missingId;
      }

      id = R.id.bg_view_bottom;
      View bgViewBottom = rootView.findViewById(id);
      if (bgViewBottom == null) {
        break missingId;
      }

      id = R.id.bg_view_top;
      View bgViewTop = rootView.findViewById(id);
      if (bgViewTop == null) {
        break missingId;
      }

      id = R.id.btn_ad_close;
      Button btnAdClose = rootView.findViewById(id);
      if (btnAdClose == null) {
        break missingId;
      }

      id = R.id.btn_aspect_ratio;
      ImageButton btnAspectRatio = rootView.findViewById(id);
      if (btnAspectRatio == null) {
        break missingId;
      }

      id = R.id.btn_audio;
      ImageButton btnAudio = rootView.findViewById(id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_audio_track_selector;
      ImageButton btnAudioTrackSelector = rootView.findViewById(id);
      if (btnAudioTrackSelector == null) {
        break missingId;
      }

      id = R.id.btn_exo_close;
      ImageButton btnExoClose = rootView.findViewById(id);
      if (btnExoClose == null) {
        break missingId;
      }

      id = R.id.btn_ffwd;
      ImageButton btnFfwd = rootView.findViewById(id);
      if (btnFfwd == null) {
        break missingId;
      }

      id = R.id.btn_rew;
      ImageButton btnRew = rootView.findViewById(id);
      if (btnRew == null) {
        break missingId;
      }

      id = R.id.btn_screen_rotation;
      ImageButton btnScreenRotation = rootView.findViewById(id);
      if (btnScreenRotation == null) {
        break missingId;
      }

      id = R.id.btn_video_track_selector;
      ImageButton btnVideoTrackSelector = rootView.findViewById(id);
      if (btnVideoTrackSelector == null) {
        break missingId;
      }

      // This lookup and the four others qualified with com.google.android.exoplayer2.R use ids
      // defined in the ExoPlayer library's resources, not the app's. The layout must declare those
      // views with the library's ids.
      id = com.google.android.exoplayer2.R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_fake_progress_bar;
      View exoFakeProgressBar = rootView.findViewById(id);
      if (exoFakeProgressBar == null) {
        break missingId;
      }

      id = R.id.exo_fake_progress_position;
      View exoFakeProgressPosition = rootView.findViewById(id);
      if (exoFakeProgressPosition == null) {
        break missingId;
      }

      // Bound as an ImageView under an app id, so any ImageView subclass, ImageButton included,
      // satisfies it.
      id = R.id.exo_fullscreen_button;
      ImageView exoFullscreenButton = rootView.findViewById(id);
      if (exoFullscreenButton == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_pause;
      ImageButton exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_play;
      ImageButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.lbl_live;
      TextView lblLive = rootView.findViewById(id);
      if (lblLive == null) {
        break missingId;
      }

      id = R.id.txv_count_down;
      TextView txvCountDown = rootView.findViewById(id);
      if (txvCountDown == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Any other root type throws ClassCastException
      // here, after every child lookup has passed.
      return new ExoPlaybackControlViewBinding((ConstraintLayout) rootView, adAdvertiser, adAppIcon,
          adBody, adCallToAction, adHeadline, adMedia, adMediaImage, adPrice, adStars, adStore,
          adTitleLayout, adUnit, bgViewBottom, bgViewTop, btnAdClose, btnAspectRatio, btnAudio,
          btnAudioTrackSelector, btnExoClose, btnFfwd, btnRew, btnScreenRotation,
          btnVideoTrackSelector, exoDuration, exoFakeProgressBar, exoFakeProgressPosition,
          exoFullscreenButton, exoPause, exoPlay, exoPosition, exoProgress, lblLive, txvCountDown,
          videoTitle);
    }
    // With a layout lacking btn_rew, the checks stop right after btn_ffwd succeeds, id holds
    // R.id.btn_rew, and the message ends in id/btn_rew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
