/*
 * Supplies PurchasePresenterInterface<PurchaseView> by asking presenterProvider for a
 * PurchasePresenter on each get and passing it to the ActivityModule method with the same full
 * name as the static helper here. The flow is provider lookup, then the module call, then a null
 * check. The factory itself stores only the module and the provider.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.ui.sale.purchase.PurchasePresenter;
import com.telbetia.streaming.cast.ui.sale.purchase.PurchasePresenterInterface;
import com.telbetia.streaming.cast.ui.sale.purchase.PurchaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_PurchasePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory
    implements Factory<PurchasePresenterInterface<PurchaseView>> {
  private final ActivityModule module;

  /**
   * Resolved once per get call, so the factory caches nothing between requests.
   */
  private final Provider<PurchasePresenter<PurchaseView>> presenterProvider;

  public ActivityModule_PurchasePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ActivityModule module,
      Provider<PurchasePresenter<PurchaseView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PurchasePresenterInterface<PurchaseView> get() {
    return purchasePresenter$MyanmarCast_3_6_0_playstoreRelease(module, presenterProvider.get());
  }

  public static ActivityModule_PurchasePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ActivityModule module,
      Provider<PurchasePresenter<PurchaseView>> presenterProvider) {
    return new ActivityModule_PurchasePresenter$MyanmarCast_3_6_0_playstoreReleaseFactory(module, presenterProvider);
  }

  public static PurchasePresenterInterface<PurchaseView> purchasePresenter$MyanmarCast_3_6_0_playstoreRelease(
      ActivityModule instance,
      PurchasePresenter<PurchaseView> presenter) {
    // A null from the module method throws NullPointerException with this message instead of
    // returning.
    return Preconditions.checkNotNull(instance.purchasePresenter$MyanmarCast_3_6_0_playstoreRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
