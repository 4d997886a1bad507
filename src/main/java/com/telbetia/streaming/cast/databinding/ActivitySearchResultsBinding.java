/*
 * Wraps the activity_search_results layout, giving typed access to four views: a toolbar, an
 * InfinitePlaceHolderView, an ImageView and a TextView. inflate builds the tree and passes it to
 * bind. bind finds all four views by ID and constructs the binding only when none is missing.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

public final class ActivitySearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNoResult;

  @NonNull
  public final TextView lblNoSearchResult;

  /**
   * InfinitePlaceHolderView comes from an external library. bind requires it like any platform
   * widget and does no setup on it.
   */
  @NonNull
  public final InfinitePlaceHolderView phlSearchListingView;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNoResult, @NonNull TextView lblNoSearchResult,
      @NonNull InfinitePlaceHolderView phlSearchListingView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imgNoResult = imgNoResult;
    this.lblNoSearchResult = lblNoSearchResult;
    this.phlSearchListingView = phlSearchListingView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, comes back for bind to cast. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in an
    // exception naming its ID.
    int id;
    missingId: {
      id = R.id.img_no_result;
      ImageView imgNoResult = rootView.findViewById(id);
      if (imgNoResult == null) {
        break missingId;
      }

      id = R.id.lbl_no_search_result;
      TextView lblNoSearchResult = rootView.findViewById(id);
      if (lblNoSearchResult == null) {
        break missingId;
      }

      id = R.id.phl_search_listing_view;
      InfinitePlaceHolderView phlSearchListingView = rootView.findViewById(id);
      if (phlSearchListingView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the root passed to bind to
      // be a ConstraintLayout.
      return new ActivitySearchResultsBinding((ConstraintLayout) rootView, imgNoResult,
          lblNoSearchResult, phlSearchListingView, toolbar);
    }
    // id still holds the ID whose lookup failed, for example R.id.phl_search_listing_view if that
    // view is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
