/*
 * Gives typed access to the views of the activity_about_us layout, so an activity can use them
 * without its own lookups. Both inflate overloads lead into bind, which finds each required child
 * under the root by id. It builds the holder only when all of them are present, and otherwise
 * throws an error naming the first id it could not find. The container field is the root view
 * itself, not a child.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvAboutUsTitle;

  @NonNull
  public final TextView txvVersion;

  /**
   * Private, so an instance exists only after bind has found every view; the references then stay
   * fixed for the binding's lifetime.
   */
  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull NestedScrollView nestScroll,
      @NonNull Toolbar toolbar, @NonNull TextView txvAboutUsTitle, @NonNull TextView txvVersion) {
    this.rootView = rootView;
    this.container = container;
    this.nestScroll = nestScroll;
    this.toolbar = toolbar;
    this.txvAboutUsTitle = txvAboutUsTitle;
    this.txvVersion = txvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are resolved against it.
   * Attaching is done here with addView, so parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // container is the root cast to its own type, so container and getRoot return the same
      // object. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nest_scroll;
      NestedScrollView nestScroll = rootView.findViewById(R.id.nest_scroll);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txv_about_us_title;
      TextView txvAboutUsTitle = rootView.findViewById(R.id.txv_about_us_title);
      if (txvAboutUsTitle == null) {
        break missingId;
      }

      id = R.id.txv_version;
      TextView txvVersion = rootView.findViewById(R.id.txv_version);
      if (txvVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, container, nestScroll,
          toolbar, txvAboutUsTitle, txvVersion);
    }
    // Only the first missing view in check order is reported. If toolbar and txv_version were both
    // absent, the message would name toolbar, in the form <package>:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
