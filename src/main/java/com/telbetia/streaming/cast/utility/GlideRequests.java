/*
 * Extends Glide's RequestManager so that the builders it hands out are GlideRequest objects and
 * its default options are stored as GlideOptions. Within this class, as is the only method that
 * constructs a GlideRequest. Typed entry points such as asBitmap, load and download call the base
 * class and cast the result. Those casts hold only while the base class creates its builders
 * through as. setRequestOptions converts plain RequestOptions into GlideOptions before storing
 * them.
 */
package com.telbetia.streaming.cast.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * A {@link RequestManager} that hands out {@link GlideRequest} builders and stores its default
 * options as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(
      @NonNull Glide glide,
      @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode,
      @NonNull Context context) {
    // The lifecycle lets the base class pause, resume and clear this manager's requests along with
    // its host.
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @Override
  @CheckResult
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Passes this manager and its context, so every request started here is tracked under this
    // manager's lifecycle.
    return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  public GlideRequest<Bitmap> asBitmap() {
    // This cast, like the ones below, is unchecked for the type argument and checked only against
    // GlideRequest at runtime. It would throw ClassCastException if the base class returned a
    // builder not made by as.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @NonNull
  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    // Merges the given options into the current defaults. The method is synchronized on this
    // manager, so concurrent changes to the defaults are serialized.
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  @NonNull
  @Override
  public synchronized GlideRequests setDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    // Replaces the current defaults outright instead of merging them, under the same lock.
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  @NonNull
  @Override
  public GlideRequests addDefaultRequestListener(
      @NonNull RequestListener<Object> requestListener) {
    // The listener is called for every request from this manager, in addition to any listeners set
    // on a single request.
    return (GlideRequests) super.addDefaultRequestListener(requestListener);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    // Each load overload starts a Drawable request, so call asBitmap, asGif or asFile first when
    // another result type is wanted.
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> downloadOnly() {
    // Returns a File request with no model set, so load must be called on it next.
    return (GlideRequest<File>) super.downloadOnly();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> download(@Nullable Object model) {
    // Like downloadOnly, but with the model already set.
    return (GlideRequest<File>) super.download(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // An object that is already a GlideOptions is stored as given. Anything else, such as a plain
    // RequestOptions carrying centerCrop, has its settings applied onto a new GlideOptions first.
    if (toSet instanceof GlideOptions)  {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
