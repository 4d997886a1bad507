/*
 * Turns a ProviderPresenter into the ProviderPresenterInterface<ProviderView> that consumers ask
 * for, by taking the presenter from presenterProvider and passing it to the ActivityModule method
 * of the same name. The static create and the constructor are equivalent ways to build the
 * factory. get performs the lookup and delegates to the static helper, which adds the non-null
 * check.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.home.provider.ProviderPresenter;
import com.telbetia.streaming.cast.ui.home.provider.ProviderPresenterInterface;
import com.telbetia.streaming.cast.ui.home.provider.ProviderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProviderPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory
    implements Factory<ProviderPresenterInterface<ProviderView>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete ProviderPresenter; its own scoping decides whether successive get calls
   * see the same object.
   */
  private final Provider<ProviderPresenter<ProviderView>> presenterProvider;

  public ActivityModule_ProvideProviderPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module,
      Provider<ProviderPresenter<ProviderView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProviderPresenterInterface<ProviderView> get() {
    return provideProviderPresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideProviderPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module,
      Provider<ProviderPresenter<ProviderView>> presenterProvider) {
    return new ActivityModule_ProvideProviderPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  public static ProviderPresenterInterface<ProviderView> provideProviderPresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance,
      ProviderPresenter<ProviderView> presenter) {
    // If the module returns null, NullPointerException is thrown with the given text and nothing
    // is returned.
    return Preconditions.checkNotNull(instance.provideProviderPresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
