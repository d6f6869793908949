/*
 * Supplies the key names and prefix that the UserLocalStorageData base reads through overridden
 * getters. Each getter returns a string fixed in the constructor, and the eight reserved getters
 * return the empty strings set there. Subclasses override the same getters to swap in other key
 * sets, so what a caller sees depends on the runtime class. resolveReservedKeyEight here passes
 * the stored user data through unchanged.
 */
package com.zenrelin.data.user.local;

import android.content.Context;

import com.squareup.moshi.Moshi;

public class LegacyUserPreferences extends UserLocalStorageData {
   public final String packagePrefix;
   public final String loggedInUserKey;
   public final String notificationsKey;
   public final String lastSyncTreatmentIdKey;
   public final String reservedKeyOne;
   public final String reservedKeyTwo;
   public final String reservedKeyThree;
   public final String reservedKeyFour;
   public final String reservedKeyFive;
   public final String reservedKeySix;
   public final String reservedKeySeven;
   public final String reservedKeyEight;

   /**
    * super(context, moshi) runs before the assignments below, so until it returns, every one of
    * these fields, and the getter reading it, yields null.
    */
   public LegacyUserPreferences(Context context, Moshi moshi) {
      super(context, moshi);
      this.packagePrefix = "com.zenrelin";
      this.loggedInUserKey = "LOGGED_IN_USER_STRING_KEY";
      this.notificationsKey = "NOTIFICATIONS_KEY";
      this.lastSyncTreatmentIdKey = "LAST_SYNC_TREATMENT_ID_KEY";
      this.reservedKeyOne = "";
      this.reservedKeyTwo = "";
      this.reservedKeyThree = "";
      this.reservedKeyFour = "";
      this.reservedKeyFive = "";
      this.reservedKeySix = "";
      this.reservedKeySeven = "";
      this.reservedKeyEight = "";
   }

   @Override
   public String getPackagePrefix() {
      return this.packagePrefix;
   }

   @Override
   public String getLoggedInUserKey() {
      return this.loggedInUserKey;
   }

   @Override
   public String getNotificationsKey() {
      return this.notificationsKey;
   }

   @Override
   public String getLastSyncTreatmentIdKey() {
      return this.lastSyncTreatmentIdKey;
   }

   @Override
   public String getReservedKeyOne() {
      return this.reservedKeyOne;
   }

   @Override
   public String getReservedKeyTwo() {
      return this.reservedKeyTwo;
   }

   @Override
   public String getReservedKeyThree() {
      return this.reservedKeyThree;
   }

   @Override
   public String getReservedKeyFour() {
      return this.reservedKeyFour;
   }

   @Override
   public String getReservedKeyFive() {
      return this.reservedKeyFive;
   }

   @Override
   public String getReservedKeySix() {
      return this.reservedKeySix;
   }

   @Override
   public String getReservedKeySeven() {
      return this.reservedKeySeven;
   }

   @Override
   public String getReservedKeyEight() {
      return this.reservedKeyEight;
   }

   /**
    * Returns getStoredUserData as is, without reading the argument; LegacyUserPreferencesV1
    * overrides this to migrate legacy JSON when nothing is stored.
    */
   @Override
   public String resolveReservedKeyEight(String legacyUserPreferencesString) {
      return this.getStoredUserData();
   }
}
