/*
 * Publishes the treatment-plans Koin module as a static field, built once when the class
 * initializes.
 */
package com.zenrelin.plans;

import org.koin.core.module.Module;

public abstract class TreatmentPlansModules {

  public final static Module treatmentPlansModule = PlansModuleKt.getTreatmentPlansModule();
}
