/*
 * Binds the purchase screen's two child views, a PlaceHolderView with id phl_plan_packages and a
 * Toolbar, to typed fields. inflate loads R.layout.activity_purchase, and bind checks both ids
 * before constructing. A missing id throws a NullPointerException that names it.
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
import com.mindorks.placeholderview.PlaceHolderView;

public final class ActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A PlaceHolderView rather than the InfinitePlaceHolderView used by the other bindings; the
   * layout must declare this class or a subclass for bind's assignment to pass.
   */
  @NonNull
  public final PlaceHolderView phlPlanPackages;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlaceHolderView phlPlanPackages, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.phlPlanPackages = phlPlanPackages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.phl_plan_packages;
      PlaceHolderView phlPlanPackages = rootView.findViewById(id);
      if (phlPlanPackages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPurchaseBinding((ConstraintLayout) rootView, phlPlanPackages, toolbar);
    }
    // Only reached through a break, with id set to phl_plan_packages if the first lookup failed,
    // otherwise to toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
