/*
 * Pins the exact string value of seven BuiltInFeatures constants, so any renamed value fails here.
 * The casing differs from constant to constant, with lower snake_case, camelCase and upper
 * snake_case, and each must keep its own.
 */
package com.hubspot.jinjava.features;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BuiltInFeaturesTest {

  @Test
  void keepsEachFeatureNameExactly() {
    // Lower-case snake_case, unlike the upper-case values below.
    assertEquals(
      "whitespace_required_within_tokens",
      BuiltInFeatures.WHITESPACE_REQUIRED_WITHIN_TOKENS
    );
    assertEquals(
      "FIXED_DATE_TIME_FILTER_NULL_ARG",
      BuiltInFeatures.FIXED_DATE_TIME_FILTER_NULL_ARG
    );
    // camelCase, unlike the other constants here; Example prints this value.
    assertEquals("echoUndefined", BuiltInFeatures.ECHO_UNDEFINED);
    assertEquals(
      "PREVENT_ACCIDENTAL_EXPRESSIONS",
      BuiltInFeatures.PREVENT_ACCIDENTAL_EXPRESSIONS
    );
    assertEquals(
      "IGNORE_NESTED_INTERPRETATION_PARSE_ERRORS",
      BuiltInFeatures.IGNORE_NESTED_INTERPRETATION_PARSE_ERRORS
    );
    assertEquals(
      "OUTPUT_UNDEFINED_VARIABLES_ERROR",
      BuiltInFeatures.OUTPUT_UNDEFINED_VARIABLES_ERROR
    );
    assertEquals(
      "INTEGER_SET_TO_LONG_CONVERSION",
      BuiltInFeatures.INTEGER_SET_TO_LONG_CONVERSION
    );
  }
}
