/*
 * Supplies the BillingService interface by handing a BillingServiceImpl from the injected provider
 * to ApplicationModule, which returns it as the interface type. The provider is read inside get(),
 * not in the constructor, so no implementation is requested until a BillingService is asked for.
 */
package com.telbetia.streaming.cast.di.module;

import com.telbetia.streaming.cast.data.billing.BillingService;
import com.telbetia.streaming.cast.data.billing.BillingServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideBillingService$MyanmarCast_3_6_0_playstoreReleaseFactory implements Factory<BillingService> {
  private final ApplicationModule module;

  // Source of the concrete implementation; it is read once per get() call.
  private final Provider<BillingServiceImpl> billingServiceImplProvider;

  public ApplicationModule_ProvideBillingService$MyanmarCast_3_6_0_playstoreReleaseFactory(
      ApplicationModule module, Provider<BillingServiceImpl> billingServiceImplProvider) {
    this.module = module;
    this.billingServiceImplProvider = billingServiceImplProvider;
  }

  @Override
  public BillingService get() {
    // Two get() calls mean two billingServiceImplProvider.get() calls and two module calls, so any
    // sharing of the instance must come from that provider.
    return provideBillingService$MyanmarCast_3_6_0_playstoreRelease(module, billingServiceImplProvider.get());
  }

  public static ApplicationModule_ProvideBillingService$MyanmarCast_3_6_0_playstoreReleaseFactory create(
      ApplicationModule module, Provider<BillingServiceImpl> billingServiceImplProvider) {
    return new ApplicationModule_ProvideBillingService$MyanmarCast_3_6_0_playstoreReleaseFactory(module, billingServiceImplProvider);
  }

  public static BillingService provideBillingService$MyanmarCast_3_6_0_playstoreRelease(
      ApplicationModule instance, BillingServiceImpl billingService) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBillingService$MyanmarCast_3_6_0_playstoreRelease(billingService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
