/*
 * Supplies FcmDialog objects to Dagger by reading a Context from the stored provider and handing
 * it to the FcmDialog constructor.
 */
package com.telbetia.streaming.cast.ui.dialog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmDialog_Factory implements Factory<FcmDialog> {
  private final Provider<Context> contextProvider;

  public FcmDialog_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FcmDialog get() {
    // The Context is fetched on each call, and a new dialog is built each time, so callers never
    // share one instance through this factory.
    return newInstance(contextProvider.get());
  }

  public static FcmDialog_Factory create(Provider<Context> contextProvider) {
    return new FcmDialog_Factory(contextProvider);
  }

  public static FcmDialog newInstance(Context context) {
    return new FcmDialog(context);
  }
}
