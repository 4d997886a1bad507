/*
 * Gives typed access to the toolbar and the InfinitePlaceHolderView list of the
 * activity_content_listing layout. inflate builds the view tree and hands it to bind. bind checks
 * both children by id and throws for the first one that is absent before the private constructor
 * stores them.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

public final class ActivityContentListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the placeholderview library's InfinitePlaceHolderView. The view with id
   * phl_content_listing_view must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final InfinitePlaceHolderView phlContentListingView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityContentListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull InfinitePlaceHolderView phlContentListingView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.phlContentListingView = phlContentListingView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. Attaching is done through
   * addView afterwards, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityContentListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_content_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentListingBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // The list is checked before the toolbar. With both gone, the message names
    // phl_content_listing_view.
    missingId: {
      id = R.id.phl_content_listing_view;
      InfinitePlaceHolderView phlContentListingView = rootView.findViewById(R.id.phl_content_listing_view);
      if (phlContentListingView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type surfaces only once
      // both children are present.
      return new ActivityContentListingBinding((ConstraintLayout) rootView, phlContentListingView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
