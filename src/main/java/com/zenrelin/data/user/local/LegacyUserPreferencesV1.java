/*
 * Swaps in a second set of preference key names by overriding the inherited getters. It also
 * resolves the stored user data, converting a legacy JSON string from the UserLocalModelV1 shape
 * into UserLocalModelV2 JSON when nothing newer is stored. The fields hide the same-named fields
 * of LegacyUserPreferences, and the getters return them under shifted names. Parsing and writing
 * both go through the Moshi instance inherited from the base class.
 */
package com.zenrelin.data.user.local;

import android.content.Context;

import com.squareup.moshi.Moshi;

import kotlin.Result;
import kotlin.ResultKt;

import logging.Logger;

public class LegacyUserPreferencesV1 extends LegacyUserPreferences {
   public final String globalPreferencesTag;
   public final String userDataKey;
   public final String notificationsEnabledKey;
   public final String lastSyncedTreatmentIdKey;
   public final String ftueCompletedKey;
   /**
    * These hide the parent's fields of the same name; inside this class the unqualified names
    * refer to these copies, not the parent's.
    */
   public final String reservedKeyOne;
   public final String reservedKeyTwo;
   public final String reservedKeyThree;
   public final String reservedKeyFour;
   public final String reservedKeyFive;
   public final String reservedKeySix;

   public LegacyUserPreferencesV1(Context context, Moshi moshi) {
      super(context, moshi);
      this.globalPreferencesTag = "GlobalPreferencesRepositoryImpl";
      this.userDataKey = "KEY_USER_DATA";
      this.notificationsEnabledKey = "NOTIFICATIONS_ENABLED";
      this.lastSyncedTreatmentIdKey = "LAST_SYNCED_TREATMENT_ID";
      this.ftueCompletedKey = "HAS_COMPLETED_FTUE";
      this.reservedKeyOne = "";
      this.reservedKeyTwo = "";
      this.reservedKeyThree = "";
      this.reservedKeyFour = "";
      this.reservedKeyFive = "";
      this.reservedKeySix = "";
   }

   @Override
   public String getPackagePrefix() {
      return this.globalPreferencesTag;
   }

   @Override
   public String getLoggedInUserKey() {
      return this.userDataKey;
   }

   @Override
   public String getNotificationsKey() {
      return this.notificationsEnabledKey;
   }

   @Override
   public String getLastSyncTreatmentIdKey() {
      return this.lastSyncedTreatmentIdKey;
   }

   @Override
   public String getReservedKeyOne() {
      return this.ftueCompletedKey;
   }

   @Override
   public String getReservedKeyTwo() {
      return this.reservedKeyOne;
   }

   @Override
   public String getReservedKeyThree() {
      return this.reservedKeyTwo;
   }

   /**
    * getReservedKeyFour isn't overridden here, so it returns the inherited value; from
    * getReservedKeyFive on, each getter returns the field numbered two lower, e.g.
    * getReservedKeyEight returns reservedKeySix.
    */
   @Override
   public String getReservedKeyFive() {
      return this.reservedKeyThree;
   }

   @Override
   public String getReservedKeySix() {
      return this.reservedKeyFour;
   }

   @Override
   public String getReservedKeySeven() {
      return this.reservedKeyFive;
   }

   @Override
   public String getReservedKeyEight() {
      return this.reservedKeySix;
   }

   @Override
   public String resolveReservedKeyEight(String legacyUserPreferencesString) {
      Moshi moshi = this.moshi;
      String result;
      // Data already stored in the current format wins; otherwise the legacy JSON is migrated.
      if (this.getStoredUserData() != null) {
         // getStoredUserData is called again here, so the value returned is that of the second
         // call, not the one tested above.
         result = this.getStoredUserData();
      } else if (legacyUserPreferencesString != null) {
         Object migrated;
         try {
            // Moshi throws on malformed JSON, which the catch below absorbs, and returns null when
            // the string is the JSON literal null.
            UserLocalModelV1 legacyModel = moshi.adapter(UserLocalModelV1.class).fromJson(legacyUserPreferencesString);
            if (legacyModel != null) {
               // The V2 constructor receives email, first name, last name, user ID, birthday,
               // gender and phone in that order.
               migrated = moshi.adapter(UserLocalModelV2.class)
                       .toJson(new UserLocalModelV2(legacyModel.getEmail(), legacyModel.getFirstName(), legacyModel.getLastName(),
                               legacyModel.getUserId(), legacyModel.getBirthday(), legacyModel.getGender(), legacyModel.getPhone()));
            } else {
               migrated = null;
            }
         } catch (Throwable e) {
            // The failure is kept in the same Object variable as a Kotlin Result failure, so
            // migrated ends up as JSON text, null or that failure.
            migrated = ResultKt.createFailure(e);
         }
         Throwable error = migrated instanceof Result.Failure ? ((Result.Failure) migrated).exception : null;
         if (error != null) {
            Logger.INSTANCE.error(error);
         }
         // Example: a legacy string that isn't valid JSON makes fromJson throw; the error is
         // logged and the method returns null, the same value as when nothing is stored.
         result = (String) (migrated instanceof Result.Failure ? null : migrated);
      } else {
         result = null;
      }
      return result;
   }
}
