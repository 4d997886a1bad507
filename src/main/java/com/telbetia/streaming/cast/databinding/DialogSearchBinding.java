/*
 * Binds the dialog_search layout, a ConstraintLayout root, to back and search image buttons, two
 * chip groups, a generic container view, a query field, three label texts, an
 * InfinitePlaceHolderView and a clear text. bind looks up these eleven ids in a fixed order and
 * stops at the first missing one with a NullPointerException naming it; otherwise every field is
 * non-null. inflate only creates the tree and delegates to bind, attaching the tree to a parent
 * only when asked.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.google.android.material.chip.ChipGroup;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

public final class DialogSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ChipGroup cgCategories;

  @NonNull
  public final ChipGroup cgChannels;

  /**
   * Typed as plain View, so any view class under R.id.container satisfies the lookup.
   */
  @NonNull
  public final View container;

  @NonNull
  public final EditText edtSearchQuery;

  @NonNull
  public final TextView lblCategory;

  @NonNull
  public final TextView lblChannels;

  @NonNull
  public final TextView lblRecentSearch;

  /**
   * Comes from the placeholderview library; the lookup needs the view under phl_search_history to
   * be that class or a subclass.
   */
  @NonNull
  public final InfinitePlaceHolderView phlSearchHistory;

  @NonNull
  public final TextView txvClear;

  private DialogSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnSearch, @NonNull ChipGroup cgCategories,
      @NonNull ChipGroup cgChannels, @NonNull View container, @NonNull EditText edtSearchQuery,
      @NonNull TextView lblCategory, @NonNull TextView lblChannels,
      @NonNull TextView lblRecentSearch, @NonNull InfinitePlaceHolderView phlSearchHistory,
      @NonNull TextView txvClear) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.cgCategories = cgCategories;
    this.cgChannels = cgChannels;
    this.container = container;
    this.edtSearchQuery = edtSearchQuery;
    this.lblCategory = lblCategory;
    this.lblChannels = lblChannels;
    this.lblRecentSearch = lblRecentSearch;
    this.phlSearchHistory = phlSearchHistory;
    this.txvClear = txvClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was given to bind, not a copy, cast to ConstraintLayout when the
    // binding was constructed.
    return rootView;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, only supplies layout params here, since attach is passed as false.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        // Breaking out of missingId jumps past the return to the error path, and the later ids are
        // never looked up.
        break missingId;
      }

      id = R.id.btn_search;
      ImageButton btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cg_categories;
      ChipGroup cgCategories = rootView.findViewById(id);
      if (cgCategories == null) {
        break missingId;
      }

      id = R.id.cg_channels;
      ChipGroup cgChannels = rootView.findViewById(id);
      if (cgChannels == null) {
        break missingId;
      }

      id = R.id.container;
      // A non-null result under this id always passes, whatever its view class.
      View container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edt_search_query;
      EditText edtSearchQuery = rootView.findViewById(id);
      if (edtSearchQuery == null) {
        break missingId;
      }

      id = R.id.lbl_category;
      TextView lblCategory = rootView.findViewById(id);
      if (lblCategory == null) {
        break missingId;
      }

      id = R.id.lbl_channels;
      TextView lblChannels = rootView.findViewById(id);
      if (lblChannels == null) {
        break missingId;
      }

      id = R.id.lbl_recent_search;
      TextView lblRecentSearch = rootView.findViewById(id);
      if (lblRecentSearch == null) {
        break missingId;
      }

      id = R.id.phl_search_history;
      // A view of another class under this id throws ClassCastException on assignment instead of
      // taking the break.
      InfinitePlaceHolderView phlSearchHistory = rootView.findViewById(id);
      if (phlSearchHistory == null) {
        break missingId;
      }

      id = R.id.txv_clear;
      TextView txvClear = rootView.findViewById(id);
      if (txvClear == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found views; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogSearchBinding((ConstraintLayout) rootView, btnBack, btnSearch, cgCategories,
          cgChannels, container, edtSearchQuery, lblCategory, lblChannels, lblRecentSearch,
          phlSearchHistory, txvClear);
    }
    // For instance, with lbl_channels missing, id was last set to R.id.lbl_channels, so the
    // message ends in :id/lbl_channels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
