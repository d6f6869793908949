/*
 * Holds typed references to the two views of the item_carousel layout, whose root must be a
 * LinearLayout. inflate creates the layout, optionally attaches it to parent, and binds the
 * created root. bind resolves the pager first and the indicator second, and throws with the name
 * of the first ID it cannot find.
 */
package com.zenrelin.treatments.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.rd.PageIndicatorView;
import com.zenrelin.china.R;

public final class ItemCarouselBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ViewPager carouselViewPager;

  public final PageIndicatorView indicatorView;

  private ItemCarouselBinding(LinearLayout rootView, ViewPager carouselViewPager,
      PageIndicatorView indicatorView) {
    this.rootView = rootView;
    this.carouselViewPager = carouselViewPager;
    this.indicatorView = indicatorView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCarouselBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment is left to the flag below. A true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCarouselBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.carouselViewPager;
      ViewPager carouselViewPager = ViewFinder.findChildViewById(rootView, id);
      if (carouselViewPager == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      PageIndicatorView indicatorView = ViewFinder.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ItemCarouselBinding((LinearLayout) rootView, carouselViewPager, indicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
