/*
 * Fills a PurchaseActivity's injected fields from four Providers. The three dialogs that belong to
 * the base activity are set through BaseActivity_MembersInjector, and the presenter is set by this
 * class's own static method. Each injectMembers call asks every Provider for a fresh value, so
 * whether two activities share an instance depends on how those Providers are bound.
 */
package com.telbetia.streaming.cast.ui.sale.purchase;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  private final Provider<PurchasePresenterInterface<PurchaseView>> presenterProvider;

  public PurchaseActivity_MembersInjector(Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<PurchasePresenterInterface<PurchaseView>> presenterProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PurchaseActivity> create(Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<PurchasePresenterInterface<PurchaseView>> presenterProvider) {
    return new PurchaseActivity_MembersInjector(responseDialogProvider, loadingDialogProvider, fcmDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    // The base-class dialog fields are set first, then the presenter. Each line calls its own
    // Provider, so an exception from one leaves the fields after it unassigned.
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This method is public and static, so a caller can set the presenter field without building an
   * injector. The direct assignment means the field cannot be private to PurchaseActivity.
   */
  public static void injectPresenter(PurchaseActivity instance,
      PurchasePresenterInterface<PurchaseView> presenter) {
    instance.presenter = presenter;
  }
}
