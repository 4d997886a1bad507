/*
 * Binds the row_content_view layout: a CardView root with a delete ImageButton, a poster ImageView
 * and three TextViews. inflate builds the tree and hands it to bind. bind looks up the children by
 * ID in a fixed order and also exposes the root itself as layoutContentView. It throws a
 * NullPointerException that names the first ID it cannot find.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class RowContentViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton igbDel;

  @NonNull
  public final ImageView ivPoster;

  /**
   * This is the same object as rootView, because bind takes it from the root cast and not from a
   * lookup.
   */
  @NonNull
  public final CardView layoutContentView;

  @NonNull
  public final TextView txvDownloadedBytes;

  @NonNull
  public final TextView txvProgress;

  @NonNull
  public final TextView txvVideoTitle;

  private RowContentViewBinding(@NonNull CardView rootView, @NonNull ImageButton igbDel,
      @NonNull ImageView ivPoster, @NonNull CardView layoutContentView,
      @NonNull TextView txvDownloadedBytes, @NonNull TextView txvProgress,
      @NonNull TextView txvVideoTitle) {
    this.rootView = rootView;
    this.igbDel = igbDel;
    this.ivPoster = ivPoster;
    this.layoutContentView = layoutContentView;
    this.txvDownloadedBytes = txvDownloadedBytes;
    this.txvProgress = txvProgress;
    this.txvVideoTitle = txvVideoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, while parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.row_content_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContentViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.igb_del;
      ImageButton igbDel = rootView.findViewById(id);
      if (igbDel == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      // This cast sits between lookups and throws ClassCastException at once if the root is not a
      // CardView. No ID is checked for it.
      CardView layoutContentView = (CardView) rootView;

      id = R.id.txv_downloaded_bytes;
      TextView txvDownloadedBytes = rootView.findViewById(id);
      if (txvDownloadedBytes == null) {
        break missingId;
      }

      id = R.id.txv_progress;
      TextView txvProgress = rootView.findViewById(id);
      if (txvProgress == null) {
        break missingId;
      }

      id = R.id.txv_video_title;
      TextView txvVideoTitle = rootView.findViewById(id);
      if (txvVideoTitle == null) {
        break missingId;
      }

      return new RowContentViewBinding((CardView) rootView, igbDel, ivPoster, layoutContentView,
          txvDownloadedBytes, txvProgress, txvVideoTitle);
    }
    // For example, if igb_del, iv_poster and txv_downloaded_bytes are found but txv_progress is
    // not, id is R.id.txv_progress and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
