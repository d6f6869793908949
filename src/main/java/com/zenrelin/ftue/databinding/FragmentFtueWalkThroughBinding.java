/*
 * Binds the walkthrough layout, a ConstraintLayout root holding a get-started text view, a back
 * button, a page indicator, a ViewPager, a bottom container, a spacer and a plain placeholder
 * view. inflate creates the view tree and delegates to bind. bind resolves the seven children by
 * ID in a fixed order and either returns a fully populated binding or throws for the first ID not
 * found. The public fields are final, so they keep pointing at this tree's views for the binding's
 * lifetime.
 */
package com.zenrelin.ftue.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.rd.PageIndicatorView;
import com.zenrelin.china.R;

public final class FragmentFtueWalkThroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the lookup below casts to TextView rather than to a button type.
   */
  @NonNull
  public final TextView btnFtueGetStarted;

  @NonNull
  public final ImageButton btnToolbarBack;

  @NonNull
  public final PageIndicatorView indicatorView;

  /**
   * Declared as a plain View, so its lookup needs no cast and any view type under that ID is
   * accepted.
   */
  @NonNull
  public final View navBarPlaceholder;

  @NonNull
  public final Space spaceFtuePageIndicatorSpacer;

  @NonNull
  public final LinearLayout vgBottomContainer;

  @NonNull
  public final ViewPager viewPager;

  private FragmentFtueWalkThroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFtueGetStarted, @NonNull ImageButton btnToolbarBack,
      @NonNull PageIndicatorView indicatorView, @NonNull View navBarPlaceholder,
      @NonNull Space spaceFtuePageIndicatorSpacer, @NonNull LinearLayout vgBottomContainer,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnFtueGetStarted = btnFtueGetStarted;
    this.btnToolbarBack = btnToolbarBack;
    this.indicatorView = indicatorView;
    this.navBarPlaceholder = navBarPlaceholder;
    this.spaceFtuePageIndicatorSpacer = spaceFtuePageIndicatorSpacer;
    this.vgBottomContainer = vgBottomContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFtueWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFtueWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, parent is required and
    // receives the root through addView before bind runs.
    View root = inflater.inflate(R.layout.fragment_ftue_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFtueWalkThroughBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its ID.
    int id;
    // The order of the lookups decides which ID is reported. If both indicatorView and viewPager
    // are absent, the message names indicatorView because it is checked third and viewPager last.
    missingId: {
      id = R.id.btnFtueGetStarted;
      TextView btnFtueGetStarted = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnFtueGetStarted == null) {
        break missingId;
      }

      id = R.id.btnToolbarBack;
      ImageButton btnToolbarBack = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      PageIndicatorView indicatorView = (PageIndicatorView) ViewFinder.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.navBarPlaceholder;
      View navBarPlaceholder = ViewFinder.findChildViewById(rootView, id);
      if (navBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.spaceFtuePageIndicatorSpacer;
      Space spaceFtuePageIndicatorSpacer = (Space) ViewFinder.findChildViewById(rootView, id);
      if (spaceFtuePageIndicatorSpacer == null) {
        break missingId;
      }

      id = R.id.vgBottomContainer;
      LinearLayout vgBottomContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgBottomContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentFtueWalkThroughBinding((ConstraintLayout) rootView, btnFtueGetStarted,
          btnToolbarBack, indicatorView, navBarPlaceholder, spaceFtuePageIndicatorSpacer,
          vgBottomContainer, viewPager);
    }
    // id still holds the failed lookup's ID here, and it is turned into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
