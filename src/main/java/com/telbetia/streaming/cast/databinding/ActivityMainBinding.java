/*
 * Gives typed access to the main screen's views. inflate loads R.layout.activity_main and passes
 * the root to bind, which checks three ids and then calls the private constructor. container is
 * not looked up; it is the root itself, so container and getRoot() return the same object. A
 * missing id makes bind throw with that id's resource name.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView botNavView;

  /**
   * Same object as rootView, assigned in bind from a cast of the root rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView botNavView, @NonNull ConstraintLayout container,
      @NonNull FrameLayout containerFrame, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.botNavView = botNavView;
    this.container = container;
    this.containerFrame = containerFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params without attaching, then adds the root only when
   * attachToParent is true; parent must be non-null in that case.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bot_nav_view;
      BottomNavigationView botNavView = rootView.findViewById(id);
      if (botNavView == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never take the missing-id exit; a root of another
      // type throws ClassCastException at this cast instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.container_frame;
      FrameLayout containerFrame = rootView.findViewById(id);
      if (containerFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, botNavView, container,
          containerFrame, toolbar);
    }
    // Only reached after a break, when id holds whichever of bot_nav_view, container_frame or
    // toolbar was found missing first, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
