/*
 * Binds the fragment_listing layout, rooted at a ConstraintLayout, into a holder with a final
 * field for each view it needs, including a SwipeRefreshLayout, a Toolbar and an
 * InfinitePlaceHolderView from the placeholderview library. inflate either leaves the root
 * detached or adds it to a given parent, then passes it to bind. bind finds each id beneath the
 * root and throws, naming the first missing one, before any holder is built.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

public final class FragmentListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMovie;

  /**
   * The view with this id must be an InfinitePlaceHolderView or a subclass of it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InfinitePlaceHolderView phlContentListingView;

  @NonNull
  public final RelativeLayout rlMoviesNotFound;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvWatchLaterGuide;

  private FragmentListingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMovie,
      @NonNull InfinitePlaceHolderView phlContentListingView,
      @NonNull RelativeLayout rlMoviesNotFound, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull TextView txvWatchLaterGuide) {
    this.rootView = rootView;
    this.imgMovie = imgMovie;
    this.phlContentListingView = phlContentListingView;
    this.rlMoviesNotFound = rlMoviesNotFound;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.txvWatchLaterGuide = txvWatchLaterGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // caller adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params, then adds the root
    // below only when asked. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in alphabetical order, img_movie first and txv_watch_later_guide last,
   * stopping at the first that is absent. Every id is required, so a layout that lacks, say,
   * toolbar fails with toolbar's id in the message, even if every other view is present.
   */
  @NonNull
  public static FragmentListingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_movie;
      ImageView imgMovie = rootView.findViewById(id);
      if (imgMovie == null) {
        break missingId;
      }

      id = R.id.phl_content_listing_view;
      InfinitePlaceHolderView phlContentListingView = rootView.findViewById(id);
      if (phlContentListingView == null) {
        break missingId;
      }

      id = R.id.rl_movies_not_found;
      RelativeLayout rlMoviesNotFound = rootView.findViewById(id);
      if (rlMoviesNotFound == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txv_watch_later_guide;
      TextView txvWatchLaterGuide = rootView.findViewById(id);
      if (txvWatchLaterGuide == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six lookups have succeeded.
      return new FragmentListingBinding((ConstraintLayout) rootView, imgMovie,
          phlContentListingView, rlMoviesNotFound, swipeRefresh, toolbar, txvWatchLaterGuide);
    }
    // id holds the id whose lookup failed, and getResourceName turns it into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
