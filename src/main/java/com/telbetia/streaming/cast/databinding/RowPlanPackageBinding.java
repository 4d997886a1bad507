/*
 * Inflates or wraps the plan-package row layout and keeps direct references to its buy button,
 * poster card and image, auto-renew switch and two text views. Both inflate overloads end in bind,
 * which looks up each child by ID once. If a child is absent, bind fails at once with that view's
 * resource name, so callers can use the public fields without further lookups.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;

public final class RowPlanPackageBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot. It is the same object as the constraint field,
     * because bind fills constraint from the cast root rather than from a child lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBuy;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final CardView cvPoster;

    @NonNull
    public final ImageView ivPoster;

    @NonNull
    public final Switch switchAutoRenew;

    @NonNull
    public final TextView tvAutoRenewMoreInfo;

    @NonNull
    public final TextView txvRenew;

    private RowPlanPackageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy,
                                  @NonNull ConstraintLayout constraint, @NonNull CardView cvPoster, @NonNull ImageView ivPoster,
                                  @NonNull Switch switchAutoRenew, @NonNull TextView tvAutoRenewMoreInfo,
                                  @NonNull TextView txvRenew) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.constraint = constraint;
        this.cvPoster = cvPoster;
        this.ivPoster = ivPoster;
        this.switchAutoRenew = switchAutoRenew;
        this.tvAutoRenewMoreInfo = tvAutoRenewMoreInfo;
        this.txvRenew = txvRenew;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowPlanPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPlanPackageBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches by hand afterwards, so the value passed to bind is
        // the inflated row and not the parent. If attachToParent is true while parent is null,
        // parent.addView throws NullPointerException.
        View root = inflater.inflate(R.layout.row_plan_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPlanPackageBinding bind(@NonNull View rootView) {
        // Holds the ID of the most recent lookup, so that when the block is left early the message
        // below names exactly the view that was not found.
        int id;
        // Each break leaves this block and falls through to the throw; the return inside the block
        // runs only when every lookup has succeeded.
        missingId: {
            id = R.id.btn_buy;
            Button btnBuy = (Button) rootView.findViewById(id);
            if (btnBuy == null) {
                break missingId;
            }

            // Casts the root instead of searching for it, so bind throws ClassCastException when
            // given a view that is not a ConstraintLayout.
            ConstraintLayout constraint = (ConstraintLayout) rootView;

            id = R.id.cv_poster;
            CardView cvPoster = (CardView) rootView.findViewById(id);
            if (cvPoster == null) {
                break missingId;
            }

            id = R.id.iv_poster;
            ImageView ivPoster = (ImageView) rootView.findViewById(id);
            if (ivPoster == null) {
                break missingId;
            }

            id = R.id.switch_auto_renew;
            Switch switchAutoRenew = (Switch) rootView.findViewById(id);
            if (switchAutoRenew == null) {
                break missingId;
            }

            id = R.id.tv_auto_renew_more_info;
            TextView tvAutoRenewMoreInfo = (TextView) rootView.findViewById(id);
            if (tvAutoRenewMoreInfo == null) {
                break missingId;
            }

            id = R.id.txv_renew;
            TextView txvRenew = (TextView) rootView.findViewById(id);
            if (txvRenew == null) {
                break missingId;
            }

            return new RowPlanPackageBinding((ConstraintLayout) rootView, btnBuy, constraint, cvPoster,
                    ivPoster, switchAutoRenew, tvAutoRenewMoreInfo, txvRenew);
        }
        // Example: if btn_buy is absent, id still equals R.id.btn_buy, and the message reads
        // "Missing required view with ID: " followed by that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
