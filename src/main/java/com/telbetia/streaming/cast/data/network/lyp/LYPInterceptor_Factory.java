/*
 * Dagger factory producing an LYPInterceptor from one LYPHeader provider; every get() asks the
 * provider for a header and constructs a new interceptor through newInstance, which callers can
 * also use directly when they already hold a header.
 */
package com.telbetia.streaming.cast.data.network.lyp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LYPInterceptor_Factory implements Factory<LYPInterceptor> {
  private final Provider<LYPHeader> lypHeaderProvider;

  public LYPInterceptor_Factory(Provider<LYPHeader> lypHeaderProvider) {
    this.lypHeaderProvider = lypHeaderProvider;
  }

  @Override
  public LYPInterceptor get() {
    return newInstance(lypHeaderProvider.get());
  }

  public static LYPInterceptor_Factory create(Provider<LYPHeader> lypHeaderProvider) {
    return new LYPInterceptor_Factory(lypHeaderProvider);
  }

  public static LYPInterceptor newInstance(LYPHeader lypHeader) {
    return new LYPInterceptor(lypHeader);
  }
}
