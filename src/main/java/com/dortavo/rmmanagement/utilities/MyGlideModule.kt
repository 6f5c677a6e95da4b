/*
 * Lets Glide's annotation processor generate the app-wide Glide API with default settings.
 */
package com.dortavo.rmmanagement.utilities

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyGlideModule : AppGlideModule()
