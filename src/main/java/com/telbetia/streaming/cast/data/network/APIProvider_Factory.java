/*
 * Dagger factory that builds an APIProvider from a LYPHeader and a LYPServiceV2. get() pulls one
 * value from each provider on every call and passes them to newInstance, which calls the
 * constructor, so each get() makes a new APIProvider; create only stores the two providers.
 */
package com.telbetia.streaming.cast.data.network;

import com.telbetia.streaming.cast.data.network.lyp.LYPHeader;
import com.telbetia.streaming.cast.data.network.lyp.LYPServiceV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APIProvider_Factory implements Factory<APIProvider> {
  private final Provider<LYPHeader> lypHeaderProvider;

  private final Provider<LYPServiceV2> lypServiceV2Provider;

  public APIProvider_Factory(Provider<LYPHeader> lypHeaderProvider,
      Provider<LYPServiceV2> lypServiceV2Provider) {
    this.lypHeaderProvider = lypHeaderProvider;
    this.lypServiceV2Provider = lypServiceV2Provider;
  }

  @Override
  public APIProvider get() {
    // Header first, service second, matching the APIProvider constructor order.
    return newInstance(lypHeaderProvider.get(), lypServiceV2Provider.get());
  }

  public static APIProvider_Factory create(Provider<LYPHeader> lypHeaderProvider,
      Provider<LYPServiceV2> lypServiceV2Provider) {
    return new APIProvider_Factory(lypHeaderProvider, lypServiceV2Provider);
  }

  public static APIProvider newInstance(LYPHeader lypHeader, LYPServiceV2 lypServiceV2) {
    return new APIProvider(lypHeader, lypServiceV2);
  }
}
