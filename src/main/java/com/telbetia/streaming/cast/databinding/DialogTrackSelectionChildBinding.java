/*
 * Binds the dialog_track_selection_child layout, a NestedScrollView wrapping a single
 * TrackSelectionView, so callers get that view without calling findViewById. inflate builds the
 * view tree and forwards it to bind, which checks the one required child and throws, naming its
 * id, when that child is absent.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.telbetia.streaming.cast.ui.view.TrackSelectionView;

public final class DialogTrackSelectionChildBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TrackSelectionView myTrackSelectionView;

  private DialogTrackSelectionChildBinding(@NonNull NestedScrollView rootView,
      @NonNull TrackSelectionView myTrackSelectionView) {
    this.rootView = rootView;
    this.myTrackSelectionView = myTrackSelectionView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrackSelectionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. When attachToParent is true, the root
   * is added to parent afterwards, which requires parent to be non-null.
   */
  @NonNull
  public static DialogTrackSelectionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_track_selection_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a view tree already inflated from this layout, and searches it for
   * my_track_selection_view.
   */
  @NonNull
  public static DialogTrackSelectionChildBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.my_track_selection_view;
      TrackSelectionView myTrackSelectionView = rootView.findViewById(id);
      if (myTrackSelectionView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, which getRoot then returns
      // with that exact type.
      return new DialogTrackSelectionChildBinding((NestedScrollView) rootView, myTrackSelectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
