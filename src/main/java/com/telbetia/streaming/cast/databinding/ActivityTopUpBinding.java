/*
 * Wraps the activity_top_up layout, exposing nine child views as typed fields: a toolbar, a
 * button, two EditTexts, two TextViews, an ImageView, a nested ConstraintLayout and a Guideline. A
 * binding is created either by inflate followed by bind, or by bind alone on an existing tree.
 * bind finds each child by ID under the root and builds the binding only if none is missing;
 * otherwise it throws with the missing view's resource name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class ActivityTopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final EditText edtAccountNumber;

  @NonNull
  public final EditText edtPinNumber;

  /**
   * Guideline is a ConstraintLayout helper view. It has an ID in the tree, so bind finds and
   * requires it the same way as the visible widgets.
   */
  @NonNull
  public final Guideline glVt1;

  @NonNull
  public final ImageView imgQrScanner;

  /**
   * A ConstraintLayout nested under the root, separate from rootView. It is looked up by ID, not
   * taken from the root.
   */
  @NonNull
  public final ConstraintLayout layoutProfile;

  /**
   * Uses the ID toolbar_top_up, not toolbar, so bind searches for that ID specifically.
   */
  @NonNull
  public final Toolbar toolbarTopUp;

  @NonNull
  public final TextView txvAccountNumber;

  @NonNull
  public final TextView txvPinNumber;

  private ActivityTopUpBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTopUp,
      @NonNull EditText edtAccountNumber, @NonNull EditText edtPinNumber, @NonNull Guideline glVt1,
      @NonNull ImageView imgQrScanner, @NonNull ConstraintLayout layoutProfile,
      @NonNull Toolbar toolbarTopUp, @NonNull TextView txvAccountNumber,
      @NonNull TextView txvPinNumber) {
    this.rootView = rootView;
    this.btnTopUp = btnTopUp;
    this.edtAccountNumber = edtAccountNumber;
    this.edtPinNumber = edtPinNumber;
    this.glVt1 = glVt1;
    this.imgQrScanner = imgQrScanner;
    this.layoutProfile = layoutProfile;
    this.toolbarTopUp = toolbarTopUp;
    this.txvAccountNumber = txvAccountNumber;
    this.txvPinNumber = txvPinNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned and can be cast in bind. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopUpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in an
    // exception naming its ID.
    int id;
    // On failure, the break leaves id at the lookup that failed. If img_qr_scanner were absent,
    // the first four views would be found, id would be R.id.img_qr_scanner, and the last four
    // lookups would never run.
    missingId: {
      id = R.id.btn_top_up;
      Button btnTopUp = rootView.findViewById(id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.edt_account_number;
      EditText edtAccountNumber = rootView.findViewById(id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edt_pin_number;
      EditText edtPinNumber = rootView.findViewById(id);
      if (edtPinNumber == null) {
        break missingId;
      }

      id = R.id.gl_vt_1;
      Guideline glVt1 = rootView.findViewById(id);
      if (glVt1 == null) {
        break missingId;
      }

      id = R.id.img_qr_scanner;
      ImageView imgQrScanner = rootView.findViewById(id);
      if (imgQrScanner == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      ConstraintLayout layoutProfile = rootView.findViewById(id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.toolbar_top_up;
      Toolbar toolbarTopUp = rootView.findViewById(id);
      if (toolbarTopUp == null) {
        break missingId;
      }

      id = R.id.txv_account_number;
      TextView txvAccountNumber = rootView.findViewById(id);
      if (txvAccountNumber == null) {
        break missingId;
      }

      id = R.id.txv_pin_number;
      TextView txvPinNumber = rootView.findViewById(id);
      if (txvPinNumber == null) {
        break missingId;
      }

      // Arguments match the constructor's order. The two EditText and the two TextView parameters
      // sit side by side, so a swap would still compile but bind the wrong views.
      return new ActivityTopUpBinding((ConstraintLayout) rootView, btnTopUp, edtAccountNumber,
          edtPinNumber, glVt1, imgQrScanner, layoutProfile, toolbarTopUp, txvAccountNumber,
          txvPinNumber);
    }
    // Reached only through a break. The resource name of the failed ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
