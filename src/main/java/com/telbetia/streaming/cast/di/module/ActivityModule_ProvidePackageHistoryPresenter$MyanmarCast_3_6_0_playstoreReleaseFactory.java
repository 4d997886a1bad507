/*
 * Builds the PackageHistoryPresenterInterface<PackageHistoryView> binding. A
 * PackageHistoryPresenter is obtained from the stored provider and passed to the ActivityModule
 * method of the same name, and whatever that method returns is checked for null before being
 * handed out. Both references are set once in the constructor, and get may be called any number of
 * times, repeating the provider lookup and module call on each call.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.packages.PackageHistoryPresenter;
import com.telbetia.streaming.cast.ui.packages.PackageHistoryPresenterInterface;
import com.telbetia.streaming.cast.ui.packages.PackageHistoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidePackageHistoryPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory
    implements Factory<PackageHistoryPresenterInterface<PackageHistoryView>> {
  private final ActivityModule module;

  private final Provider<PackageHistoryPresenter<PackageHistoryView>> presenterProvider;

  /**
   * Neither argument is null-checked here; a null module or provider shows up as a
   * NullPointerException at the first get call.
   */
  public ActivityModule_ProvidePackageHistoryPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module,
      Provider<PackageHistoryPresenter<PackageHistoryView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PackageHistoryPresenterInterface<PackageHistoryView> get() {
    return providePackageHistoryPresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_ProvidePackageHistoryPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module,
      Provider<PackageHistoryPresenter<PackageHistoryView>> presenterProvider) {
    return new ActivityModule_ProvidePackageHistoryPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  public static PackageHistoryPresenterInterface<PackageHistoryView> providePackageHistoryPresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance,
      PackageHistoryPresenter<PackageHistoryView> presenter) {
    // The message names the rule being enforced: the module method may not return null.
    return Preconditions.checkNotNull(instance.providePackageHistoryPresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
