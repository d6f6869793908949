/*
 * Holds typed references to the tab strip and the pager of the fragment_plans layout, so callers
 * can use them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by ID and stops at the first one that is absent.
 * The private constructor is reached only through bind.
 */
package com.zenrelin.plans.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zenrelin.china.R;

public final class FragmentPlansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlPlans;

  @NonNull
  public final ViewPager2 vpPlans;

  private FragmentPlansBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlPlans,
      @NonNull ViewPager2 vpPlans) {
    this.rootView = rootView;
    this.tlPlans = tlPlans;
    this.vpPlans = vpPlans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens separately below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_plans, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and parent is used directly, so callers
      // must pass a non-null parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Each lookup sets id before testing the result, so after a break id names the missing view. A
    // full match returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.tlPlans;
      TabLayout tlPlans = (TabLayout) ViewFinder.findChildViewById(rootView, id);
      if (tlPlans == null) {
        break missingId;
      }

      id = R.id.vpPlans;
      ViewPager2 vpPlans = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
      if (vpPlans == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentPlansBinding((LinearLayout) rootView, tlPlans, vpPlans);
    }
    // getResourceName turns the numeric ID into the resource's full name for the message, for
    // example the entry ending in id/tlPlans when the tab strip is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
