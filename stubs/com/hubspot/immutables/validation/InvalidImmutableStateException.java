// Stand-in for the exception of the immutables validation library, which is not served here:
// only the constructor that the generated ErrorHandlingStrategy calls.
package com.hubspot.immutables.validation;

public class InvalidImmutableStateException extends IllegalStateException {

  public InvalidImmutableStateException(String message) {
    super(message);
  }
}
