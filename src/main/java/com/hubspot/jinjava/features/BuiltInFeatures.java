/*
 * Holds string constants used as feature keys; the values mix naming styles, so code matching them
 * must use the exact stored string, not the constant's name.
 */
package com.hubspot.jinjava.features;

/**
 * Listing Jinjava built-in features.
 */
public interface BuiltInFeatures {

  String WHITESPACE_REQUIRED_WITHIN_TOKENS = "whitespace_required_within_tokens";
  String FIXED_DATE_TIME_FILTER_NULL_ARG = "FIXED_DATE_TIME_FILTER_NULL_ARG";
  /**
   * The value is camel case and differs in wording from the constant's name.
   */
  String ECHO_UNDEFINED = "echoUndefined";
  String PREVENT_ACCIDENTAL_EXPRESSIONS = "PREVENT_ACCIDENTAL_EXPRESSIONS";
  String IGNORE_NESTED_INTERPRETATION_PARSE_ERRORS = "IGNORE_NESTED_INTERPRETATION_PARSE_ERRORS";
  String OUTPUT_UNDEFINED_VARIABLES_ERROR = "OUTPUT_UNDEFINED_VARIABLES_ERROR";
  String INTEGER_SET_TO_LONG_CONVERSION = "INTEGER_SET_TO_LONG_CONVERSION";

}
