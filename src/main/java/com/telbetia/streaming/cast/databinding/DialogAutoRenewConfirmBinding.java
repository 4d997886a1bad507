/*
 * Binds the auto-renew confirmation dialog, whose root is a CardView holding an OK button, a close
 * icon, a poster image and a description. The inflate overloads create this tree and hand it to
 * bind. bind checks each child in order and throws, naming the first one that is missing, before
 * it constructs the object.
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

public final class DialogAutoRenewConfirmBinding implements ViewBinding {
  /**
   * Unlike the activity layouts, this root is a CardView, so getRoot returns that type to callers.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvDescription;

  private DialogAutoRenewConfirmBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull ImageView ivClose, @NonNull ImageView ivPoster, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.ivPoster = ivPoster;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoRenewConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoRenewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach here, so it returns the card itself; attaching, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_auto_renew_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoRenewConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id first, so the exception names whichever of btn_ok, iv_close, iv_poster
    // or tv_description is found missing first.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      // A root that is not a CardView fails this cast, but only after all four children have been
      // found.
      return new DialogAutoRenewConfirmBinding((CardView) rootView, btnOk, ivClose, ivPoster,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
