/*
 * Gives typed access to the views of the layout_episode_sheet layout, so callers do not look them
 * up again. Both inflate overloads build the view tree and pass it to bind. bind takes the root
 * itself as bsEpisodes, then finds the label, the PlaceHolderView list and the sheet view by ID.
 * It throws on the first view it cannot find.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.mindorks.placeholderview.PlaceHolderView;

public final class LayoutEpisodeSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching its
   * children.
   */
  @NonNull
  public final ConstraintLayout bsEpisodes;

  @NonNull
  public final TextView label;

  @NonNull
  public final PlaceHolderView phlEpisodeListingView;

  @NonNull
  public final View viewEpisodeSheet;

  private LayoutEpisodeSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bsEpisodes, @NonNull TextView label,
      @NonNull PlaceHolderView phlEpisodeListingView, @NonNull View viewEpisodeSheet) {
    this.rootView = rootView;
    this.bsEpisodes = bsEpisodes;
    this.label = label;
    this.phlEpisodeListingView = phlEpisodeListingView;
    this.viewEpisodeSheet = viewEpisodeSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEpisodeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEpisodeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root rather than parent, while
    // parent still supplies layout parameters. The root is attached by hand below.
    View root = inflater.inflate(R.layout.layout_episode_sheet, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEpisodeSheetBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break the error names the exact view
    // that was missing.
    int id;
    missingId: {
      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout bsEpisodes = (ConstraintLayout) rootView;

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.phl_episode_listing_view;
      PlaceHolderView phlEpisodeListingView = rootView.findViewById(id);
      if (phlEpisodeListingView == null) {
        break missingId;
      }

      id = R.id.view_episode_sheet;
      View viewEpisodeSheet = rootView.findViewById(id);
      if (viewEpisodeSheet == null) {
        break missingId;
      }

      return new LayoutEpisodeSheetBinding((ConstraintLayout) rootView, bsEpisodes, label,
          phlEpisodeListingView, viewEpisodeSheet);
    }
    // Reached only through a break. For example, if label is found but phl_episode_listing_view is
    // not, id still holds that ID and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
