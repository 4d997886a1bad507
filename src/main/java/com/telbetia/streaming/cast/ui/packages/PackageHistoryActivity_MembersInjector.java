/*
 * Fills the injectable fields of a PackageHistoryActivity from four Dagger providers kept from
 * construction. The response, loading and FCM dialogs are written through the
 * BaseActivity_MembersInjector setters, and the package-history presenter is assigned here. Every
 * injectMembers call reads each provider again, so instance sharing follows the providers' scopes.
 */
package com.telbetia.streaming.cast.ui.packages;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageHistoryActivity_MembersInjector implements MembersInjector<PackageHistoryActivity> {
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  private final Provider<PackageHistoryPresenterInterface<PackageHistoryView>> presenterProvider;

  public PackageHistoryActivity_MembersInjector(Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<PackageHistoryPresenterInterface<PackageHistoryView>> presenterProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PackageHistoryActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<PackageHistoryPresenterInterface<PackageHistoryView>> presenterProvider) {
    return new PackageHistoryActivity_MembersInjector(responseDialogProvider, loadingDialogProvider, fcmDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PackageHistoryActivity instance) {
    // Base-class dialog fields go through the shared static setters, in the order response,
    // loading, FCM. The same order is used by the other activity injectors in this document.
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    // The presenter is assigned after all three dialogs. A provider that throws leaves the fields
    // already written in place.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This static setter lets the presenter be set without a provider. It writes the field directly
   * and accepts null.
   */
  public static void injectPresenter(PackageHistoryActivity instance,
      PackageHistoryPresenterInterface<PackageHistoryView> presenter) {
    instance.presenter = presenter;
  }
}
