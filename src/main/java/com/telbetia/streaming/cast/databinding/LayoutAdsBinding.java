/*
 * Binds the native ad layout's required views to typed final fields: headline, body, advertiser,
 * icon, media, price, rating, store, call-to-action and close buttons, a countdown text and the
 * NativeAdView that holds them. Inflation and manual binding both go through bind, which resolves
 * fourteen IDs one after another and treats the root as layoutAds. The first null result aborts
 * with a NullPointerException carrying that ID's resource name. Otherwise the instance is built
 * through the private constructor. Every field is final, so one instance keeps pointing at the
 * same views for its lifetime.
 */
package com.telbetia.streaming.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbetia.streaming.cast.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutAdsBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot. The same object is also published as layoutAds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMediaImage;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final ConstraintLayout adTitleLayout;

  /**
   * A NativeAdView found by ID inside the ConstraintLayout root, not the root itself. Its ad child
   * views are separate fields of this binding.
   */
  @NonNull
  public final NativeAdView adUnit;

  @NonNull
  public final Button btnAdClose;

  @NonNull
  public final ConstraintLayout cvAds;

  /**
   * Identical to the root. bind assigns it without a lookup, so it is always non-null once bind
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutAds;

  @NonNull
  public final TextView txvCountDown;

  private LayoutAdsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull MediaView adMediaImage, @NonNull TextView adPrice,
      @NonNull RatingBar adStars, @NonNull TextView adStore,
      @NonNull ConstraintLayout adTitleLayout, @NonNull NativeAdView adUnit,
      @NonNull Button btnAdClose, @NonNull ConstraintLayout cvAds,
      @NonNull ConstraintLayout layoutAds, @NonNull TextView txvCountDown) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMediaImage = adMediaImage;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adTitleLayout = adTitleLayout;
    this.adUnit = adUnit;
    this.btnAdClose = btnAdClose;
    this.cvAds = cvAds;
    this.layoutAds = layoutAds;
    this.txvCountDown = txvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent supplying only layout parameters. If
    // attachToParent is true, it is then added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The lookups follow alphabetical order of ID name, and each break skips every later lookup.
    // With both ad_price and cv_ads absent, id ends at R.id.ad_price and cv_ads is never searched.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media_image;
      MediaView adMediaImage = rootView.findViewById(id);
      if (adMediaImage == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = rootView.findViewById(id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = rootView.findViewById(id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.ad_title_layout;
      ConstraintLayout adTitleLayout = rootView.findViewById(id);
      if (adTitleLayout == null) {
        break missingId;
      }

      // adUnit is looked up like every other view. If the layout lacks ad_unit, bind fails even
      // when all the ad child views are present.
      id = R.id.ad_unit;
      NativeAdView adUnit = rootView.findViewById(id);
      if (adUnit == null) {
        break missingId;
      }

      id = R.id.btn_ad_close;
      Button btnAdClose = rootView.findViewById(id);
      if (btnAdClose == null) {
        break missingId;
      }

      id = R.id.cv_ads;
      ConstraintLayout cvAds = rootView.findViewById(id);
      if (cvAds == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so id still holds R.id.cv_ads. If the root is not a
      // ConstraintLayout, ClassCastException is thrown here, before txvCountDown is searched.
      ConstraintLayout layoutAds = (ConstraintLayout) rootView;

      id = R.id.txvCountDown;
      TextView txvCountDown = rootView.findViewById(id);
      if (txvCountDown == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups succeed. The root is passed twice, as rootView and
      // as layoutAds.
      return new LayoutAdsBinding((ConstraintLayout) rootView, adAdvertiser, adAppIcon, adBody,
          adCallToAction, adHeadline, adMediaImage, adPrice, adStars, adStore, adTitleLayout,
          adUnit, btnAdClose, cvAds, layoutAds, txvCountDown);
    }
    // id names the failed lookup because each break leaves the block right after id was set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
