package com.zenrelin.plans.adapter.itemprovider;

import callbacks.InflateFactory;

import provider.ItemProvider;

public final class TreatmentPlanListEmptyItemProvider extends ItemProvider {

  public final static TreatmentPlanListEmptyItemProvider INSTANCE;

  public final static int emptyItemType;

  static {
    // One shared instance. getItemType always returns the same fixed type, so every empty row
    // shares one view type.
    INSTANCE = new TreatmentPlanListEmptyItemProvider();
    emptyItemType = -90018814;
  }

  @Override
  public final int getItemType() {
    return emptyItemType;
  }

  @Override
  public final InflateFactory getInflateFactory() {
    // Returns a shared singleton factory, not a new one per call.
    return TreatmentPlanListEmptyItemProvider$inflateFactory$1.INSTANCE;
  }
}
