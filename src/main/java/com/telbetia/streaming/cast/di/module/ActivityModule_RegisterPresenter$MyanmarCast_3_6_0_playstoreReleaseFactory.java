/*
 * Produces RegisterContract.Presenter<RegisterContract.View> by obtaining a RegisterPresenter from
 * presenterProvider and passing it to the ActivityModule method with the same full name as the
 * static helper below. The concrete presenter goes in and the contract's Presenter type comes out.
 * get, create and the constructor follow the same shape as the other factories in this package,
 * with the null check in the static helper.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.register.RegisterContract;
import com.telbetia.streaming.cast.ui.register.RegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_RegisterPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory
    implements Factory<RegisterContract.Presenter<RegisterContract.View>> {
  private final ActivityModule module;

  /**
   * Typed to the concrete RegisterPresenter over RegisterContract.View; get pulls one value from
   * it per call.
   */
  private final Provider<RegisterPresenter<RegisterContract.View>> presenterProvider;

  public ActivityModule_RegisterPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module,
      Provider<RegisterPresenter<RegisterContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterContract.Presenter<RegisterContract.View> get() {
    return registerPresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_RegisterPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module,
      Provider<RegisterPresenter<RegisterContract.View>> presenterProvider) {
    return new ActivityModule_RegisterPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  public static RegisterContract.Presenter<RegisterContract.View> registerPresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance,
      RegisterPresenter<RegisterContract.View> presenter) {
    // A null return from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.registerPresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
