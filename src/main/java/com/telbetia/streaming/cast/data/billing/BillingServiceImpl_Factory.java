/*
 * Dagger factory for BillingServiceImpl: create stores the Application provider, and each get call
 * asks it for the Application and passes it to the one-argument constructor through newInstance,
 * so every call returns a new service.
 */
package com.telbetia.streaming.cast.data.billing;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingServiceImpl_Factory implements Factory<BillingServiceImpl> {
  private final Provider<Application> applicationProvider;

  public BillingServiceImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BillingServiceImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static BillingServiceImpl_Factory create(Provider<Application> applicationProvider) {
    return new BillingServiceImpl_Factory(applicationProvider);
  }

  public static BillingServiceImpl newInstance(Application application) {
    return new BillingServiceImpl(application);
  }
}
