/*
 * Supplies LoadingDialog objects to Dagger: get() reads a Context from the stored provider and
 * passes it to the LoadingDialog constructor.
 */
package com.telbetia.streaming.cast.ui.dialog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingDialog_Factory implements Factory<LoadingDialog> {
  private final Provider<Context> contextProvider;

  public LoadingDialog_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadingDialog get() {
    return newInstance(contextProvider.get());
  }

  public static LoadingDialog_Factory create(Provider<Context> contextProvider) {
    return new LoadingDialog_Factory(contextProvider);
  }

  /**
   * This static builder can be used without a provider, and get() routes through it, so both paths
   * construct the dialog the same way.
   */
  public static LoadingDialog newInstance(Context context) {
    return new LoadingDialog(context);
  }
}
