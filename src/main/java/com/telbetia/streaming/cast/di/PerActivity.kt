/*
 * Declares a Dagger scope that caches a binding once per component instance.
 */
package com.telbetia.streaming.cast.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
