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
 * Marks a no-argument method that is called when the view with the given id (the row's root
 * view itself when its id matches) is clicked.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Click {
    /** The id of the view that is clicked. */
    int value();
}
