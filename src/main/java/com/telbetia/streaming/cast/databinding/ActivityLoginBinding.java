/*
 * Wraps the login screen's inflated view tree in an object holding typed references to sixteen
 * child views plus the ConstraintLayout root. Callers use either inflate overload, which inflates
 * R.layout.activity_login and hands the root to bind. bind resolves each id once with findViewById
 * and passes the results to the private constructor, so every public field is set once and is
 * non-null afterwards. If any id is absent, bind throws instead of returning a partial object, and
 * the message names the first missing id in lookup order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts its argument to ConstraintLayout only after all lookups
   * pass, so a layout with another root type fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgRegister;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUid;

  @NonNull
  public final Guideline glVt1;

  @NonNull
  public final Guideline glVt2;

  @NonNull
  public final Guideline glVt3;

  @NonNull
  public final ImageView ivEng;

  @NonNull
  public final ImageView ivMmUni;

  @NonNull
  public final ImageView ivMmZgy;

  @NonNull
  public final TextView txvChooseLanguage;

  @NonNull
  public final TextView txvForgotPassword;

  @NonNull
  public final TextView txvLoginHelp;

  @NonNull
  public final TextView txvLoginWithGuest;

  @NonNull
  public final TextView txvSignUp;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * relies on bind having rejected nulls.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgRegister,
      @NonNull Button btnLogin, @NonNull View divider, @NonNull EditText edtPassword,
      @NonNull EditText edtUid, @NonNull Guideline glVt1, @NonNull Guideline glVt2,
      @NonNull Guideline glVt3, @NonNull ImageView ivEng, @NonNull ImageView ivMmUni,
      @NonNull ImageView ivMmZgy, @NonNull TextView txvChooseLanguage,
      @NonNull TextView txvForgotPassword, @NonNull TextView txvLoginHelp,
      @NonNull TextView txvLoginWithGuest, @NonNull TextView txvSignUp) {
    this.rootView = rootView;
    this.bgRegister = bgRegister;
    this.btnLogin = btnLogin;
    this.divider = divider;
    this.edtPassword = edtPassword;
    this.edtUid = edtUid;
    this.glVt1 = glVt1;
    this.glVt2 = glVt2;
    this.glVt3 = glVt3;
    this.ivEng = ivEng;
    this.ivMmUni = ivMmUni;
    this.ivMmZgy = ivMmZgy;
    this.txvChooseLanguage = txvChooseLanguage;
    this.txvForgotPassword = txvForgotPassword;
    this.txvLoginHelp = txvLoginHelp;
    this.txvLoginWithGuest = txvLoginWithGuest;
    this.txvSignUp = txvSignUp;
  }

  /**
   * Returns the view that was passed to bind; the binding holds no view state beyond these
   * references.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root's layout_*
   * attributes have no parent to resolve against and the caller must add the view somewhere
   * itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but always with attachToRoot false, then adds the
   * root itself only when attachToParent is true; in that case parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching separately keeps root pointing at the inflated layout rather than at parent, which
    // is the view bind must search.
    return bind(root);
  }

  /**
   * Every lookup below must return non-null; findViewById also matches rootView itself, so an id
   * on the root counts as found.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing: with both
      // bg_register and txv_sign_up absent, only bg_register is named, because the block exits at
      // the first null.
      id = R.id.bg_register;
      ImageView bgRegister = rootView.findViewById(id);
      if (bgRegister == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_uid;
      EditText edtUid = rootView.findViewById(id);
      if (edtUid == null) {
        break missingId;
      }

      id = R.id.gl_vt_1;
      Guideline glVt1 = rootView.findViewById(id);
      if (glVt1 == null) {
        break missingId;
      }

      id = R.id.gl_vt_2;
      Guideline glVt2 = rootView.findViewById(id);
      if (glVt2 == null) {
        break missingId;
      }

      id = R.id.gl_vt_3;
      Guideline glVt3 = rootView.findViewById(id);
      if (glVt3 == null) {
        break missingId;
      }

      id = R.id.iv_eng;
      ImageView ivEng = rootView.findViewById(id);
      if (ivEng == null) {
        break missingId;
      }

      id = R.id.iv_mm_uni;
      ImageView ivMmUni = rootView.findViewById(id);
      if (ivMmUni == null) {
        break missingId;
      }

      id = R.id.iv_mm_zgy;
      ImageView ivMmZgy = rootView.findViewById(id);
      if (ivMmZgy == null) {
        break missingId;
      }

      id = R.id.txv_choose_language;
      TextView txvChooseLanguage = rootView.findViewById(id);
      if (txvChooseLanguage == null) {
        break missingId;
      }

      id = R.id.txv_forgot_password;
      TextView txvForgotPassword = rootView.findViewById(id);
      if (txvForgotPassword == null) {
        break missingId;
      }

      id = R.id.txv_login_help;
      TextView txvLoginHelp = rootView.findViewById(id);
      if (txvLoginHelp == null) {
        break missingId;
      }

      id = R.id.txv_login_with_guest;
      TextView txvLoginWithGuest = rootView.findViewById(id);
      if (txvLoginWithGuest == null) {
        break missingId;
      }

      id = R.id.txv_sign_up;
      TextView txvSignUp = rootView.findViewById(id);
      if (txvSignUp == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bgRegister, btnLogin, divider,
          edtPassword, edtUid, glVt1, glVt2, glVt3, ivEng, ivMmUni, ivMmZgy, txvChooseLanguage,
          txvForgotPassword, txvLoginHelp, txvLoginWithGuest, txvSignUp);
    }
    // Example: if edt_password is absent, the block exits after the fourth lookup with id equal to
    // R.id.edt_password, and getResourceName turns it into a name in package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
