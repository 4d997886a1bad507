/*
 * Yields a MainPresenterInterface<MainView> by fetching a MainPresenter from presenterProvider and
 * routing it through the ActivityModule method with the matching name. Building the factory with
 * create or the constructor only stores the two references. All the work happens in get, which
 * delegates to the static helper so the null check lives in one place.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.home.MainPresenter;
import com.telbetia.streaming.cast.ui.home.MainPresenterInterface;
import com.telbetia.streaming.cast.ui.home.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory
    implements Factory<MainPresenterInterface<MainView>> {
  private final ActivityModule module;

  /**
   * Read once per get; the factory holds no presenter of its own between calls.
   */
  private final Provider<MainPresenter<MainView>> presenterProvider;

  public ActivityModule_ProvideMainPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module,
      Provider<MainPresenter<MainView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainPresenterInterface<MainView> get() {
    return provideMainPresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideMainPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module,
      Provider<MainPresenter<MainView>> presenterProvider) {
    return new ActivityModule_ProvideMainPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds a presenter, and applies the
   * same rule: a null from the module throws NullPointerException.
   */
  public static MainPresenterInterface<MainView> provideMainPresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance,
      MainPresenter<MainView> presenter) {
    return Preconditions.checkNotNull(instance.provideMainPresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
