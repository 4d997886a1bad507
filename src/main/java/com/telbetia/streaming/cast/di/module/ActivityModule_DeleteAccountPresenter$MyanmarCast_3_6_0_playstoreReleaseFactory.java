/*
 * Turns a DeleteAccountPresenter taken from a provider into the DeleteAccountPresenterInterface
 * that Dagger injects, and leaves that mapping to ActivityModule. The instance get and the static
 * method both reach the module through one null-checked call.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.deleteaccount.DeleteAccountPresenter;
import com.telbetia.streaming.cast.ui.deleteaccount.DeleteAccountPresenterInterface;
import com.telbetia.streaming.cast.ui.deleteaccount.DeleteAccountView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_DeleteAccountPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<DeleteAccountPresenterInterface<DeleteAccountView>> {
  private final ActivityModule module;

  /**
   * This provider is asked on every get, so whether each call sees a new or a shared presenter
   * depends on how the provider was built.
   */
  private final Provider<DeleteAccountPresenter<DeleteAccountView>> presenterProvider;

  public ActivityModule_DeleteAccountPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module,
      Provider<DeleteAccountPresenter<DeleteAccountView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DeleteAccountPresenterInterface<DeleteAccountView> get() {
    // The presenter is fetched first, so if the provider throws, ActivityModule is never called.
    return deleteAccountPresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_DeleteAccountPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module,
      Provider<DeleteAccountPresenter<DeleteAccountView>> presenterProvider) {
    return new ActivityModule_DeleteAccountPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  /**
   * A caller that already holds the module and a presenter can use this without a factory. A null
   * from the module raises NullPointerException with the message below instead of being injected.
   */
  public static DeleteAccountPresenterInterface<DeleteAccountView> deleteAccountPresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance, DeleteAccountPresenter<DeleteAccountView> presenter) {
    return Preconditions.checkNotNull(instance.deleteAccountPresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
