/*
 * Fills the injectable fields of a RegisterActivity from four Dagger providers stored at
 * construction. Three supply the dialogs, which go through BaseActivity_MembersInjector's shared
 * setters; the fourth supplies the registration presenter, which is assigned here. Unlike the
 * notification and package-history injectors, the presenter is typed as the concrete
 * RegisterPresenter rather than an interface.
 */
package com.telbetia.streaming.cast.ui.register;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {

  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  private final Provider<RegisterPresenter<RegisterContract.View>> presenterProvider;

  public RegisterActivity_MembersInjector(Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<RegisterPresenter<RegisterContract.View>> presenterProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<RegisterPresenter<RegisterContract.View>> presenterProvider) {
    return new RegisterActivity_MembersInjector(responseDialogProvider, loadingDialogProvider,
        fcmDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // The dialogs are set first through the base-class setters, in the order response, loading,
    // FCM. Each provider is asked again on every injection.
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    // The presenter is written last. If an earlier provider throws, this assignment is skipped and
    // the fields already set stay as they are.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This static setter writes the presenter field directly and does not check for null.
   */
  public static void injectPresenter(RegisterActivity instance,
      RegisterPresenter<RegisterContract.View> presenter) {
    instance.presenter = presenter;
  }
}
