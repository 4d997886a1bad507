/*
 * Fills the injectable fields of a MainActivity. injectMembers reads each of its four providers
 * once, sets the response, loading and FCM dialogs through BaseActivity_MembersInjector's static
 * helpers, then sets the presenter through injectPresenter, overwriting any earlier values.
 */
package com.telbetia.streaming.cast.ui.home;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  /**
   * Declared with the MainPresenterInterface type bound to MainView, so the field receives
   * whatever implementation that binding supplies.
   */
  private final Provider<MainPresenterInterface<MainView>> presenterProvider;

  public MainActivity_MembersInjector(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<FcmDialog> fcmDialogProvider,
      Provider<MainPresenterInterface<MainView>> presenterProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Thin wrapper over the constructor that returns the MembersInjector type; the providers are
   * passed through in the same order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<FcmDialog> fcmDialogProvider,
      Provider<MainPresenterInterface<MainView>> presenterProvider) {
    return new MainActivity_MembersInjector(responseDialogProvider, loadingDialogProvider, fcmDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Providers are read here in field order, so if one of them throws, injection stops and the
    // later fields keep their previous values.
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainActivity instance,
      MainPresenterInterface<MainView> presenter) {
    instance.presenter = presenter;
  }
}
