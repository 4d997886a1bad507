/*
 * Binds the layout_expire_plan_history_view layout to six final fields: a ConstraintLayout, three
 * TextViews and two plain Views. inflate builds the tree and hands it to bind. bind resolves each
 * child by ID in a fixed order and returns a binding only when all six exist. Otherwise it throws
 * a NullPointerException that names the first missing ID.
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

public final class LayoutExpirePlanHistoryViewBinding implements ViewBinding {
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

  private LayoutExpirePlanHistoryViewBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutExpirePlanHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpirePlanHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, not parent, while parent still supplies
    // layout parameters. Attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_expire_plan_history_view, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpirePlanHistoryViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that failed.
    int id;
    missingId: {
      // layoutProfile is found by ID rather than by casting the root. The root must still be a
      // ConstraintLayout for the cast when the binding is built.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // six children were found.
      return new LayoutExpirePlanHistoryViewBinding((ConstraintLayout) rootView, layoutProfile,
          txvExpireDate, txvPlanExpireDate, txvPlanName, vDiv1, vDiv2);
    }
    // For example, if the first five lookups succeed and v_div2 is absent, id still equals
    // R.id.v_div2, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
