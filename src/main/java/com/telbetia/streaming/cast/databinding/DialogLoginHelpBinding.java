/*
 * Binds the dialog_login_help layout, a ConstraintLayout root, to typed fields for its call
 * button, logo image, toolbar and eight text views. inflate creates the view tree and hands it to
 * bind. bind checks the eleven child ids in a fixed order and stops at the first one that is
 * absent, so callers get either a fully populated binding or a NullPointerException. The binding
 * holds view references only and keeps no other state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class DialogLoginHelpBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPhCall;

  @NonNull
  public final ImageView ivMcLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvHelp;

  @NonNull
  public final TextView txvNeedHelp;

  @NonNull
  public final TextView txvOr;

  @NonNull
  public final TextView txvParagraph1;

  @NonNull
  public final TextView txvParagraph2;

  @NonNull
  public final TextView txvParagraph3;

  @NonNull
  public final TextView txvSecondOr;

  @NonNull
  public final TextView txvService;

  private DialogLoginHelpBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPhCall,
      @NonNull ImageView ivMcLogo, @NonNull Toolbar toolbar, @NonNull TextView txvHelp,
      @NonNull TextView txvNeedHelp, @NonNull TextView txvOr, @NonNull TextView txvParagraph1,
      @NonNull TextView txvParagraph2, @NonNull TextView txvParagraph3,
      @NonNull TextView txvSecondOr, @NonNull TextView txvService) {
    this.rootView = rootView;
    this.btnPhCall = btnPhCall;
    this.ivMcLogo = ivMcLogo;
    this.toolbar = toolbar;
    this.txvHelp = txvHelp;
    this.txvNeedHelp = txvNeedHelp;
    this.txvOr = txvOr;
    this.txvParagraph1 = txvParagraph1;
    this.txvParagraph2 = txvParagraph2;
    this.txvParagraph3 = txvParagraph3;
    this.txvSecondOr = txvSecondOr;
    this.txvService = txvService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving the add to the next step.
    View root = inflater.inflate(R.layout.dialog_login_help, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginHelpBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.btn_ph_call;
      // findViewById searches rootView and all its descendants; if the view found is not a Button,
      // the assignment throws ClassCastException.
      Button btnPhCall = rootView.findViewById(id);
      if (btnPhCall == null) {
        // Because the checks run in this order, the message names the earliest missing view when
        // several are missing; for example, with btn_ph_call present and both toolbar and txv_help
        // absent, id is R.id.toolbar at the break.
        break missingId;
      }

      id = R.id.iv_mc_logo;
      ImageView ivMcLogo = rootView.findViewById(id);
      if (ivMcLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txv_help;
      TextView txvHelp = rootView.findViewById(id);
      if (txvHelp == null) {
        break missingId;
      }

      id = R.id.txv_need_help;
      TextView txvNeedHelp = rootView.findViewById(id);
      if (txvNeedHelp == null) {
        break missingId;
      }

      id = R.id.txv_or;
      TextView txvOr = rootView.findViewById(id);
      if (txvOr == null) {
        break missingId;
      }

      id = R.id.txv_paragraph1;
      TextView txvParagraph1 = rootView.findViewById(id);
      if (txvParagraph1 == null) {
        break missingId;
      }

      id = R.id.txv_paragraph2;
      TextView txvParagraph2 = rootView.findViewById(id);
      if (txvParagraph2 == null) {
        break missingId;
      }

      id = R.id.txv_paragraph3;
      TextView txvParagraph3 = rootView.findViewById(id);
      if (txvParagraph3 == null) {
        break missingId;
      }

      id = R.id.txv_second_or;
      TextView txvSecondOr = rootView.findViewById(id);
      if (txvSecondOr == null) {
        break missingId;
      }

      id = R.id.txv_service;
      TextView txvService = rootView.findViewById(id);
      if (txvService == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogLoginHelpBinding((ConstraintLayout) rootView, btnPhCall, ivMcLogo, toolbar,
          txvHelp, txvNeedHelp, txvOr, txvParagraph1, txvParagraph2, txvParagraph3, txvSecondOr,
          txvService);
    }
    // getResourceName yields the full name in the form package:id/entry, so the example above
    // reports package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
