/*
 * Chooses which package history to load; its name becomes the request's filter argument.
 */
package com.telbetia.streaming.cast.ui.packages

enum class PackageHistoryFilter {
    ACTIVE,
    PAST,
}
