/*
 * Fills a LoginActivity's fields from four stored providers. The response, loading and FcmDialog
 * dialogs are set through BaseActivity_MembersInjector's static helpers, and the login presenter
 * through injectPresenter. injectMembers resolves each provider once per call, in that order. A
 * second call replaces all four fields with whatever the providers return then.
 */
package com.telbetia.streaming.cast.ui.login;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  private final Provider<LoginPresenterInterface<LoginView>> presenterProvider;

  /**
   * Stores the providers only; none is resolved here.
   */
  public LoginActivity_MembersInjector(Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<LoginPresenterInterface<LoginView>> presenterProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<LoginPresenterInterface<LoginView>> presenterProvider) {
    return new LoginActivity_MembersInjector(responseDialogProvider, loadingDialogProvider,
        fcmDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Dialogs first, presenter last. An exception from any get leaves the earlier fields of this
    // call already set and the later ones untouched.
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginActivity instance,
      LoginPresenterInterface<LoginView> presenter) {
    // Plain field assignment, so the presenter field must be reachable from this package.
    instance.presenter = presenter;
  }
}
