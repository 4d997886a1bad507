/*
 * Binds the layout_plan_package layout to a PlaceHolderView and a title TextView under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds the two
 * children by ID and throws a NullPointerException that names the first one it cannot find.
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

public final class LayoutPlanPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlaceHolderView phlPackages;

  @NonNull
  public final TextView tvTitle;

  private LayoutPlanPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlaceHolderView phlPackages, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.phlPackages = phlPackages;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.layout_plan_package, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanPackageBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID for the error message after a break.
    int id;
    missingId: {
      id = R.id.phl_packages;
      PlaceHolderView phlPackages = rootView.findViewById(id);
      if (phlPackages == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutPlanPackageBinding((ConstraintLayout) rootView, phlPackages, tvTitle);
    }
    // For example, if phl_packages is present but tv_title is absent, id equals R.id.tv_title and
    // the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
