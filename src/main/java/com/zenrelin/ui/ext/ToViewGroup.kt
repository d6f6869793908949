/*
 * Casts its argument to ViewGroup; null stays null, and any other type throws ClassCastException.
 */
package com.zenrelin.ui.ext

import android.view.ViewGroup

val ToViewGroup: (Any?) -> ViewGroup? = { it as ViewGroup? }
