/*
 * Binds the notification screen's layout to typed fields. Either inflate overload loads
 * R.layout.activity_notification, and bind resolves eight child ids under the root before passing
 * them, with the root, to the private constructor. The fields include a NestedScrollView, an
 * InfinitePlaceHolderView, a RelativeLayout, an ImageView and TextViews; the binding only holds
 * these references and sets nothing on them. Lookups run in a fixed order, and the first id that
 * resolves to null stops binding with a NullPointerException naming it.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMessage;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final NestedScrollView nestScroll;

  /**
   * The view with id phl_message_history must be an InfinitePlaceHolderView or a subclass; the
   * assignment in bind casts the lookup result, so a mismatch surfaces there as
   * ClassCastException.
   */
  @NonNull
  public final InfinitePlaceHolderView phlMessageHistory;

  @NonNull
  public final RelativeLayout rlMessageNotFound;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvNoMessage;

  @NonNull
  public final TextView txvWatchLaterGuide;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMessage, @NonNull ImageView imgMessage,
      @NonNull NestedScrollView nestScroll,
      @NonNull InfinitePlaceHolderView phlMessageHistory,
      @NonNull RelativeLayout rlMessageNotFound, @NonNull Toolbar toolbar,
      @NonNull TextView txvNoMessage, @NonNull TextView txvWatchLaterGuide) {
    this.rootView = rootView;
    this.constraintMessage = constraintMessage;
    this.imgMessage = imgMessage;
    this.nestScroll = nestScroll;
    this.phlMessageHistory = phlMessageHistory;
    this.rlMessageNotFound = rlMessageNotFound;
    this.toolbar = toolbar;
    this.txvNoMessage = txvNoMessage;
    this.txvWatchLaterGuide = txvWatchLaterGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater apply the root's layout params, while attaching through
   * addView rather than attachToRoot makes sure bind receives the inflated root and not parent.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.constraint_message;
      ConstraintLayout constraintMessage = rootView.findViewById(id);
      if (constraintMessage == null) {
        break missingId;
      }

      id = R.id.img_message;
      ImageView imgMessage = rootView.findViewById(id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.nest_scroll;
      NestedScrollView nestScroll = rootView.findViewById(id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.phl_message_history;
      InfinitePlaceHolderView phlMessageHistory = rootView.findViewById(id);
      if (phlMessageHistory == null) {
        break missingId;
      }

      id = R.id.rl_message_not_found;
      RelativeLayout rlMessageNotFound = rootView.findViewById(id);
      if (rlMessageNotFound == null) {
        break missingId;
      }

      // Uses the shared id name R.id.toolbar; findViewById returns the first match in the subtree,
      // so if another view with that id came earlier in the search, that view would be bound
      // instead.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txv_no_message;
      TextView txvNoMessage = rootView.findViewById(id);
      if (txvNoMessage == null) {
        break missingId;
      }

      id = R.id.txv_watch_later_guide;
      TextView txvWatchLaterGuide = rootView.findViewById(id);
      if (txvWatchLaterGuide == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast to ConstraintLayout here,
      // so a wrong root type fails with ClassCastException even when every id is present.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, constraintMessage,
          imgMessage, nestScroll, phlMessageHistory, rlMessageNotFound, toolbar, txvNoMessage,
          txvWatchLaterGuide);
    }
    // Example: if txv_no_message is absent, id equals R.id.txv_no_message here, and the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
