/*
 * Dagger factory that builds a FlowPreferenceInterface from an Android Context and a String
 * supplied by a separate provider. Each get() reads both providers and constructs a new instance
 * through newInstance; create only stores the providers.
 */
package com.telbetia.streaming.cast.data.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowPreferenceInterface_Factory implements Factory<FlowPreferenceInterface> {
  private final Provider<Context> contextProvider;

  private final Provider<String> preNameProvider;

  public FlowPreferenceInterface_Factory(Provider<Context> contextProvider,
      Provider<String> preNameProvider) {
    this.contextProvider = contextProvider;
    this.preNameProvider = preNameProvider;
  }

  @Override
  public FlowPreferenceInterface get() {
    // The String comes from its own provider, so the two values are resolved separately on each
    // call.
    return newInstance(contextProvider.get(), preNameProvider.get());
  }

  public static FlowPreferenceInterface_Factory create(Provider<Context> contextProvider,
      Provider<String> preNameProvider) {
    return new FlowPreferenceInterface_Factory(contextProvider, preNameProvider);
  }

  public static FlowPreferenceInterface newInstance(Context context, String preName) {
    return new FlowPreferenceInterface(context, preName);
  }
}
