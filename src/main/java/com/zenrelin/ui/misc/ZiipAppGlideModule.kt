/*
 * Declares a class with an empty body that adds nothing to its superclass.
 */
package com.zenrelin.ui.misc

import com.bumptech.glide.d_2

class ZiipAppGlideModule : d_2()
