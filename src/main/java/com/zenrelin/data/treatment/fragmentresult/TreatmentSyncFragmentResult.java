/*
 * Supplies, through a singleton, the prepare and parse handler functions and the success key
 * required by the syncresult FragmentResultHandler. All three static fields are filled by the
 * static block, and the getters return them unchanged.
 */
package com.zenrelin.data.treatment.fragmentresult;

import syncresult.FragmentResultHandler;

import function.LambdaFunction1;

public final class TreatmentSyncFragmentResult implements FragmentResultHandler {
   public static final TreatmentSyncFragmentResult INSTANCE;
   public static final LambdaFunction1 prepareResultHandler;
   public static final LambdaFunction1 parseResultHandler;

   @Override
   public LambdaFunction1 getPrepareResultHandler() {
      return prepareResultHandler;
   }

   @Override
   public String getSuccessKey() {
      return "KEY_TREATMENT_SYNC_SUCCESS";
   }

   @Override
   public LambdaFunction1 getParseResultHandler() {
      return parseResultHandler;
   }

   static {
      // INSTANCE is assigned before the handler fields; all three are set once during class
      // initialization and never change afterwards.
      TreatmentSyncFragmentResult instance = new TreatmentSyncFragmentResult();
      INSTANCE = instance;
      prepareResultHandler = TreatmentSyncFragmentResultHandlerImpl$prepareResult$1.INSTANCE;
      parseResultHandler = TreatmentSyncFragmentResultHandlerImpl$parseResult$1.INSTANCE;
   }
}
