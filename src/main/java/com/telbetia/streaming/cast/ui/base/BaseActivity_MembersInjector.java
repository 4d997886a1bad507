/*
 * Fills the three dialog fields of an existing BaseActivity from their providers. injectMembers
 * fetches a ResponseDialog, a LoadingDialog and an FcmDialog in that order, calling get() once on
 * each provider. It writes each dialog through its own public static setter. Injectors for
 * subclasses reuse these setters for the inherited fields.
 */
package com.telbetia.streaming.cast.ui.base;

import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  public BaseActivity_MembersInjector(Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider) {
    return new BaseActivity_MembersInjector(responseDialogProvider, loadingDialogProvider, fcmDialogProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The three assignments run one after another with no rollback. If a provider throws, the
    // fields after it stay unset.
    injectResponseDialog(instance, responseDialogProvider.get());
    injectLoadingDialog(instance, loadingDialogProvider.get());
    injectFcmDialog(instance, fcmDialogProvider.get());
  }

  public static void injectResponseDialog(BaseActivity instance, ResponseDialog responseDialog) {
    // Direct field writes need these fields to be non-private and reachable from this package.
    instance.responseDialog = responseDialog;
  }

  public static void injectLoadingDialog(BaseActivity instance, LoadingDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }

  public static void injectFcmDialog(BaseActivity instance, FcmDialog fcmDialog) {
    instance.fcmDialog = fcmDialog;
  }
}
