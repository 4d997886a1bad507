/*
 * Binds a dialog layout with a title, a description, a poster and an OK button, all placed in a
 * ConstraintLayout root. The inflate overloads create the tree and call bind. bind looks up the
 * four children in order and also exposes the root as instructionsView. If a child is missing, it
 * throws and names that child's resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class DialogFcmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * The same object as rootView, because bind assigns it by casting the root rather than looking
   * it up by id.
   */
  @NonNull
  public final ConstraintLayout instructionsView;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private DialogFcmBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull ConstraintLayout instructionsView, @NonNull ImageView ivPoster,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.instructionsView = instructionsView;
    this.ivPoster = ivPoster;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root instead of parent; attaching, when requested, uses addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fcm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFcmBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the single throw below can name whichever view was
    // missing first.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // This cast comes right after btn_ok is found, so a root of another type throws
      // ClassCastException before the poster and text views are checked.
      ConstraintLayout instructionsView = (ConstraintLayout) rootView;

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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFcmBinding((ConstraintLayout) rootView, btnOk, instructionsView, ivPoster,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
