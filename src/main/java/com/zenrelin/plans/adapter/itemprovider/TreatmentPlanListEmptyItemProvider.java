/*
 * Describes the placeholder row of the treatment plan list. One shared instance supplies a fixed
 * view type and an inflater for the row's layout, and bind does nothing because the row shows no
 * data.
 */
package com.zenrelin.plans.adapter.itemprovider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.plans.databinding.ItemTreatmentPlanListEmptyBinding;

import kotlin.jvm.functions.Function3;

import provider.ItemProvider;

import viewholder.ItemViewHolder;

public final class TreatmentPlanListEmptyItemProvider extends ItemProvider {

  public final static TreatmentPlanListEmptyItemProvider INSTANCE;

  public final static int emptyItemType;

  static {
    INSTANCE = new TreatmentPlanListEmptyItemProvider();
    // Constant returned by getViewType; the list tells this row apart from other row kinds by it.
    emptyItemType = -90018814;
  }

  @Override
  public final int getViewType() {
    return emptyItemType;
  }

  @Override
  public final Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getInflateFactory() {
    return ItemTreatmentPlanListEmptyBinding::inflate;
  }

  @Override
  public final void bind(ItemViewHolder<?> holder, Object data, int position) {
  }
}
