/*
 * Binds the three buttons of the activity_billing layout to fields, so an activity can attach
 * handlers to them directly. inflate builds the view tree and passes it to bind. bind looks up
 * btn_buy, btn_consume and btn_sync in that order and throws on the first one that is absent.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class ActivityBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnConsume;

  @NonNull
  public final Button btnSync;

  private ActivityBillingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnConsume, @NonNull Button btnSync) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnConsume = btnConsume;
    this.btnSync = btnSync;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is consulted during inflation only for layout params; adding the view is a separate
   * step. A null parent with attachToParent true therefore fails at addView.
   */
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Checks run in id-name order. With both btn_consume and btn_sync missing, the message names
    // btn_consume.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(R.id.btn_buy);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_consume;
      Button btnConsume = rootView.findViewById(R.id.btn_consume);
      if (btnConsume == null) {
        break missingId;
      }

      id = R.id.btn_sync;
      Button btnSync = rootView.findViewById(R.id.btn_sync);
      if (btnSync == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing button is reported
      // before a wrong root type would be.
      return new ActivityBillingBinding((ConstraintLayout) rootView, btnBuy, btnConsume, btnSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
