/*
 * Gives typed access to the activity_device layout's logo image, its InfinitePlaceHolderView list
 * and a text view. inflate builds the view tree and passes it to bind. bind checks the three
 * children by id in a fixed order and throws a NullPointerException naming the first absent one.
 * Only when all three are found does the private constructor store them, so every field of a built
 * binding is non-null.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMcLogo;

  /**
   * Shares the id phl_content_listing_view with the content listing layout. bind searches only
   * under this binding's root, so the lookup finds this layout's view.
   */
  @NonNull
  public final InfinitePlaceHolderView phlContentListingView;

  @NonNull
  public final TextView txvBoarding;

  private ActivityDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMcLogo,
      @NonNull InfinitePlaceHolderView phlContentListingView, @NonNull TextView txvBoarding) {
    this.rootView = rootView;
    this.ivMcLogo = ivMcLogo;
    this.phlContentListingView = phlContentListingView;
    this.txvBoarding = txvBoarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to resolve the root's layout params during inflation, and attaching is
   * done with addView. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Checks run in id-name order: the logo, then the list, then the text view. If the list and
    // txv_boarding were both missing, the message would name phl_content_listing_view.
    missingId: {
      id = R.id.iv_mc_logo;
      ImageView ivMcLogo = rootView.findViewById(R.id.iv_mc_logo);
      if (ivMcLogo == null) {
        break missingId;
      }

      id = R.id.phl_content_listing_view;
      InfinitePlaceHolderView phlContentListingView = rootView.findViewById(R.id.phl_content_listing_view);
      if (phlContentListingView == null) {
        break missingId;
      }

      id = R.id.txv_boarding;
      TextView txvBoarding = rootView.findViewById(R.id.txv_boarding);
      if (txvBoarding == null) {
        break missingId;
      }

      // The root is cast after all lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view error.
      return new ActivityDeviceBinding((ConstraintLayout) rootView, ivMcLogo,
          phlContentListingView, txvBoarding);
    }
    // getResourceName turns the int id into a name such as <package>:id/iv_mc_logo for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
