/*
 * Exposes the toolbar, the old, new and confirm password EditTexts, their three labels and the
 * change button of the activity_change_psw layout as typed fields. inflate turns the layout into a
 * view tree and passes it to bind. bind resolves the eight children by id in a fixed order and
 * calls the private constructor only when all are found, so every field is non-null once a binding
 * exists. A missing child stops bind with a NullPointerException that names its id.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class ActivityChangePswBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtOldPassword;

  @NonNull
  public final TextView lblConfirmPassword;

  @NonNull
  public final TextView lblNewPassword;

  @NonNull
  public final TextView lblOldPassword;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The argument order must match the call in bind. Three EditTexts and three TextViews share
   * types, so swapping two of them would still compile but would bind the wrong view to a field.
   */
  private ActivityChangePswBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnChange,
      @NonNull EditText edtConfirmPassword, @NonNull EditText edtNewPassword,
      @NonNull EditText edtOldPassword, @NonNull TextView lblConfirmPassword,
      @NonNull TextView lblNewPassword, @NonNull TextView lblOldPassword,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
    this.lblConfirmPassword = lblConfirmPassword;
    this.lblNewPassword = lblNewPassword;
    this.lblOldPassword = lblOldPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-based layout params and stays detached;
   * the caller must place getRoot() into a hierarchy.
   */
  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePswBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Lookups run in id-name order, which decides which id is reported when several are absent.
    // Without both edt_old_password and toolbar, the message names edt_old_password.
    missingId: {
      id = R.id.btn_change;
      Button btnChange = rootView.findViewById(R.id.btn_change);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      EditText edtConfirmPassword = rootView.findViewById(R.id.edt_confirm_password);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      EditText edtNewPassword = rootView.findViewById(R.id.edt_new_password);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_old_password;
      EditText edtOldPassword = rootView.findViewById(R.id.edt_old_password);
      if (edtOldPassword == null) {
        break missingId;
      }

      id = R.id.lbl_confirm_password;
      TextView lblConfirmPassword = rootView.findViewById(R.id.lbl_confirm_password);
      if (lblConfirmPassword == null) {
        break missingId;
      }

      id = R.id.lbl_new_password;
      TextView lblNewPassword = rootView.findViewById(R.id.lbl_new_password);
      if (lblNewPassword == null) {
        break missingId;
      }

      id = R.id.lbl_old_password;
      TextView lblOldPassword = rootView.findViewById(R.id.lbl_old_password);
      if (lblOldPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast last, after every child lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityChangePswBinding((ConstraintLayout) rootView, btnChange, edtConfirmPassword,
          edtNewPassword, edtOldPassword, lblConfirmPassword, lblNewPassword, lblOldPassword,
          toolbar);
    }
    // getResourceName turns the int id into its full name, such as <package>:id/lbl_new_password,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
