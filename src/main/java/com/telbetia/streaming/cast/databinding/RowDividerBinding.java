/*
 * Binds the row_divider layout, which has no child views to expose, so the binding only keeps the
 * root View. inflate builds the tree, and bind checks it is non-null before wrapping it.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class RowDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The root is the only state, so getRoot() is the only access this binding gives.
   */
  private RowDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the divider view is returned rather than parent, so the binding
    // wraps the right view.
    View root = inflater.inflate(R.layout.row_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDividerBinding bind(@NonNull View rootView) {
    // This explicit check is the only guard against a null root, because no lookup or cast happens
    // before construction.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowDividerBinding(rootView);
  }
}
