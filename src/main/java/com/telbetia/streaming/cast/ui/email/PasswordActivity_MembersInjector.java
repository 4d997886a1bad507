/*
 * Fills the injectable fields of a PasswordActivity: three dialogs set via
 * BaseActivity_MembersInjector's static helpers, then the presenter via this class's
 * injectPresenter. Each injectMembers call reads every one of the four providers once, in the
 * order response, loading, FCM dialog, presenter, and overwrites the fields with what they return.
 */
package com.telbetia.streaming.cast.ui.email;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordActivity_MembersInjector implements MembersInjector<PasswordActivity> {
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  /**
   * Typed to the concrete PasswordPresenter rather than an interface, parameterised by
   * PasswordContract.View.
   */
  private final Provider<PasswordPresenter<PasswordContract.View>> presenterProvider;

  public PasswordActivity_MembersInjector(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<FcmDialog> fcmDialogProvider,
      Provider<PasswordPresenter<PasswordContract.View>> presenterProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasswordActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<FcmDialog> fcmDialogProvider,
      Provider<PasswordPresenter<PasswordContract.View>> presenterProvider) {
    // Arguments are forwarded positionally, so their order must match the constructor's.
    return new PasswordActivity_MembersInjector(responseDialogProvider, loadingDialogProvider, fcmDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PasswordActivity instance) {
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PasswordActivity instance,
      PasswordPresenter<PasswordContract.View> presenter) {
    // Static so the presenter can be set directly with a ready instance, without going through a
    // provider.
    instance.presenter = presenter;
  }
}
