/*
 * Subclasses AppGlideModule without overriding anything, so Glide's default options apply.
 */
package com.telbetia.streaming.cast.utility

import com.bumptech.glide.module.AppGlideModule

class MyAppGlideModule : AppGlideModule()
