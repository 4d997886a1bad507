/*
 * Binds the row_content_view_landscape layout: a CardView root with a poster ImageView, a title
 * TextView and a WatchedProgressView. inflate builds the tree and calls bind. bind exposes the
 * root as layoutContentViewLandscape, finds the three children by ID, and throws a
 * NullPointerException that names the first missing ID.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.telbetia.streaming.cast.ui.view.WatchedProgressView;

public final class RowContentViewLandscapeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPoster;

  /**
   * This is the same object as rootView, because it is taken from the root cast and not from an ID
   * lookup.
   */
  @NonNull
  public final CardView layoutContentViewLandscape;

  @NonNull
  public final TextView txvVideoTitle;

  @NonNull
  public final WatchedProgressView viewWatchedProgress;

  private RowContentViewLandscapeBinding(@NonNull CardView rootView, @NonNull ImageView ivPoster,
      @NonNull CardView layoutContentViewLandscape, @NonNull TextView txvVideoTitle,
      @NonNull WatchedProgressView viewWatchedProgress) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.layoutContentViewLandscape = layoutContentViewLandscape;
    this.txvVideoTitle = txvVideoTitle;
    this.viewWatchedProgress = viewWatchedProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContentViewLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContentViewLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root that bind needs, and parent
    // only contributes layout parameters.
    View root = inflater.inflate(R.layout.row_content_view_landscape, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContentViewLandscapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_poster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView. This happens before the later
      // lookups run.
      CardView layoutContentViewLandscape = (CardView) rootView;

      id = R.id.txv_video_title;
      TextView txvVideoTitle = rootView.findViewById(id);
      if (txvVideoTitle == null) {
        break missingId;
      }

      id = R.id.view_watched_progress;
      // The generic findViewById result is assigned to WatchedProgressView, so a view with this ID
      // but of another type throws ClassCastException rather than breaking.
      WatchedProgressView viewWatchedProgress = rootView.findViewById(id);
      if (viewWatchedProgress == null) {
        break missingId;
      }

      return new RowContentViewLandscapeBinding((CardView) rootView, ivPoster,
          layoutContentViewLandscape, txvVideoTitle, viewWatchedProgress);
    }
    // For example, if view_watched_progress is absent, id still holds R.id.view_watched_progress
    // and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
