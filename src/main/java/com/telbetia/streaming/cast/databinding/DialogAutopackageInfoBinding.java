/*
 * Binds the auto-package dialog, a CardView with two purchase buttons, a poster, a close icon and
 * a description. The inflate overloads create the tree and call bind, which validates all five
 * children before building the object. If one is missing, bind throws and names the first one
 * absent, so callers never receive partly filled fields.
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

public final class DialogAutopackageInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnBuyPackage;

  @NonNull
  public final Button btnBuyWithAutorenew;

  /**
   * Found under img_poster, not iv_poster as in the confirmation dialog, so layouts that share
   * view names still need their own ids matched here.
   */
  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDescription;

  private DialogAutopackageInfoBinding(@NonNull CardView rootView, @NonNull Button btnBuyPackage,
      @NonNull Button btnBuyWithAutorenew, @NonNull ImageView imgPoster, @NonNull ImageView ivClose,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnBuyPackage = btnBuyPackage;
    this.btnBuyWithAutorenew = btnBuyWithAutorenew;
    this.imgPoster = imgPoster;
    this.ivClose = ivClose;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutopackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutopackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the card itself is returned; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_autopackage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutopackageInfoBinding bind(@NonNull View rootView) {
    int id;
    // With btn_buy_with_autorenew absent, the break happens while id holds that view's id, so the
    // message names it even if the later views are also missing.
    missingId: {
      id = R.id.btn_buy_package;
      Button btnBuyPackage = rootView.findViewById(id);
      if (btnBuyPackage == null) {
        break missingId;
      }

      id = R.id.btn_buy_with_autorenew;
      Button btnBuyWithAutorenew = rootView.findViewById(id);
      if (btnBuyWithAutorenew == null) {
        break missingId;
      }

      id = R.id.img_poster;
      ImageView imgPoster = rootView.findViewById(id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when every check has passed; the root must also be a CardView, or this cast
      // throws.
      return new DialogAutopackageInfoBinding((CardView) rootView, btnBuyPackage,
          btnBuyWithAutorenew, imgPoster, ivClose, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
