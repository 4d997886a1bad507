/*
 * Binds the layout_plan_history_view layout to a ConstraintLayout child, three TextViews and two
 * plain Views. Both inflate overloads end in bind. bind looks up the six children by ID in
 * declaration order and stops at the first absent one, throwing a NullPointerException that names
 * it. A binding exists only when every lookup succeeded.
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

public final class LayoutPlanHistoryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final TextView txvExpireDate;

  @NonNull
  public final TextView txvPlanExpireDate;

  @NonNull
  public final TextView txvPlanName;

  @NonNull
  public final View vDiv1;

  @NonNull
  public final View vDiv2;

  private LayoutPlanHistoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutProfile, @NonNull TextView txvExpireDate,
      @NonNull TextView txvPlanExpireDate, @NonNull TextView txvPlanName, @NonNull View vDiv1,
      @NonNull View vDiv2) {
    this.rootView = rootView;
    this.layoutProfile = layoutProfile;
    this.txvExpireDate = txvExpireDate;
    this.txvPlanExpireDate = txvPlanExpireDate;
    this.txvPlanName = txvPlanName;
    this.vDiv1 = vDiv1;
    this.vDiv2 = vDiv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of parent, while parent
    // still provides layout parameters for the root.
    View root = inflater.inflate(R.layout.layout_plan_history_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanHistoryViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      // layoutProfile comes from an ID lookup and not from the root, unlike bindings that take a
      // field straight from the root cast.
      id = R.id.layout_profile;
      ConstraintLayout layoutProfile = rootView.findViewById(id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.txv_expire_date;
      TextView txvExpireDate = rootView.findViewById(id);
      if (txvExpireDate == null) {
        break missingId;
      }

      id = R.id.txv_plan_expire_date;
      TextView txvPlanExpireDate = rootView.findViewById(id);
      if (txvPlanExpireDate == null) {
        break missingId;
      }

      id = R.id.txv_plan_name;
      TextView txvPlanName = rootView.findViewById(id);
      if (txvPlanName == null) {
        break missingId;
      }

      id = R.id.v_div1;
      View vDiv1 = rootView.findViewById(id);
      if (vDiv1 == null) {
        break missingId;
      }

      id = R.id.v_div2;
      View vDiv2 = rootView.findViewById(id);
      if (vDiv2 == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root of the inflated layout is not a
      // ConstraintLayout.
      return new LayoutPlanHistoryViewBinding((ConstraintLayout) rootView, layoutProfile,
          txvExpireDate, txvPlanExpireDate, txvPlanName, vDiv1, vDiv2);
    }
    // For example, if txv_plan_name is missing, the three lookups before it succeed, the break
    // leaves id at R.id.txv_plan_name, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
