/*
 * Declares a runtime-retained Dagger qualifier that separates same-typed bindings by their
 * annotation.
 */
package com.telbetia.streaming.cast.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PreferenceInfo
