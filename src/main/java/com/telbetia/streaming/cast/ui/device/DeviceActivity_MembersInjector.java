/*
 * Fills the dependency fields of a DeviceActivity through Dagger's MembersInjector contract.
 * Construction only stores four providers. injectMembers then queries each one and writes the base
 * activity's three dialog fields via BaseActivity_MembersInjector, followed by the device
 * presenter through this class's static helper.
 */
package com.telbetia.streaming.cast.ui.device;

import com.telbetia.streaming.cast.ui.base.BaseActivity_MembersInjector;
import com.telbetia.streaming.cast.ui.dialog.FcmDialog;
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog;
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceActivity_MembersInjector implements MembersInjector<DeviceActivity> {
  /**
   * No provider is null-checked on the way in. A missing one only shows up as a
   * NullPointerException when injectMembers reaches its get call.
   */
  private final Provider<ResponseDialog> responseDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<FcmDialog> fcmDialogProvider;

  private final Provider<DevicePresenterInterface<DeviceView>> presenterProvider;

  public DeviceActivity_MembersInjector(Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<DevicePresenterInterface<DeviceView>> presenterProvider) {
    this.responseDialogProvider = responseDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fcmDialogProvider = fcmDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceActivity> create(
      Provider<ResponseDialog> responseDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<FcmDialog> fcmDialogProvider,
      Provider<DevicePresenterInterface<DeviceView>> presenterProvider) {
    return new DeviceActivity_MembersInjector(responseDialogProvider, loadingDialogProvider, fcmDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeviceActivity instance) {
    // The base-class dialogs go in before the presenter. Every provider is queried once per
    // injection, so repeated injections repeat the lookups.
    BaseActivity_MembersInjector.injectResponseDialog(instance, responseDialogProvider.get());
    BaseActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    BaseActivity_MembersInjector.injectFcmDialog(instance, fcmDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeviceActivity instance,
      DevicePresenterInterface<DeviceView> presenter) {
    // A plain assignment with no null check writes whatever the provider returned. The presenter
    // field must be visible from this package for this line to compile.
    instance.presenter = presenter;
  }
}
