/*
 * Supplies, as one shared instance, the prepare and parse handler functions and the success key
 * that FragmentResultHandler asks for. Both handlers are taken from the INSTANCE fields of their
 * Impl classes when this class is initialized, and the getters just return those static fields.
 */
package com.zenrelin.data.plans.impl.fragmentresult;

import planresult.FragmentResultHandler;

import function.LambdaFunction1;

public final class StartTreatmentPlanFragmentResult implements FragmentResultHandler {

    public static final StartTreatmentPlanFragmentResult INSTANCE = new StartTreatmentPlanFragmentResult();

    public static final LambdaFunction1 prepareResultHandler =
            StartTreatmentPlanFragmentResultHandlerImpl$prepareResult$1.INSTANCE;

    public static final LambdaFunction1 parseResultHandler =
            StartTreatmentPlanFragmentResultHandlerImpl$parseResult$1.INSTANCE;

    @Override
    public LambdaFunction1 getPrepareResultHandler() {
        return prepareResultHandler;
    }

    @Override
    public String getSuccessKey() {
        // The key is a fixed literal, so any code that reads this result must use the same string.
        return "KEY_START_TREATMENT_PLAN_SUCCESS";
    }

    @Override
    public LambdaFunction1 getParseResultHandler() {
        return parseResultHandler;
    }
}
