/*
 * Wraps the activity_register layout so callers reach its thirty-four named child views as typed,
 * non-null fields instead of repeated lookups. Control enters through inflate, which builds the
 * view tree from the layout resource and then calls bind, or through bind directly when a tree
 * already exists. bind finds every child by ID under the given root and calls the private
 * constructor only after all of them were found, so a binding never holds a missing view. getRoot
 * hands back the top view for callers that need the whole tree. All fields are final, so a binding
 * stays tied to one view tree.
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
import com.telbetia.streaming.cast.ui.component.ComponentOtpView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Implements ViewBinding by returning the layout's top ConstraintLayout from getRoot. The class is
 * final and its constructor private, so the static factories are the only way to obtain an
 * instance.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot. bind fills it by casting
   * the view it was given, so that view must itself be the ConstraintLayout at the layout's top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmPassword;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnRegisterEmail;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final MaterialCheckBox cbAgreeTermsAndPolicy;

  /**
   * ComponentOtpView is a project view type; bind looks it up and requires it exactly like the
   * platform widgets, and does no setup on it.
   */
  @NonNull
  public final ComponentOtpView compOtp;

  @NonNull
  public final EditText edtConfirmNewPassword;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtRegisterEmail;

  @NonNull
  public final EditText edtRegisterPassword;

  @NonNull
  public final EditText edtResetEmail;

  @NonNull
  public final TextView lblConfirmNewPassword;

  @NonNull
  public final TextView lblConfirmPassword;

  @NonNull
  public final TextView lblCreateNewPassword;

  @NonNull
  public final TextView lblCreatePassword;

  @NonNull
  public final TextView lblEmailAddress;

  @NonNull
  public final TextView lblEmailAddressForgotPassword;

  @NonNull
  public final TextView lblEnterOtp;

  @NonNull
  public final TextView lblPhoneNo;

  /**
   * lytPhoneRegister and the four view* layouts are inner ConstraintLayouts, distinct from
   * rootView. They are found under the root by ID, not cast from it.
   */
  @NonNull
  public final ConstraintLayout lytPhoneRegister;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgreeTermsAndPolicy;

  @NonNull
  public final TextView txvAlert;

  @NonNull
  public final TextView txvDuration;

  @NonNull
  public final TextView txvReceiverEmail;

  @NonNull
  public final TextView txvSingUpWithEmail;

  @NonNull
  public final TextView txvSingUpWithPhone;

  @NonNull
  public final ConstraintLayout viewRegisterEmail;

  @NonNull
  public final ConstraintLayout viewResetPassword;

  @NonNull
  public final ConstraintLayout viewSetNewPassword;

  @NonNull
  public final ConstraintLayout viewVerifyOtp;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmPassword, @NonNull Button btnNext, @NonNull Button btnRegisterEmail,
      @NonNull Button btnResend, @NonNull Button btnResetPassword,
      @NonNull MaterialCheckBox cbAgreeTermsAndPolicy, @NonNull ComponentOtpView compOtp,
      @NonNull EditText edtConfirmNewPassword, @NonNull EditText edtConfirmPassword,
      @NonNull EditText edtNewPassword, @NonNull EditText edtPhone,
      @NonNull EditText edtRegisterEmail, @NonNull EditText edtRegisterPassword,
      @NonNull EditText edtResetEmail, @NonNull TextView lblConfirmNewPassword,
      @NonNull TextView lblConfirmPassword, @NonNull TextView lblCreateNewPassword,
      @NonNull TextView lblCreatePassword, @NonNull TextView lblEmailAddress,
      @NonNull TextView lblEmailAddressForgotPassword, @NonNull TextView lblEnterOtp,
      @NonNull TextView lblPhoneNo, @NonNull ConstraintLayout lytPhoneRegister,
      @NonNull Toolbar toolbar, @NonNull TextView tvAgreeTermsAndPolicy, @NonNull TextView txvAlert,
      @NonNull TextView txvDuration, @NonNull TextView txvReceiverEmail,
      @NonNull TextView txvSingUpWithEmail, @NonNull TextView txvSingUpWithPhone,
      @NonNull ConstraintLayout viewRegisterEmail, @NonNull ConstraintLayout viewResetPassword,
      @NonNull ConstraintLayout viewSetNewPassword, @NonNull ConstraintLayout viewVerifyOtp) {
    this.rootView = rootView;
    this.btnConfirmPassword = btnConfirmPassword;
    this.btnNext = btnNext;
    this.btnRegisterEmail = btnRegisterEmail;
    this.btnResend = btnResend;
    this.btnResetPassword = btnResetPassword;
    this.cbAgreeTermsAndPolicy = cbAgreeTermsAndPolicy;
    this.compOtp = compOtp;
    this.edtConfirmNewPassword = edtConfirmNewPassword;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtPhone = edtPhone;
    this.edtRegisterEmail = edtRegisterEmail;
    this.edtRegisterPassword = edtRegisterPassword;
    this.edtResetEmail = edtResetEmail;
    this.lblConfirmNewPassword = lblConfirmNewPassword;
    this.lblConfirmPassword = lblConfirmPassword;
    this.lblCreateNewPassword = lblCreateNewPassword;
    this.lblCreatePassword = lblCreatePassword;
    this.lblEmailAddress = lblEmailAddress;
    this.lblEmailAddressForgotPassword = lblEmailAddressForgotPassword;
    this.lblEnterOtp = lblEnterOtp;
    this.lblPhoneNo = lblPhoneNo;
    this.lytPhoneRegister = lytPhoneRegister;
    this.toolbar = toolbar;
    this.tvAgreeTermsAndPolicy = tvAgreeTermsAndPolicy;
    this.txvAlert = txvAlert;
    this.txvDuration = txvDuration;
    this.txvReceiverEmail = txvReceiverEmail;
    this.txvSingUpWithEmail = txvSingUpWithEmail;
    this.txvSingUpWithPhone = txvSingUpWithPhone;
    this.viewRegisterEmail = viewRegisterEmail;
    this.viewResetPassword = viewResetPassword;
    this.viewSetNewPassword = viewSetNewPassword;
    this.viewVerifyOtp = viewVerifyOtp;
  }

  /**
   * Returns the stored root on every call; no lookup or inflation happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With a null parent, LayoutInflater has no container to create the
   * root's layout params from, and nothing is attached.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false even when attachToParent is true, so LayoutInflater returns
    // the layout root itself rather than the parent. bind needs that root because it casts it to
    // ConstraintLayout. The parent is still passed so the root's layout attributes are read
    // against it.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups start from root and search downward, so having been added to a parent does not
    // change which views are found.
    return bind(root);
  }

  /**
   * Works on any existing tree whose top is this layout's ConstraintLayout, for example one
   * inflated elsewhere. Each ID is searched through rootView and its descendants, so a matching
   * view anywhere below the root is accepted.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in an
    // exception naming its ID.
    int id;
    // Labeled block: a break jumps past the return straight to the throw, leaving id holding the
    // ID that was not found. For example, if btn_resend is absent, btnConfirmPassword, btnNext and
    // btnRegisterEmail are found, id becomes R.id.btn_resend, its lookup yields null, and the
    // break skips the thirty remaining lookups.
    missingId: {
      // id is assigned before each lookup, never after, so on a break it always names the lookup
      // that failed.
      id = R.id.btn_confirm_password;
      Button btnConfirmPassword = rootView.findViewById(id);
      if (btnConfirmPassword == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_register_email;
      Button btnRegisterEmail = rootView.findViewById(id);
      if (btnRegisterEmail == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      Button btnResend = rootView.findViewById(id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btn_reset_password;
      Button btnResetPassword = rootView.findViewById(id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.cb_agree_terms_and_policy;
      MaterialCheckBox cbAgreeTermsAndPolicy = rootView.findViewById(id);
      if (cbAgreeTermsAndPolicy == null) {
        break missingId;
      }

      id = R.id.comp_otp;
      ComponentOtpView compOtp = rootView.findViewById(id);
      if (compOtp == null) {
        break missingId;
      }

      id = R.id.edt_confirm_new_password;
      EditText edtConfirmNewPassword = rootView.findViewById(id);
      if (edtConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      EditText edtConfirmPassword = rootView.findViewById(id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      EditText edtNewPassword = rootView.findViewById(id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_register_email;
      EditText edtRegisterEmail = rootView.findViewById(id);
      if (edtRegisterEmail == null) {
        break missingId;
      }

      id = R.id.edt_register_password;
      EditText edtRegisterPassword = rootView.findViewById(id);
      if (edtRegisterPassword == null) {
        break missingId;
      }

      id = R.id.edt_reset_email;
      EditText edtResetEmail = rootView.findViewById(id);
      if (edtResetEmail == null) {
        break missingId;
      }

      id = R.id.lbl_confirm_new_password;
      TextView lblConfirmNewPassword = rootView.findViewById(id);
      if (lblConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.lbl_confirm_password;
      TextView lblConfirmPassword = rootView.findViewById(id);
      if (lblConfirmPassword == null) {
        break missingId;
      }

      id = R.id.lbl_create_new_password;
      TextView lblCreateNewPassword = rootView.findViewById(id);
      if (lblCreateNewPassword == null) {
        break missingId;
      }

      id = R.id.lbl_create_password;
      TextView lblCreatePassword = rootView.findViewById(id);
      if (lblCreatePassword == null) {
        break missingId;
      }

      id = R.id.lbl_email_address;
      TextView lblEmailAddress = rootView.findViewById(id);
      if (lblEmailAddress == null) {
        break missingId;
      }

      id = R.id.lbl_email_address_forgot_password;
      TextView lblEmailAddressForgotPassword = rootView.findViewById(id);
      if (lblEmailAddressForgotPassword == null) {
        break missingId;
      }

      id = R.id.lbl_enter_otp;
      TextView lblEnterOtp = rootView.findViewById(id);
      if (lblEnterOtp == null) {
        break missingId;
      }

      id = R.id.lbl_phone_no;
      TextView lblPhoneNo = rootView.findViewById(id);
      if (lblPhoneNo == null) {
        break missingId;
      }

      id = R.id.lyt_phone_register;
      ConstraintLayout lytPhoneRegister = rootView.findViewById(id);
      if (lytPhoneRegister == null) {
        break missingId;
      }

      // R.id.toolbar is the same ID the search-results and web-view bindings look up. Here it is
      // resolved only within this root, and findViewById returns the first match in the tree if
      // the ID occurs more than once.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agree_terms_and_policy;
      TextView tvAgreeTermsAndPolicy = rootView.findViewById(id);
      if (tvAgreeTermsAndPolicy == null) {
        break missingId;
      }

      id = R.id.txv_alert;
      TextView txvAlert = rootView.findViewById(id);
      if (txvAlert == null) {
        break missingId;
      }

      id = R.id.txv_duration;
      TextView txvDuration = rootView.findViewById(id);
      if (txvDuration == null) {
        break missingId;
      }

      id = R.id.txv_receiver_email;
      TextView txvReceiverEmail = rootView.findViewById(id);
      if (txvReceiverEmail == null) {
        break missingId;
      }

      id = R.id.txv_sing_up_with_email;
      TextView txvSingUpWithEmail = rootView.findViewById(id);
      if (txvSingUpWithEmail == null) {
        break missingId;
      }

      id = R.id.txv_sing_up_with_phone;
      TextView txvSingUpWithPhone = rootView.findViewById(id);
      if (txvSingUpWithPhone == null) {
        break missingId;
      }

      id = R.id.view_register_email;
      ConstraintLayout viewRegisterEmail = rootView.findViewById(id);
      if (viewRegisterEmail == null) {
        break missingId;
      }

      id = R.id.view_reset_password;
      ConstraintLayout viewResetPassword = rootView.findViewById(id);
      if (viewResetPassword == null) {
        break missingId;
      }

      id = R.id.view_set_new_password;
      ConstraintLayout viewSetNewPassword = rootView.findViewById(id);
      if (viewSetNewPassword == null) {
        break missingId;
      }

      id = R.id.view_verify_otp;
      ConstraintLayout viewVerifyOtp = rootView.findViewById(id);
      if (viewVerifyOtp == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a ConstraintLayout. Any other root type fails
      // here with ClassCastException, even though every child was found. The arguments follow the
      // constructor's parameter order exactly.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnConfirmPassword, btnNext,
          btnRegisterEmail, btnResend, btnResetPassword, cbAgreeTermsAndPolicy, compOtp,
          edtConfirmNewPassword, edtConfirmPassword, edtNewPassword, edtPhone, edtRegisterEmail,
          edtRegisterPassword, edtResetEmail, lblConfirmNewPassword, lblConfirmPassword,
          lblCreateNewPassword, lblCreatePassword, lblEmailAddress, lblEmailAddressForgotPassword,
          lblEnterOtp, lblPhoneNo, lytPhoneRegister, toolbar, tvAgreeTermsAndPolicy, txvAlert,
          txvDuration, txvReceiverEmail, txvSingUpWithEmail, txvSingUpWithPhone, viewRegisterEmail,
          viewResetPassword, viewSetNewPassword, viewVerifyOtp);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:id/entry, for example ending in id/btn_resend, so the message tells which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need not declare it. A
    // missing view ends in this throw, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
