/*
 * Binds the dialog_subscribe_channel layout, a CardView root, to a buy button, a close image, a
 * poster image and a description text. bind resolves btn_buy, btn_close, iv_poster and
 * tv_description in order and throws a NullPointerException naming the first absent id, so callers
 * never see a half-filled binding.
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

public final class DialogSubscribeChannelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnBuy;

  /**
   * Typed as ImageView; the view under R.id.btn_close must be an ImageView or a subclass, or its
   * lookup throws ClassCastException.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvDescription;

  private DialogSubscribeChannelBinding(@NonNull CardView rootView, @NonNull Button btnBuy,
      @NonNull ImageView btnClose, @NonNull ImageView ivPoster, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.ivPoster = ivPoster;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step; parent here only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_subscribe_channel, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeChannelBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        // A null here ends binding before iv_poster and tv_description are looked up.
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the layout root is another type.
      return new DialogSubscribeChannelBinding((CardView) rootView, btnBuy, btnClose, ivPoster,
          tvDescription);
    }
    // For example, with tv_description absent, id is R.id.tv_description and the message ends in
    // :id/tv_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
