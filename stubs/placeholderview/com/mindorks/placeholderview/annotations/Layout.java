/*
 * Stand-in for the PlaceHolderView library (com.mindorks.placeholderview), written from this
 * app's own calls because no Maven registry serves that library.
 */
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the layout resource a row class is inflated from.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    /** The layout resource id. */
    int value();
}
