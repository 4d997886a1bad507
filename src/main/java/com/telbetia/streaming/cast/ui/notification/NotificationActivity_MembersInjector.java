/*
 * Fills the injectable fields of a NotificationActivity from four Dagger providers that are stored
 * at construction. Three of them supply the dialogs, which are written through the shared
 * BaseActivity_MembersInjector setters; the fourth supplies the notification presenter, which this
 * class assigns itself. Each injectMembers call asks every provider for a value again, so whether
 * activities share dialogs or presenters depends on how those providers are scoped.
 */
package com.telbetia.streaming.cast.ui.notification;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  private final Provider<NotificationPresenterInterface<NotificationView>> presenterProvider;

  public NotificationActivity_MembersInjector(Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<NotificationPresenterInterface<NotificationView>> presenterProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<NotificationPresenterInterface<NotificationView>> presenterProvider) {
    return new NotificationActivity_MembersInjector(responseDialogProvider, loadingDialogProvider, fcmDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    // The dialog fields belong to the base activity, so they are set through
    // BaseActivity_MembersInjector's static setters; every activity injector in this document
    // reuses those same setters.
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    // The presenter is set last. If any provider throws, the fields assigned before it stay set.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This setter is static, so callers can set a presenter directly without a provider. It assigns
   * the field as given and does not check for null.
   */
  public static void injectPresenter(NotificationActivity instance,
      NotificationPresenterInterface<NotificationView> presenter) {
    instance.presenter = presenter;
  }
}
