/*
 * Each constant carries its integer code, matching what PlanPackage.serviceType maps from.
 */
package com.telbetia.streaming.cast.data.network.model.purchase.plan

enum class ServiceType(val value: Int) {
    Local(1),
    PlayStoreSubscription(2),
    Foreign(3),
    PlayStoreProduct(4)
}
