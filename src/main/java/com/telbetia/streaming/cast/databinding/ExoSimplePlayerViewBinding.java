/*
 * Binds the views of the exo_simple_player_view layout into one holder object, with a typed, final
 * field for each view it needs. inflate adds the layout's views straight into a parent given by
 * the caller and then hands that parent to bind. bind looks up every required id beneath that
 * parent and either builds the holder or throws, naming the first id it could not find. The holder
 * keeps the view it was bound from and returns it from getRoot, so callers read views from the
 * public fields instead of calling findViewById again.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.Objects;

/**
 * Instances are created only by bind, after every lookup has succeeded, so a caller holding one
 * never sees a null field.
 */
public final class ExoSimplePlayerViewBinding implements ViewBinding {
  /**
   * This is the view bind searched, typed as plain View. After inflate it is the caller's parent,
   * not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adProgressText;

  @NonNull
  public final ProgressBar adsProgress;

  @NonNull
  public final FrameLayout exoAdOverlay;

  @NonNull
  public final ImageView exoArtwork;

  @NonNull
  public final ProgressBar exoBuffering;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final View exoControllerPlaceholder;

  @NonNull
  public final TextView exoErrorMessage;

  @NonNull
  public final FrameLayout exoOverlay;

  @NonNull
  public final View exoShutter;

  @NonNull
  public final SubtitleView exoSubtitles;

  @NonNull
  public final Guideline glHr4;

  @NonNull
  public final ConstraintLayout mcAdsLoading;

  @NonNull
  public final ConstraintLayout mcOverlay;

  @NonNull
  public final Guideline mcPlayerGlHt;

  @NonNull
  public final Guideline mcPlayerGlVt;

  @NonNull
  public final ImageView mcPlayerLogo;

  @NonNull
  public final TextView mcPlayerTvUid;

  /**
   * Private and called only from bind. Many parameters share a type, so the argument order in bind
   * must match this list exactly; a swap would still compile but would put views in the wrong
   * fields.
   */
  private ExoSimplePlayerViewBinding(@NonNull View rootView, @NonNull TextView adProgressText,
      @NonNull ProgressBar adsProgress, @NonNull FrameLayout exoAdOverlay,
      @NonNull ImageView exoArtwork, @NonNull ProgressBar exoBuffering,
      @NonNull AspectRatioFrameLayout exoContentFrame, @NonNull View exoControllerPlaceholder,
      @NonNull TextView exoErrorMessage, @NonNull FrameLayout exoOverlay, @NonNull View exoShutter,
      @NonNull SubtitleView exoSubtitles, @NonNull Guideline glHr4,
      @NonNull ConstraintLayout mcAdsLoading, @NonNull ConstraintLayout mcOverlay,
      @NonNull Guideline mcPlayerGlHt, @NonNull Guideline mcPlayerGlVt,
      @NonNull ImageView mcPlayerLogo, @NonNull TextView mcPlayerTvUid) {
    this.rootView = rootView;
    this.adProgressText = adProgressText;
    this.adsProgress = adsProgress;
    this.exoAdOverlay = exoAdOverlay;
    this.exoArtwork = exoArtwork;
    this.exoBuffering = exoBuffering;
    this.exoContentFrame = exoContentFrame;
    this.exoControllerPlaceholder = exoControllerPlaceholder;
    this.exoErrorMessage = exoErrorMessage;
    this.exoOverlay = exoOverlay;
    this.exoShutter = exoShutter;
    this.exoSubtitles = exoSubtitles;
    this.glHr4 = glHr4;
    this.mcAdsLoading = mcAdsLoading;
    this.mcOverlay = mcOverlay;
    this.mcPlayerGlHt = mcPlayerGlHt;
    this.mcPlayerGlVt = mcPlayerGlVt;
    this.mcPlayerLogo = mcPlayerLogo;
    this.mcPlayerTvUid = mcPlayerTvUid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate with a non-null root attaches the inflated views to parent, so parent
   * becomes the binding's root. This method offers no way to inflate the views without attaching
   * them.
   */
  @NonNull
  public static ExoSimplePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating because the value returned by inflate is
    // discarded and bind must search parent itself.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.exo_simple_player_view, parent);
    // Lookups start at parent. If parent already holds views with the same ids, for example from
    // an earlier inflate into it, findViewById can return one of those instead of a newly inflated
    // view.
    return bind(parent);
  }

  /**
   * Looks up the ids in alphabetical order of their names and stops at the first that is absent.
   * No view here is optional, so one missing id fails the whole bind. Example: if exo_shutter and
   * mc_overlay are both absent, the lookups stop at exo_shutter, and only that id is reported.
   */
  @NonNull
  public static ExoSimplePlayerViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first two lookups find the ad progress views, using R.id constants that follow the
      // layout's ids.
      id = R.id.ad_progress_text;
      // findViewById is generic, so its result is cast to the declared type here. A view that has
      // this id but an unrelated class throws ClassCastException rather than the missing-view
      // error.
      TextView adProgressText = rootView.findViewById(id);
      if (adProgressText == null) {
        break missingId;
      }

      id = R.id.ads_progress;
      ProgressBar adsProgress = rootView.findViewById(id);
      if (adsProgress == null) {
        break missingId;
      }

      id = R.id.exo_ad_overlay;
      FrameLayout exoAdOverlay = rootView.findViewById(id);
      if (exoAdOverlay == null) {
        break missingId;
      }

      id = R.id.exo_artwork;
      ImageView exoArtwork = rootView.findViewById(id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_buffering;
      ProgressBar exoBuffering = rootView.findViewById(id);
      if (exoBuffering == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = rootView.findViewById(id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller_placeholder;
      View exoControllerPlaceholder = rootView.findViewById(id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_error_message;
      TextView exoErrorMessage = rootView.findViewById(id);
      if (exoErrorMessage == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout exoOverlay = rootView.findViewById(id);
      if (exoOverlay == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View exoShutter = rootView.findViewById(id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = rootView.findViewById(id);
      if (exoSubtitles == null) {
        break missingId;
      }

      id = R.id.gl_hr4;
      Guideline glHr4 = rootView.findViewById(id);
      if (glHr4 == null) {
        break missingId;
      }

      id = R.id.mc_ads_loading;
      ConstraintLayout mcAdsLoading = rootView.findViewById(id);
      if (mcAdsLoading == null) {
        break missingId;
      }

      id = R.id.mc_overlay;
      ConstraintLayout mcOverlay = rootView.findViewById(id);
      if (mcOverlay == null) {
        break missingId;
      }

      id = R.id.mc_player_gl_ht;
      Guideline mcPlayerGlHt = rootView.findViewById(id);
      if (mcPlayerGlHt == null) {
        break missingId;
      }

      id = R.id.mc_player_gl_vt;
      Guideline mcPlayerGlVt = rootView.findViewById(id);
      if (mcPlayerGlVt == null) {
        break missingId;
      }

      id = R.id.mc_player_logo;
      ImageView mcPlayerLogo = rootView.findViewById(id);
      if (mcPlayerLogo == null) {
        break missingId;
      }

      id = R.id.mc_player_tv_uid;
      TextView mcPlayerTvUid = rootView.findViewById(id);
      if (mcPlayerTvUid == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. rootView is passed without a cast, so any
      // View type can serve as the root.
      return new ExoSimplePlayerViewBinding(rootView, adProgressText, adsProgress, exoAdOverlay,
          exoArtwork, exoBuffering, exoContentFrame, exoControllerPlaceholder, exoErrorMessage,
          exoOverlay, exoShutter, exoSubtitles, glHr4, mcAdsLoading, mcOverlay, mcPlayerGlHt,
          mcPlayerGlVt, mcPlayerLogo, mcPlayerTvUid);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full package:type/entry name, so the message ends in something like :id/exo_shutter.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
