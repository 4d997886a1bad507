/*
 * Binds an episode row's required views, namely delete and download-progress buttons, poster,
 * now-watching label, downloaded-bytes text and title, to typed final fields. Both inflate
 * overloads inflate R.layout.layout_episode_content_view and delegate to bind. bind searches six
 * IDs in order, takes layoutEpisode from the root itself, and throws a NullPointerException naming
 * the first absent ID. Otherwise it constructs the binding through the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.telbetia.streaming.cast.ui.view.DownloadProgressButton;

public final class LayoutEpisodeContentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final DownloadProgressButton btnDownloadProgress;

  @NonNull
  public final ImageView ivPoster;

  /**
   * Same object as the root returned by getRoot. It is assigned without a lookup in bind.
   */
  @NonNull
  public final ConstraintLayout layoutEpisode;

  @NonNull
  public final TextView lblNowWatching;

  @NonNull
  public final TextView txvDownloadedBytes;

  @NonNull
  public final TextView txvVideoTitle;

  private LayoutEpisodeContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull DownloadProgressButton btnDownloadProgress,
      @NonNull ImageView ivPoster, @NonNull ConstraintLayout layoutEpisode,
      @NonNull TextView lblNowWatching, @NonNull TextView txvDownloadedBytes,
      @NonNull TextView txvVideoTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDownloadProgress = btnDownloadProgress;
    this.ivPoster = ivPoster;
    this.layoutEpisode = layoutEpisode;
    this.lblNowWatching = lblNowWatching;
    this.txvDownloadedBytes = txvDownloadedBytes;
    this.txvVideoTitle = txvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEpisodeContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the row is returned detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEpisodeContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment happens through addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_episode_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEpisodeContentViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id keeps the last attempted ID across the break. For example, if btn_download_progress is
    // missing, id is R.id.btn_download_progress and the poster and text lookups never run.
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_download_progress;
      DownloadProgressButton btnDownloadProgress = rootView.findViewById(id);
      if (btnDownloadProgress == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      // No lookup is done here, so id still holds R.id.iv_poster. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast, before the three remaining
      // lookups.
      ConstraintLayout layoutEpisode = (ConstraintLayout) rootView;

      id = R.id.lbl_now_watching;
      TextView lblNowWatching = rootView.findViewById(id);
      if (lblNowWatching == null) {
        break missingId;
      }

      id = R.id.txv_downloaded_bytes;
      TextView txvDownloadedBytes = rootView.findViewById(id);
      if (txvDownloadedBytes == null) {
        break missingId;
      }

      id = R.id.txv_video_title;
      TextView txvVideoTitle = rootView.findViewById(id);
      if (txvVideoTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutEpisode, so both fields refer to one
      // view.
      return new LayoutEpisodeContentViewBinding((ConstraintLayout) rootView, btnDelete,
          btnDownloadProgress, ivPoster, layoutEpisode, lblNowWatching, txvDownloadedBytes,
          txvVideoTitle);
    }
    // The message uses the resource name of id, in package:type/entry form, rather than its raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
