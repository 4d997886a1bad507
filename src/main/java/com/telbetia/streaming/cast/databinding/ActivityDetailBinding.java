/*
 * Binds the activity_detail layout, whose CoordinatorLayout root holds two sections, each exposed
 * as its own nested binding rather than as a plain view. bind finds each section's root by id and
 * passes it to the matching nested binding's bind. The returned object then reaches each section's
 * children through lytContentDetail and lytEpisodeSheet.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the section at lyt_content_detail; that section's views are reached
   * through this object's own fields.
   */
  @NonNull
  public final ContentDetailBinding lytContentDetail;

  @NonNull
  public final LayoutEpisodeSheetBinding lytEpisodeSheet;

  private ActivityDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentDetailBinding lytContentDetail,
      @NonNull LayoutEpisodeSheetBinding lytEpisodeSheet) {
    this.rootView = rootView;
    this.lytContentDetail = lytContentDetail;
    this.lytEpisodeSheet = lytEpisodeSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params at inflation, and attaching is done with
   * addView. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lyt_content_detail;
      // Fetched as a plain View, because only its presence is checked here. Anything
      // ContentDetailBinding.bind throws passes straight out of this method.
      View lytContentDetail = rootView.findViewById(R.id.lyt_content_detail);
      if (lytContentDetail == null) {
        break missingId;
      }
      // The content section is fully bound before the episode sheet is looked up, so a failure
      // inside it surfaces first, even if lyt_episode_sheet is also missing.
      ContentDetailBinding binding_lytContentDetail = ContentDetailBinding.bind(lytContentDetail);

      id = R.id.lyt_episode_sheet;
      View lytEpisodeSheet = rootView.findViewById(R.id.lyt_episode_sheet);
      if (lytEpisodeSheet == null) {
        break missingId;
      }
      LayoutEpisodeSheetBinding binding_lytEpisodeSheet = LayoutEpisodeSheetBinding.bind(lytEpisodeSheet);

      // The root must be a CoordinatorLayout; otherwise the cast throws ClassCastException after
      // both nested bindings have already been built.
      return new ActivityDetailBinding((CoordinatorLayout) rootView, binding_lytContentDetail,
          binding_lytEpisodeSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
