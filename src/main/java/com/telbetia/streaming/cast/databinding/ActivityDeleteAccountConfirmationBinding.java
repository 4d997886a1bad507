/*
 * Binds the activity_delete_account_confirmation layout: a toolbar, a password field, a delete
 * button, four text views and a nested ConstraintLayout section. inflate builds the view tree and
 * passes it to bind. bind resolves the eight children by id in a fixed order and calls the private
 * constructor only when all are found. A missing child makes bind throw a NullPointerException
 * naming its id, so a binding that exists never holds a null field.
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

public final class ActivityDeleteAccountConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final EditText edtPassword;

  /**
   * A ConstraintLayout found by id beneath the root. Unlike getRoot it is a child view, so the two
   * are different objects.
   */
  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final Toolbar toolbarDeleteAccount;

  @NonNull
  public final TextView txvConfirmAccount;

  @NonNull
  public final TextView txvMessage;

  @NonNull
  public final TextView txvUserId;

  @NonNull
  public final TextView txvUserIdValue;

  /**
   * Four TextView arguments sit next to each other. Swapping two would compile but show text in
   * the wrong view, so the order must match the call in bind.
   */
  private ActivityDeleteAccountConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteButton, @NonNull EditText edtPassword,
      @NonNull ConstraintLayout layoutProfile, @NonNull Toolbar toolbarDeleteAccount,
      @NonNull TextView txvConfirmAccount, @NonNull TextView txvMessage,
      @NonNull TextView txvUserId, @NonNull TextView txvUserIdValue) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.edtPassword = edtPassword;
    this.layoutProfile = layoutProfile;
    this.toolbarDeleteAccount = toolbarDeleteAccount;
    this.txvConfirmAccount = txvConfirmAccount;
    this.txvMessage = txvMessage;
    this.txvUserId = txvUserId;
    this.txvUserIdValue = txvUserIdValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout params at inflation; attaching goes through
   * addView. With attachToParent true, parent must be non-null.
   */
  @NonNull
  public static ActivityDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_account_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountConfirmationBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run in id-name order, starting with the camel-case deleteButton. Without both
      // edt_password and txv_message, the message names edt_password.
      id = R.id.deleteButton;
      Button deleteButton = rootView.findViewById(R.id.deleteButton);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = rootView.findViewById(R.id.edt_password);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      // The declared ConstraintLayout type decides the cast. An entry with this id of another
      // class fails with ClassCastException, not the missing-view error.
      ConstraintLayout layoutProfile = rootView.findViewById(R.id.layout_profile);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.toolbar_delete_account;
      Toolbar toolbarDeleteAccount = rootView.findViewById(R.id.toolbar_delete_account);
      if (toolbarDeleteAccount == null) {
        break missingId;
      }

      id = R.id.txv_confirm_account;
      TextView txvConfirmAccount = rootView.findViewById(R.id.txv_confirm_account);
      if (txvConfirmAccount == null) {
        break missingId;
      }

      id = R.id.txv_message;
      TextView txvMessage = rootView.findViewById(R.id.txv_message);
      if (txvMessage == null) {
        break missingId;
      }

      id = R.id.txv_user_id;
      TextView txvUserId = rootView.findViewById(R.id.txv_user_id);
      if (txvUserId == null) {
        break missingId;
      }

      id = R.id.txv_user_id_value;
      TextView txvUserIdValue = rootView.findViewById(R.id.txv_user_id_value);
      if (txvUserIdValue == null) {
        break missingId;
      }

      // The root is cast after all eight lookups, so a root that is not a ConstraintLayout is only
      // detected once every child is present.
      return new ActivityDeleteAccountConfirmationBinding((ConstraintLayout) rootView, deleteButton,
          edtPassword, layoutProfile, toolbarDeleteAccount, txvConfirmAccount, txvMessage, txvUserId,
          txvUserIdValue);
    }
    // The full resource name, such as <package>:id/txv_user_id_value, makes the failing id
    // readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
