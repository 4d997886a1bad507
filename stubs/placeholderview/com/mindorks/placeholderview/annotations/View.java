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
 * Marks a field that receives the view with the given id from the row's inflated layout (the
 * row's root view itself when its id matches), or null when the layout has no such view.
 * <p>
 * Only FIELD is a target, so on a Kotlin property without a use-site target the compiler puts
 * the annotation on the backing field, where the binder reads it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface View {
    /** The view id. */
    int value();
}
