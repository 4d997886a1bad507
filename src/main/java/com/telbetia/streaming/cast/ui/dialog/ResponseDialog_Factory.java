/*
 * Supplies ResponseDialog objects to Dagger, building each one from a Context read out of the
 * stored provider at call time.
 */
package com.telbetia.streaming.cast.ui.dialog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponseDialog_Factory implements Factory<ResponseDialog> {
  private final Provider<Context> contextProvider;

  public ResponseDialog_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResponseDialog get() {
    // Nothing is cached here, so two get() calls give two separate ResponseDialog objects, each
    // with whatever Context the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static ResponseDialog_Factory create(Provider<Context> contextProvider) {
    return new ResponseDialog_Factory(contextProvider);
  }

  public static ResponseDialog newInstance(Context context) {
    return new ResponseDialog(context);
  }
}
