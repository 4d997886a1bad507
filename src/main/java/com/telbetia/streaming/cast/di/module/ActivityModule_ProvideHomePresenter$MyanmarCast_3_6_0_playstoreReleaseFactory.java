/*
 * Gives Dagger a MainScreenPresenterInterface by passing the MainScreenPresenter from a provider
 * into ActivityModule. get and the static method share that one null-checked call.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.home.main.MainScreenPresenter;
import com.telbetia.streaming.cast.ui.home.main.MainScreenPresenterInterface;
import com.telbetia.streaming.cast.ui.home.main.MainScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHomePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<MainScreenPresenterInterface<MainScreenView>> {
  private final ActivityModule module;

  /**
   * This provider yields the concrete presenter type, while the factory returns the interface, so
   * the module call bridges the two types.
   */
  private final Provider<MainScreenPresenter<MainScreenView>> presenterProvider;

  public ActivityModule_ProvideHomePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module,
      Provider<MainScreenPresenter<MainScreenView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainScreenPresenterInterface<MainScreenView> get() {
    // The presenter is resolved first and passed as the only argument; each call repeats both
    // steps.
    return provideHomePresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideHomePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module,
      Provider<MainScreenPresenter<MainScreenView>> presenterProvider) {
    return new ActivityModule_ProvideHomePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  /**
   * Can be called without a factory when the module and a presenter are at hand. A null result
   * from the module throws NullPointerException with the message below.
   */
  public static MainScreenPresenterInterface<MainScreenView> provideHomePresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance, MainScreenPresenter<MainScreenView> presenter) {
    return Preconditions.checkNotNull(instance.provideHomePresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
