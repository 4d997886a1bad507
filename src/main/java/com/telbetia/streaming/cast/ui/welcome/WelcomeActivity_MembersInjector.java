/*
 * Fills the dependency fields of a WelcomeActivity for Dagger. Four providers are held from
 * construction. Each injectMembers call takes one value from each provider and assigns it. The
 * three dialog fields declared on the base activity are set through BaseActivity_MembersInjector
 * first, then the presenter field declared on WelcomeActivity is set last.
 */
package com.telbetia.streaming.cast.ui.welcome;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  private final Provider<WelcomePresenterInterface<WelcomeView>> presenterProvider;

  public WelcomeActivity_MembersInjector(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<FcmDialog> fcmDialogProvider,
      Provider<WelcomePresenterInterface<WelcomeView>> presenterProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<FcmDialog> fcmDialogProvider,
      Provider<WelcomePresenterInterface<WelcomeView>> presenterProvider) {
    return new WelcomeActivity_MembersInjector(
        responseDialogProvider, loadingDialogProvider, fcmDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // Base-class fields go through the base injector's static setters, so their assignment lives
    // in one place. Each provider's get() runs once per injectMembers call; whether that yields a
    // new dialog depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      WelcomeActivity instance, WelcomePresenterInterface<WelcomeView> presenter) {
    // A plain field write, so WelcomeActivity.presenter must stay non-private for this package to
    // reach it; a null presenter is stored without a check.
    instance.presenter = presenter;
  }
}
