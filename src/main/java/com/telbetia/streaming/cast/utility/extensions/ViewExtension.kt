/*
 * Visibility shorthands for views, and an image setter that also stores the resource id in the
 * button's tag.
 */
package com.telbetia.streaming.cast.utility.extensions

import android.view.View
import android.widget.ImageButton

fun View.visible(){
    visibility = View.VISIBLE
}
fun View.invisible(){
    visibility = View.INVISIBLE
}
fun View.gone(){
    visibility = View.GONE
}
fun ImageButton.setImageResourceAndTag(resourceId :Int){
    tag = resourceId
    setImageResource(resourceId)
}
