/*
 * Binds a small category section, made of a "more" button, a horizontal placeholder list and a
 * category title, to typed final fields. inflate creates R.layout.layout_categorized_view and
 * passes it to bind. bind resolves the three IDs in order and throws a NullPointerException naming
 * the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.mindorks.placeholderview.PlaceHolderView;

public final class LayoutCategorizedViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to ConstraintLayout only after all three lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContentMore;

  @NonNull
  public final PlaceHolderView phlHorizontalListingHolder;

  @NonNull
  public final TextView txvVodCategory;

  private LayoutCategorizedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContentMore, @NonNull PlaceHolderView phlHorizontalListingHolder,
      @NonNull TextView txvVodCategory) {
    this.rootView = rootView;
    this.btnContentMore = btnContentMore;
    this.phlHorizontalListingHolder = phlHorizontalListingHolder;
    this.txvVodCategory = txvVodCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategorizedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategorizedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root, not the parent. A null parent together
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_categorized_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategorizedViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The checks run from btn_content_more to txv_vod_category. If only the title view is absent,
    // id is R.id.txv_vod_category when the break exits the block.
    missingId: {
      id = R.id.btn_content_more;
      Button btnContentMore = rootView.findViewById(id);
      if (btnContentMore == null) {
        break missingId;
      }

      id = R.id.phl_horizontal_listing_holder;
      PlaceHolderView phlHorizontalListingHolder = rootView.findViewById(id);
      if (phlHorizontalListingHolder == null) {
        break missingId;
      }

      id = R.id.txv_vod_category;
      TextView txvVodCategory = rootView.findViewById(id);
      if (txvVodCategory == null) {
        break missingId;
      }

      // Reaching here means all three views were found; a non-ConstraintLayout root still fails at
      // this cast.
      return new LayoutCategorizedViewBinding((ConstraintLayout) rootView, btnContentMore,
          phlHorizontalListingHolder, txvVodCategory);
    }
    // getResourceName turns id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
