/*
 * Gives Dagger a NotificationPresenterInterface by routing the NotificationPresenter from a
 * provider through ActivityModule. get delegates to the static method, which holds the only null
 * check.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.notification.NotificationPresenter;
import com.telbetia.streaming.cast.ui.notification.NotificationPresenterInterface;
import com.telbetia.streaming.cast.ui.notification.NotificationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_NotificationPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<NotificationPresenterInterface<NotificationView>> {
  /**
   * The module is kept from construction and is not null-checked here, so a null module fails with
   * NullPointerException only when get runs.
   */
  private final ActivityModule module;

  private final Provider<NotificationPresenter<NotificationView>> presenterProvider;

  public ActivityModule_NotificationPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module,
      Provider<NotificationPresenter<NotificationView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NotificationPresenterInterface<NotificationView> get() {
    // Pulls a new value from the provider on each call; the factory stores nothing between calls.
    return notificationPresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_NotificationPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module,
      Provider<NotificationPresenter<NotificationView>> presenterProvider) {
    return new ActivityModule_NotificationPresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  /**
   * This method is public and static, so a caller with the module and a presenter in hand can skip
   * the factory. A null result from the module throws NullPointerException with the message below.
   */
  public static NotificationPresenterInterface<NotificationView> notificationPresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance, NotificationPresenter<NotificationView> presenter) {
    return Preconditions.checkNotNull(instance.notificationPresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
