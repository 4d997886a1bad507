/*
 * Binds the main screen layout's six required child views and its ConstraintLayout root to typed
 * final fields, so callers can reach them without repeated lookups. Callers either inflate the
 * layout, optionally adding it to a parent, or pass an already inflated root to bind. Both routes
 * end in bind, which resolves every view by ID and throws a NullPointerException naming the first
 * absent one; only when all are found does it build the instance through the private constructor.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.telbetia.streaming.cast.ui.view.AWaKyiPlayerView;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

public final class FragmentMainScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final View bgViewBottom;

  @NonNull
  public final ImageView ivNotStreaming;

  @NonNull
  public final InfinitePlaceHolderView phlContentListingView;

  @NonNull
  public final AWaKyiPlayerView playerAWaKyi;

  @NonNull
  public final RecyclerView rvChannels;

  private FragmentMainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull View bgViewBottom, @NonNull ImageView ivNotStreaming,
      @NonNull InfinitePlaceHolderView phlContentListingView,
      @NonNull AWaKyiPlayerView playerAWaKyi, @NonNull RecyclerView rvChannels) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bgViewBottom = bgViewBottom;
    this.ivNotStreaming = ivNotStreaming;
    this.phlContentListingView = phlContentListingView;
    this.playerAWaKyi = playerAWaKyi;
    this.rvChannels = rvChannels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout parameters from, and the
    // result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the layout's own root rather than the parent, while
    // the parent still supplies layout parameters. Attaching is done by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainScreenBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup returned null. For example, if bg_view is present but bg_view_bottom is absent, id is
    // left at R.id.bg_view_bottom and later views are never searched.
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

      id = R.id.iv_not_streaming;
      ImageView ivNotStreaming = rootView.findViewById(id);
      if (ivNotStreaming == null) {
        break missingId;
      }

      id = R.id.phl_content_listing_view;
      InfinitePlaceHolderView phlContentListingView = rootView.findViewById(id);
      if (phlContentListingView == null) {
        break missingId;
      }

      id = R.id.playerAWaKyi;
      AWaKyiPlayerView playerAWaKyi = rootView.findViewById(id);
      if (playerAWaKyi == null) {
        break missingId;
      }

      id = R.id.rv_channels;
      RecyclerView rvChannels = rootView.findViewById(id);
      if (rvChannels == null) {
        break missingId;
      }

      return new FragmentMainScreenBinding((ConstraintLayout) rootView, bgView, bgViewBottom,
          ivNotStreaming, phlContentListingView, playerAWaKyi, rvChannels);
    }
    // getResourceName turns the int ID into a package:type/entry name, such as one ending in
    // id/rv_channels, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
