/*
 * Turns tab callbacks into page changes, with the type that target must have fixed by kind at
 * construction. Each event casts target at that moment, so a target that does not match its kind
 * fails with a ClassCastException on the first tab event that reaches that cast, not at
 * construction.
 */
package com.zenrelin.plans;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrelin.plans.adapter.page.PlanPagerAdapter;

import lookup.PositionLookup;

import tabs.TabEntry;
import tabs.TabSelectionListener;

/*
 * Tab listener shared by several callers: kind 0 hands the reselected page to the plans
 * fragment's view model, kind 1 moves a ViewPager and any other kind a ViewPager2.
 */
public final class PlansPageListener implements TabSelectionListener {
  public PlansPageListener(
      int kind,
      Object target) {
    this.kind = kind;
    this.target = target;
  }

  public final int kind;
  public final Object target;

  private final void onEventIgnored(TabEntry position) {
  }

  private final void onChangeIgnored(TabEntry position) {
  }

  private final void onUpdateIgnored(TabEntry position) {
  }

  @Override
  public final void onTabReselected(TabEntry position) {
    switch (this.kind) {
      case 0:
      if (position != null) {
        // Maps the tab index to a Page through the companion lookup. An index with no matching
        // page yields null, and the reselection is dropped.
        PlanPagerAdapter.Page pageAtPosition = (PlanPagerAdapter.Page) PositionLookup.findByPosition(
            PlanPagerAdapter.Page.Companion, position.position);
        if (pageAtPosition != null) {
          ((PlansFragment) target).getViewModel().selectPage(pageAtPosition);
        }
      }
      break;
      default:
      break;
    }
  }

  @Override
  public final void onTabSelected(TabEntry position) {
    switch (this.kind) {
      // Kind 0 reacts only to reselection, so a first tap on a tab does nothing here.
      case 0:
      break;
      case 1:
      ((ViewPager) target).setCurrentItem(position.position);
      break;
      default:
      ((ViewPager2) target).setCurrentItem(position.position, true);
      break;
    }
  }
}
