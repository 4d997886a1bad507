/*
 * Binds the layout_message_history_view layout to an ImageView and a TextView beneath a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind finds the image first, then
 * the text, and builds the binding only if both are present. Otherwise it throws a
 * NullPointerException that names the missing ID.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class LayoutMessageHistoryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNotiMessage;

  @NonNull
  public final TextView txvNotiMessage;

  private LayoutMessageHistoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNotiMessage, @NonNull TextView txvNotiMessage) {
    this.rootView = rootView;
    this.imgNotiMessage = imgNotiMessage;
    this.txvNotiMessage = txvNotiMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is the layout root, which bind
    // needs. Attaching happens only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.layout_message_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageHistoryViewBinding bind(@NonNull View rootView) {
    // Keeps the last requested ID so the failure message can report it.
    int id;
    missingId: {
      id = R.id.img_noti_message;
      ImageView imgNotiMessage = rootView.findViewById(id);
      if (imgNotiMessage == null) {
        break missingId;
      }

      id = R.id.txv_noti_message;
      TextView txvNotiMessage = rootView.findViewById(id);
      if (txvNotiMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutMessageHistoryViewBinding((ConstraintLayout) rootView, imgNotiMessage,
          txvNotiMessage);
    }
    // For example, if img_noti_message exists but txv_noti_message does not, id is
    // R.id.txv_noti_message when this runs, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
