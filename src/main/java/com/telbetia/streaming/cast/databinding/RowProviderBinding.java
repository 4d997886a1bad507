/*
 * Inflates or wraps the provider row, whose root is a CardView, and exposes that card together
 * with the poster image inside it. bind makes the single child lookup and throws with the missing
 * view's resource name if it is absent.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class RowProviderBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as the root: bind assigns it from the cast root view, not from an ID lookup.
     */
    @NonNull
    public final CardView cvProvider;

    @NonNull
    public final ImageView imgProviderPoster;

    private RowProviderBinding(@NonNull CardView rootView, @NonNull CardView cvProvider,
                               @NonNull ImageView imgProviderPoster) {
        this.rootView = rootView;
        this.cvProvider = cvProvider;
        this.imgProviderPoster = imgProviderPoster;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowProviderBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the row to parent only on request. A true attachToParent with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.row_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowProviderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Throws ClassCastException if the given root is not a CardView, before any ID lookup
            // happens.
            CardView cvProvider = (CardView) rootView;

            id = R.id.img_provider_poster;
            ImageView imgProviderPoster = (ImageView) rootView.findViewById(id);
            if (imgProviderPoster == null) {
                break missingId;
            }

            return new RowProviderBinding((CardView) rootView, cvProvider, imgProviderPoster);
        }
        // Reached only through the break above, so id here is always R.id.img_provider_poster.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
