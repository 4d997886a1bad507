/*
 * Gives typed access to the dialog_uid_mismatch layout: a CardView root holding two buttons, a
 * status image and a message text. The inflate overloads build the view tree and pass it to bind.
 * bind resolves the four children in the order btn_current, btn_wifi, iv_status, txv_message and
 * wraps them together with the root. After construction, the object only holds these references.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class DialogUidMismatchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCurrent;

  @NonNull
  public final Button btnWifi;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView txvMessage;

  private DialogUidMismatchBinding(@NonNull CardView rootView, @NonNull Button btnCurrent,
      @NonNull Button btnWifi, @NonNull ImageView ivStatus, @NonNull TextView txvMessage) {
    this.rootView = rootView;
    this.btnCurrent = btnCurrent;
    this.btnWifi = btnWifi;
    this.ivStatus = ivStatus;
    this.txvMessage = txvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is never attached.
   */
  @NonNull
  public static DialogUidMismatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUidMismatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_uid_mismatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUidMismatchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The checks run in this order, so when several views are absent the exception reports
      // btn_current before btn_wifi, and so on down the list.
      id = R.id.btn_current;
      Button btnCurrent = rootView.findViewById(id);
      if (btnCurrent == null) {
        break missingId;
      }

      id = R.id.btn_wifi;
      Button btnWifi = rootView.findViewById(id);
      if (btnWifi == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.txv_message;
      TextView txvMessage = rootView.findViewById(id);
      if (txvMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other type throws
      // ClassCastException here.
      return new DialogUidMismatchBinding((CardView) rootView, btnCurrent, btnWifi, ivStatus,
          txvMessage);
    }
    // Example: if btn_current exists but btn_wifi does not, the second check breaks out with id
    // still set to R.id.btn_wifi, so the message ends in id/btn_wifi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
