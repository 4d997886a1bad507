/*
 * Stand-in for the PlaceHolderView library (com.mindorks.placeholderview), written from this
 * app's own calls because no Maven registry serves that library.
 */
package com.mindorks.placeholderview.annotations.infinite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the no-argument method of an InfinitePlaceHolderView load-more resolver that is called
 * when the list has been scrolled to its last row and more rows are expected.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LoadMore {
}
