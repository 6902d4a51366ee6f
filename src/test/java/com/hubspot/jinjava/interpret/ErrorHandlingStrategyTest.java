/*
 * Tests ErrorHandlingStrategy, the value type behind ErrorHandlingStrategyIF: its defaults,
 * builder, with-copies, copyOf, equality, toString and Jackson JSON round trip. Each test starts
 * from of(), builder(), copyOf or JSON and checks both getters, so a change to an interface
 * default shows up in several tests at once. The assertSame checks require that unchanged or
 * default values come back as the same instance, not just an equal one.
 */
package com.hubspot.jinjava.interpret;

import static com.hubspot.jinjava.interpret.ContextConfigurationIF.ErrorHandlingStrategyIF.TemplateErrorTypeHandlingStrategy.ADD_ERROR;
import static com.hubspot.jinjava.interpret.ContextConfigurationIF.ErrorHandlingStrategyIF.TemplateErrorTypeHandlingStrategy.IGNORE;
import static com.hubspot.jinjava.interpret.ContextConfigurationIF.ErrorHandlingStrategyIF.TemplateErrorTypeHandlingStrategy.THROW_EXCEPTION;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.hubspot.jinjava.interpret.ContextConfigurationIF.ErrorHandlingStrategyIF;
import com.hubspot.jinjava.interpret.ContextConfigurationIF.ErrorHandlingStrategyIF.TemplateErrorTypeHandlingStrategy;
import org.junit.jupiter.api.Test;

class ErrorHandlingStrategyTest {

  @Test
  void defaultsComeFromTheInterfaceAndAreShared() {
    ErrorHandlingStrategy strategy = ErrorHandlingStrategy.of();
    assertEquals(ADD_ERROR, strategy.getFatalErrorStrategy());
    assertEquals(ADD_ERROR, strategy.getNonFatalErrorStrategy());
    // An empty builder yields the very instance that of() returns, so the default value is shared.
    assertSame(strategy, ErrorHandlingStrategy.builder().build());
  }

  @Test
  void builderSetsAttributesAndRefusesNull() {
    ErrorHandlingStrategy strategy = ErrorHandlingStrategy
      .builder()
      .setFatalErrorStrategy(THROW_EXCEPTION)
      .build();
    assertEquals(THROW_EXCEPTION, strategy.getFatalErrorStrategy());
    // The non-fatal attribute was never set, so it keeps the interface default ADD_ERROR.
    assertEquals(ADD_ERROR, strategy.getNonFatalErrorStrategy());

    NullPointerException e = assertThrows(
      NullPointerException.class,
      () -> ErrorHandlingStrategy.builder().setNonFatalErrorStrategy(null)
    );
    // The message is exactly the attribute's name.
    assertEquals("nonFatalErrorStrategy", e.getMessage());
  }

  @Test
  void withCopiesChangeOneAttribute() {
    ErrorHandlingStrategy ignoring = ErrorHandlingStrategy
      .of()
      .withNonFatalErrorStrategy(IGNORE);
    assertEquals(ADD_ERROR, ignoring.getFatalErrorStrategy());
    assertEquals(IGNORE, ignoring.getNonFatalErrorStrategy());
    // Setting an attribute to the value it already holds returns the same instance, not a copy.
    assertSame(ignoring, ignoring.withNonFatalErrorStrategy(IGNORE));

    ErrorHandlingStrategy throwing = ignoring.withFatalErrorStrategy(
      THROW_EXCEPTION
    );
    assertEquals(THROW_EXCEPTION, throwing.getFatalErrorStrategy());
    assertEquals(IGNORE, throwing.getNonFatalErrorStrategy());
    // Changing IGNORE back to ADD_ERROR restores both defaults, and the result must be the shared
    // instance from of(), not merely an equal one.
    assertSame(
      ErrorHandlingStrategy.of(),
      ignoring.withNonFatalErrorStrategy(ADD_ERROR)
    );
    assertThrows(
      NullPointerException.class,
      () -> throwing.withFatalErrorStrategy(null)
    );
  }

  @Test
  void copyOfKeepsImmutableAndCopiesOtherImplementations() {
    ErrorHandlingStrategy strategy = ErrorHandlingStrategy
      .of()
      .withFatalErrorStrategy(IGNORE);
    // copyOf hands back an ErrorHandlingStrategy argument unchanged.
    assertSame(strategy, ErrorHandlingStrategy.copyOf(strategy));

    // This anonymous implementation overrides only the non-fatal getter, so its fatal value comes
    // from the interface default, and copyOf must read both getters into a new value.
    ErrorHandlingStrategy copy = ErrorHandlingStrategy.copyOf(
      new ErrorHandlingStrategyIF() {
        @Override
        public TemplateErrorTypeHandlingStrategy getNonFatalErrorStrategy() {
          return THROW_EXCEPTION;
        }
      }
    );
    assertEquals(ADD_ERROR, copy.getFatalErrorStrategy());
    assertEquals(THROW_EXCEPTION, copy.getNonFatalErrorStrategy());
  }

  @Test
  void equalsHashCodeAndToStringUseAttributeValues() {
    ErrorHandlingStrategy a = ErrorHandlingStrategy
      .builder()
      .setFatalErrorStrategy(THROW_EXCEPTION)
      .setNonFatalErrorStrategy(IGNORE)
      .build();
    ErrorHandlingStrategy b = ErrorHandlingStrategy
      .of()
      .withFatalErrorStrategy(THROW_EXCEPTION)
      .withNonFatalErrorStrategy(IGNORE);
    // A builder and a with-chain that reach the same attribute values give equal objects with
    // equal hash codes.
    assertEquals(a, b);
    assertEquals(a.hashCode(), b.hashCode());
    assertNotEquals(a, b.withNonFatalErrorStrategy(ADD_ERROR));
    // The exact text is pinned: the fatal attribute comes before the non-fatal one, each shown by
    // its enum constant name.
    assertEquals(
      "ErrorHandlingStrategy{fatalErrorStrategy=THROW_EXCEPTION, nonFatalErrorStrategy=IGNORE}",
      a.toString()
    );
  }

  @Test
  void readsAndWritesJson() throws Exception {
    ObjectMapper mapper = new ObjectMapper();
    ErrorHandlingStrategy strategy = mapper.readValue(
      "{\"fatalErrorStrategy\":\"THROW_EXCEPTION\"}",
      ErrorHandlingStrategy.class
    );
    // The absent nonFatalErrorStrategy reads as ADD_ERROR, so this equals a with-copy of the
    // defaults.
    assertEquals(
      ErrorHandlingStrategy.of().withFatalErrorStrategy(THROW_EXCEPTION),
      strategy
    );
    // Comparing parsed trees instead of strings makes field order irrelevant, and the written JSON
    // must also hold the defaulted nonFatalErrorStrategy.
    assertEquals(
      mapper.readTree(
        "{\"fatalErrorStrategy\":\"THROW_EXCEPTION\",\"nonFatalErrorStrategy\":\"ADD_ERROR\"}"
      ),
      mapper.readTree(mapper.writeValueAsString(strategy))
    );
  }
}
