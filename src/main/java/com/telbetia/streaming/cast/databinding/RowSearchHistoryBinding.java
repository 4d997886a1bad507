/*
 * Binds the search-history row, whose layout is a single TextView that serves as both root and
 * content. There are no child lookups, so the only failures are a null root or a root of the wrong
 * type.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class RowSearchHistoryBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView txvContent;

    private RowSearchHistoryBinding(@NonNull TextView rootView, @NonNull TextView txvContent) {
        this.rootView = rootView;
        this.txvContent = txvContent;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent only on request; a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.row_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSearchHistoryBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the content view, so a root that is not a TextView throws
        // ClassCastException here.
        TextView txvContent = (TextView) rootView;

        return new RowSearchHistoryBinding((TextView) rootView, txvContent);
    }
}
