package com.telbetia.streaming.cast.data.network.model.purchase.content

/**
 * The package a content item belongs to; the plan row holds one but reads nothing from it.
 */
class ContentPackage
