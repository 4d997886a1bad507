package com.telbetia.streaming.cast.data.billing

/**
 * Four hours in milliseconds: 1000 * 60 * 60 * 4 = 14,400,000.
 */
private const val SKU_DETAILS_REQUERY_TIME = 1000 * 60 * 60 * 4L

/* The initial reconnect delay. */
private const val RECONNECT_TIMER_START_MILLISECONDS = 1L * 1000L
/**
 * Upper bound on the reconnect delay, 1000 * 60 * 15 = 900,000 ms.
 */
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60L * 15L // 15 mins
