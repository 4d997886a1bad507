/*
 * Fills an existing CategoryActivity with the three dialogs it inherits and with a category
 * presenter. injectMembers first sets the inherited dialog fields through
 * BaseActivity_MembersInjector's static setters. It then sets the presenter through its own static
 * injectPresenter. Each provider is queried once per call.
 */
package com.telbetia.streaming.cast.ui.content.category;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  // Typed to the presenter interface rather than the concrete CategoryPresenter, so any
  // implementation parameterised with CategoryView can be supplied.
  private final Provider<CategoryPresenterInterface<CategoryView>> presenterProvider;

  public CategoryActivity_MembersInjector(Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<CategoryPresenterInterface<CategoryView>> presenterProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<CategoryPresenterInterface<CategoryView>> presenterProvider) {
    return new CategoryActivity_MembersInjector(responseDialogProvider, loadingDialogProvider, fcmDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    // Reusing the base injector's setters writes the inherited fields exactly as a BaseActivity
    // injection would. The presenter is assigned last, after all three dialogs.
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CategoryActivity instance,
      CategoryPresenterInterface<CategoryView> presenter) {
    instance.presenter = presenter;
  }
}
