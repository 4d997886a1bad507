/*
 * Declares a Dagger qualifier that marks a Context binding as application-wide.
 */
package com.telbetia.streaming.cast.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppContext
