/*
 * Binds the provider screen layout's seven required views, including two nested ConstraintLayouts
 * and a placeholder list, to typed final fields. The two inflate overloads create the layout from
 * R.layout.fragment_provider and pass it on to bind. bind is the only path to the private
 * constructor, so every instance that exists has all seven references resolved. A missing view
 * stops construction with a NullPointerException whose message carries that view's resource name.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

public final class FragmentProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countNum;

  @NonNull
  public final ImageView ivLibrary;

  @NonNull
  public final TextView lblWatchLater;

  @NonNull
  public final ConstraintLayout lytChannels;

  @NonNull
  public final ConstraintLayout lytWatchLaterLibrary;

  @NonNull
  public final InfinitePlaceHolderView phlContentListingView;

  @NonNull
  public final TextView txvChannels;

  private FragmentProviderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countNum,
      @NonNull ImageView ivLibrary, @NonNull TextView lblWatchLater,
      @NonNull ConstraintLayout lytChannels, @NonNull ConstraintLayout lytWatchLaterLibrary,
      @NonNull InfinitePlaceHolderView phlContentListingView, @NonNull TextView txvChannels) {
    this.rootView = rootView;
    this.countNum = countNum;
    this.ivLibrary = ivLibrary;
    this.lblWatchLater = lblWatchLater;
    this.lytChannels = lytChannels;
    this.lytWatchLaterLibrary = lytWatchLaterLibrary;
    this.phlContentListingView = phlContentListingView;
    this.txvChannels = txvChannels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which leaves the root detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the root's layout parameters without
    // attaching it. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProviderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in alphabetical order of ID name and stop at the first null. If both
    // lyt_channels and txv_channels were absent, only lyt_channels would be reported, because the
    // break happens before txv_channels is searched.
    missingId: {
      id = R.id.count_num;
      TextView countNum = rootView.findViewById(id);
      if (countNum == null) {
        break missingId;
      }

      id = R.id.iv_library;
      ImageView ivLibrary = rootView.findViewById(id);
      if (ivLibrary == null) {
        break missingId;
      }

      id = R.id.lbl_watch_later;
      TextView lblWatchLater = rootView.findViewById(id);
      if (lblWatchLater == null) {
        break missingId;
      }

      id = R.id.lyt_channels;
      ConstraintLayout lytChannels = rootView.findViewById(id);
      if (lytChannels == null) {
        break missingId;
      }

      id = R.id.lyt_watch_later_library;
      ConstraintLayout lytWatchLaterLibrary = rootView.findViewById(id);
      if (lytWatchLaterLibrary == null) {
        break missingId;
      }

      id = R.id.phl_content_listing_view;
      InfinitePlaceHolderView phlContentListingView = rootView.findViewById(id);
      if (phlContentListingView == null) {
        break missingId;
      }

      id = R.id.txv_channels;
      TextView txvChannels = rootView.findViewById(id);
      if (txvChannels == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. lytChannels and
      // lytWatchLaterLibrary are ConstraintLayouts found inside the root, separate from the root
      // itself, which is cast here.
      return new FragmentProviderBinding((ConstraintLayout) rootView, countNum, ivLibrary,
          lblWatchLater, lytChannels, lytWatchLaterLibrary, phlContentListingView, txvChannels);
    }
    // At this point id holds the ID from the last lookup that was attempted, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
