/*
 * Sets a ProviderFragment's presenter field from a stored provider. injectMembers fetches one
 * presenter per call and passes it to injectPresenter. Callers that already hold a presenter can
 * call the static injectPresenter without creating a provider.
 */
package com.telbetia.streaming.cast.ui.home.provider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProviderFragment_MembersInjector implements MembersInjector<ProviderFragment> {
  private final Provider<ProviderPresenterInterface<ProviderView>> presenterProvider;

  public ProviderFragment_MembersInjector(
      Provider<ProviderPresenterInterface<ProviderView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProviderFragment> create(
      Provider<ProviderPresenterInterface<ProviderView>> presenterProvider) {
    return new ProviderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProviderFragment instance) {
    // If the provider throws, the exception reaches the caller and the field keeps its earlier
    // value.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProviderFragment instance,
      ProviderPresenterInterface<ProviderView> presenter) {
    // Direct assignment, so the field must be visible within this package.
    instance.presenter = presenter;
  }
}
