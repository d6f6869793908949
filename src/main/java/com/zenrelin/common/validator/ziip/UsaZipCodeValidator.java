/*
 * Exposes the USA ZIP code regex as a static lazy.LazyValue, created with
 * UsaZipCodeValidatorKt$USA_ZIP_CODE_REGEX$2.INSTANCE.
 */
package com.zenrelin.common.validator.ziip;

public abstract class UsaZipCodeValidator {
    public static final lazy.LazyValue usaZipCodeRegex = kotlin.a_2.b(UsaZipCodeValidatorKt$USA_ZIP_CODE_REGEX$2.INSTANCE);
}
