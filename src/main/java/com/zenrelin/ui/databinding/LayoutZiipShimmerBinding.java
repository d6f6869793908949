/*
 * Binds the shimmer layout, which has no views of its own to track: inflate adds it into a
 * required parent and the parent itself becomes the root that getRoot returns.
 */
package com.zenrelin.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class LayoutZiipShimmerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutZiipShimmerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZiipShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the inflater's return value is not kept.
    inflater.inflate(R.layout.layout_ziip_shimmer, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutZiipShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View works as root, since no cast or lookup is done.
    return new LayoutZiipShimmerBinding(rootView);
  }
}
