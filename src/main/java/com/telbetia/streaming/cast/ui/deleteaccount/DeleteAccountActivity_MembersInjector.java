/*
 * Fills the dependency fields of a DeleteAccountActivity when injectMembers is called. The base
 * activity's three dialog fields are set through BaseActivity_MembersInjector. The presenter is
 * then set through this class's static helper. The presenter provider here is typed to the
 * concrete DeleteAccountPresenter class rather than an interface, so injection delivers that class
 * or a subclass.
 */
package com.telbetia.streaming.cast.ui.deleteaccount;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  /**
   * All four providers are stored unchecked. Each is consulted only inside injectMembers, so a
   * null provider fails there with a NullPointerException.
   */
  private final Provider<DeleteAccountPresenter<DeleteAccountView>> presenterProvider;

  public DeleteAccountActivity_MembersInjector(Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<DeleteAccountPresenter<DeleteAccountView>> presenterProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeleteAccountActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<DeleteAccountPresenter<DeleteAccountView>> presenterProvider) {
    return new DeleteAccountActivity_MembersInjector(responseDialogProvider, loadingDialogProvider, fcmDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeleteAccountActivity instance) {
    // Dialogs declared on the base activity are filled first, then the subclass presenter. Each
    // get runs once per call to injectMembers.
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeleteAccountActivity instance,
      DeleteAccountPresenter<DeleteAccountView> presenter) {
    // The direct field write relies on presenter being reachable from this package. Being public
    // and static, the helper can be used with no injector instance.
    instance.presenter = presenter;
  }
}
