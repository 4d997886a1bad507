/*
 * Holds typed references to the package history screen's views. The two inflate overloads load
 * R.layout.activity_package_history and pass the root to bind, which resolves nine ids in a fixed
 * order and passes them to the private constructor. The fields come in pairs named for active and
 * expired plans: a ConstraintLayout, a label TextView and an InfinitePlaceHolderView each. There
 * are also a toolbar, a divider and a no-plan TextView. Nothing here toggles visibility or fills
 * the lists; callers do that through the public fields. A missing id throws before any binding
 * object exists.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

public final class ActivityPackageHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActivePlan;

  @NonNull
  public final ConstraintLayout clExpiredPlan;

  /**
   * Declared as a plain View, so any view type carrying the id divider_no_plan satisfies the
   * lookup.
   */
  @NonNull
  public final View dividerNoPlan;

  @NonNull
  public final TextView lblActivePlan;

  @NonNull
  public final TextView lblExpiredPlan;

  @NonNull
  public final InfinitePlaceHolderView phlActivePlan;

  @NonNull
  public final InfinitePlaceHolderView phlExpiredPlan;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvNoPlan;

  /**
   * Private; bind is the only caller and passes the root plus each view in declaration order.
   */
  private ActivityPackageHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActivePlan, @NonNull ConstraintLayout clExpiredPlan,
      @NonNull View dividerNoPlan, @NonNull TextView lblActivePlan,
      @NonNull TextView lblExpiredPlan,
      @NonNull InfinitePlaceHolderView phlActivePlan,
      @NonNull InfinitePlaceHolderView phlExpiredPlan, @NonNull Toolbar toolbar,
      @NonNull TextView txvNoPlan) {
    this.rootView = rootView;
    this.clActivePlan = clActivePlan;
    this.clExpiredPlan = clExpiredPlan;
    this.dividerNoPlan = dividerNoPlan;
    this.lblActivePlan = lblActivePlan;
    this.lblExpiredPlan = lblExpiredPlan;
    this.phlActivePlan = phlActivePlan;
    this.phlExpiredPlan = phlExpiredPlan;
    this.toolbar = toolbar;
    this.txvNoPlan = txvNoPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment; the root's layout_*
   * attributes then have no parent to resolve against.
   */
  @NonNull
  public static ActivityPackageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_package_history, parent, false);
    // Attaching after inflation, rather than through inflate's attachToRoot flag, keeps root
    // pointing at the inflated layout instead of parent, which is what bind needs; parent must be
    // non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If cl_active_plan and phl_expired_plan were both missing, only cl_active_plan would be
      // reported, since the block exits at the first null.
      id = R.id.cl_active_plan;
      ConstraintLayout clActivePlan = rootView.findViewById(id);
      if (clActivePlan == null) {
        break missingId;
      }

      id = R.id.cl_expired_plan;
      ConstraintLayout clExpiredPlan = rootView.findViewById(id);
      if (clExpiredPlan == null) {
        break missingId;
      }

      id = R.id.divider_no_plan;
      View dividerNoPlan = rootView.findViewById(id);
      if (dividerNoPlan == null) {
        break missingId;
      }

      id = R.id.lbl_active_plan;
      TextView lblActivePlan = rootView.findViewById(id);
      if (lblActivePlan == null) {
        break missingId;
      }

      id = R.id.lbl_expired_plan;
      TextView lblExpiredPlan = rootView.findViewById(id);
      if (lblExpiredPlan == null) {
        break missingId;
      }

      id = R.id.phl_active_plan;
      InfinitePlaceHolderView phlActivePlan = rootView.findViewById(id);
      if (phlActivePlan == null) {
        break missingId;
      }

      id = R.id.phl_expired_plan;
      InfinitePlaceHolderView phlExpiredPlan = rootView.findViewById(id);
      if (phlExpiredPlan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txv_no_plan;
      TextView txvNoPlan = rootView.findViewById(id);
      if (txvNoPlan == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only here, after all nine lookups have
      // passed.
      return new ActivityPackageHistoryBinding((ConstraintLayout) rootView, clActivePlan,
          clExpiredPlan, dividerNoPlan, lblActivePlan, lblExpiredPlan, phlActivePlan,
          phlExpiredPlan, toolbar, txvNoPlan);
    }
    // Converts the numeric id left by the break into its resource name so the exception text
    // identifies the view, for example one ending in id/txv_no_plan when that lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
