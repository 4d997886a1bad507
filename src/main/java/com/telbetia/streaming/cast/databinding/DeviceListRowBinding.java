/*
 * Binds one row of the device list: a revoke button, three text fields and two guidelines, rooted
 * in a ConstraintLayout. The inflate overloads create the row from its layout and then call bind.
 * bind checks all six children before building the object. Because the fields are final, each
 * inflated row gets its own binding instance.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class DeviceListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRevokeDevice;

  /**
   * Guidelines only position other views and draw nothing, yet bind still requires both of them,
   * so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glVt1;

  @NonNull
  public final Guideline glVt2;

  @NonNull
  public final TextView txvCreatedDate;

  @NonNull
  public final TextView txvDeviceName;

  @NonNull
  public final TextView txvOsVersion;

  private DeviceListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRevokeDevice, @NonNull Guideline glVt1, @NonNull Guideline glVt2,
      @NonNull TextView txvCreatedDate, @NonNull TextView txvDeviceName,
      @NonNull TextView txvOsVersion) {
    this.rootView = rootView;
    this.btnRevokeDevice = btnRevokeDevice;
    this.glVt1 = glVt1;
    this.glVt2 = glVt2;
    this.txvCreatedDate = txvCreatedDate;
    this.txvDeviceName = txvDeviceName;
    this.txvOsVersion = txvOsVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row's own root even when a parent is given; with attachToParent true and parent
    // null, addView is called on null.
    View root = inflater.inflate(R.layout.device_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListRowBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block with id set to the failing lookup replaces six separate throw
    // statements with the single one below.
    missingId: {
      id = R.id.btn_revoke_device;
      Button btnRevokeDevice = rootView.findViewById(id);
      if (btnRevokeDevice == null) {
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

      id = R.id.txv_created_date;
      TextView txvCreatedDate = rootView.findViewById(id);
      if (txvCreatedDate == null) {
        break missingId;
      }

      id = R.id.txv_device_name;
      TextView txvDeviceName = rootView.findViewById(id);
      if (txvDeviceName == null) {
        break missingId;
      }

      id = R.id.txv_os_version;
      TextView txvOsVersion = rootView.findViewById(id);
      if (txvOsVersion == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing view is always reported
      // before a wrong root type could be.
      return new DeviceListRowBinding((ConstraintLayout) rootView, btnRevokeDevice, glVt1, glVt2,
          txvCreatedDate, txvDeviceName, txvOsVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
