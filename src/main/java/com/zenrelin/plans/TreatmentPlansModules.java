package com.zenrelin.plans;

import di.DiModule;

import dsl.ModuleFactory;

public abstract class TreatmentPlansModules {

  /**
   * Built once when the class initialises; every reader shares this single module.
   */
  public final static DiModule treatmentPlansModule = ModuleFactory.createModule(PlansModuleKt$treatmentPlansModule$1.INSTANCE);
}
