/*
 * Binds the dialog_pkg_purchase_response layout, a CardView root, to an OK button, a status image,
 * a description and a title. bind resolves btn_ok, iv_status, tv_description and tv_title one
 * after another and throws a NullPointerException naming the first one that is missing. Both
 * inflate overloads return the result of bind.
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

public final class DialogPkgPurchaseResponseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private DialogPkgPurchaseResponseBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull ImageView ivStatus, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivStatus = ivStatus;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The return type is narrowed, so callers get the CardView without casting the ViewBinding
    // root.
    return rootView;
  }

  @NonNull
  public static DialogPkgPurchaseResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkgPurchaseResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false; parent only lends layout params, and the add follows in the next
    // step when it is asked for.
    View root = inflater.inflate(R.layout.dialog_pkg_purchase_response, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkgPurchaseResponseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_status;
      // ivStatus and the two text views are typed lookups; a view of the wrong class under one of
      // these ids throws ClassCastException instead of taking the break.
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPkgPurchaseResponseBinding((CardView) rootView, btnOk, ivStatus,
          tvDescription, tvTitle);
    }
    // For example, a layout lacking tv_title passes the first three checks and leaves id at
    // R.id.tv_title, so the message ends in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
