/*
 * Wraps the welcome screen layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind, and bind
 * can also be called on a tree that already exists. bind resolves each required child once and
 * throws if any is absent, so a returned object always holds non-null references. The fields are
 * final, so the object stays tied to the one tree it was built from.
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
import com.telbetia.streaming.cast.ui.anim.LoadingView;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckDevice;

  @NonNull
  public final Button btnUpdatePlayStore;

  @NonNull
  public final ConstraintLayout clBoarding;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LoadingView loadingWelcome;

  @NonNull
  public final TextView tvAppName;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCheckDevice,
      @NonNull Button btnUpdatePlayStore, @NonNull ConstraintLayout clBoarding,
      @NonNull ImageView ivLogo, @NonNull LoadingView loadingWelcome,
      @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.btnCheckDevice = btnCheckDevice;
    this.btnUpdatePlayStore = btnUpdatePlayStore;
    this.clBoarding = clBoarding;
    this.ivLogo = ivLogo;
    this.loadingWelcome = loadingWelcome;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind needs, instead of
    // parent; parent still supplies layout params, and the addView below does the attaching, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view;
    // with btn_update_play_store absent, the message ends in that view's resource name.
    missingId: {
      id = R.id.btn_check_device;
      Button btnCheckDevice = rootView.findViewById(id);
      if (btnCheckDevice == null) {
        break missingId;
      }

      id = R.id.btn_update_play_store;
      Button btnUpdatePlayStore = rootView.findViewById(id);
      if (btnUpdatePlayStore == null) {
        break missingId;
      }

      // No lookup is made here: the root itself is this layout, and a root of another type throws
      // ClassCastException at this cast.
      ConstraintLayout clBoarding = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.loading_welcome;
      LoadingView loadingWelcome = rootView.findViewById(id);
      if (loadingWelcome == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, btnCheckDevice,
          btnUpdatePlayStore, clBoarding, ivLogo, loadingWelcome, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
