/*
 * Sets a MainScreenFragment's presenter field from a provider held since construction. Each
 * injectMembers call asks the provider for a presenter and passes it to injectPresenter. Code that
 * already has a presenter can call injectPresenter directly and skip the provider.
 */
package com.telbetia.streaming.cast.ui.home.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainScreenFragment_MembersInjector implements MembersInjector<MainScreenFragment> {
  /**
   * Not resolved when stored; get runs only inside injectMembers, once per call.
   */
  private final Provider<MainScreenPresenterInterface<MainScreenView>> presenterProvider;

  public MainScreenFragment_MembersInjector(
      Provider<MainScreenPresenterInterface<MainScreenView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainScreenFragment> create(
      Provider<MainScreenPresenterInterface<MainScreenView>> presenterProvider) {
    return new MainScreenFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainScreenFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainScreenFragment instance,
      MainScreenPresenterInterface<MainScreenView> presenter) {
    // A plain field write, so the fragment's presenter field must be reachable from this package.
    instance.presenter = presenter;
  }
}
