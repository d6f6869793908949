// Short (minified) name for Glide's AppGlideModule, kept as the app's Glide module names it.
package com.bumptech.glide;

import com.bumptech.glide.module.AppGlideModule;

public abstract class d_2 extends AppGlideModule {
}
