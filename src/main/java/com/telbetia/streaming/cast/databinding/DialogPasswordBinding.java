/*
 * Binds the dialog_password layout, a CardView root, to its OK button, password input field, close
 * image and message text. bind looks up btn_ok, edt_password_revoke, iv_close and txv_message in
 * that order. It throws a NullPointerException with the resource name of the first missing id, so
 * every public field of a returned binding is non-null.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class DialogPasswordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Stored as EditText, so the view under edt_password_revoke must be an EditText or a subclass.
   */
  @NonNull
  public final EditText edtPasswordRevoke;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView txvMessage;

  private DialogPasswordBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull EditText edtPasswordRevoke, @NonNull ImageView ivClose, @NonNull TextView txvMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtPasswordRevoke = edtPasswordRevoke;
    this.ivClose = ivClose;
    this.txvMessage = txvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent, when given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_password, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_password_revoke;
      EditText edtPasswordRevoke = rootView.findViewById(id);
      if (edtPasswordRevoke == null) {
        // Breaking here skips the remaining lookups and the constructor; id still holds
        // R.id.edt_password_revoke for the message.
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.txv_message;
      TextView txvMessage = rootView.findViewById(id);
      if (txvMessage == null) {
        break missingId;
      }

      // The cast requires the dialog_password root to be a CardView.
      return new DialogPasswordBinding((CardView) rootView, btnOk, edtPasswordRevoke, ivClose,
          txvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
