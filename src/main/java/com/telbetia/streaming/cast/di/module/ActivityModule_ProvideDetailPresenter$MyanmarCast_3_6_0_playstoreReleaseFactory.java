/*
 * Gives Dagger a DetailPresenterInterface by passing the DetailPresenter from a provider through
 * ActivityModule. get and the static method share one null-checked path.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.content.detail.DetailPresenter;
import com.telbetia.streaming.cast.ui.content.detail.DetailPresenterInterface;
import com.telbetia.streaming.cast.ui.content.detail.DetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideDetailPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<DetailPresenterInterface<DetailView>> {
  private final ActivityModule module;

  /**
   * This provider is only used inside get, so creating the factory does not create a
   * DetailPresenter.
   */
  private final Provider<DetailPresenter<DetailView>> presenterProvider;

  public ActivityModule_ProvideDetailPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module, Provider<DetailPresenter<DetailView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DetailPresenterInterface<DetailView> get() {
    // The order matters: the presenter is resolved before the module method runs and is that
    // method's only argument.
    return provideDetailPresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideDetailPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module, Provider<DetailPresenter<DetailView>> presenterProvider) {
    return new ActivityModule_ProvideDetailPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  /**
   * This method is public, so a caller that already has a module and a presenter can turn them
   * into the interface without a factory. A null result from the module throws
   * NullPointerException with the message below.
   */
  public static DetailPresenterInterface<DetailView> provideDetailPresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance, DetailPresenter<DetailView> presenter) {
    return Preconditions.checkNotNull(instance.provideDetailPresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
