/*
 * Builds an ErrorHandlingStrategy whose fatal strategy is THROW_EXCEPTION, derives a copy with a
 * non-fatal strategy of IGNORE, reads a third from JSON with Jackson, and prints each value, its
 * JSON form and one feature name.
 */
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hubspot.jinjava.features.BuiltInFeatures;
import com.hubspot.jinjava.interpret.ContextConfigurationIF.ErrorHandlingStrategyIF.TemplateErrorTypeHandlingStrategy;
import com.hubspot.jinjava.interpret.ErrorHandlingStrategy;

/**
 * A caller's use of the configuration types: build, copy, read and write JSON.
 */
public class Example {

  public static void main(String[] args) throws Exception {
    ErrorHandlingStrategy built = ErrorHandlingStrategy
      .builder()
      .setFatalErrorStrategy(TemplateErrorTypeHandlingStrategy.THROW_EXCEPTION)
      .build();
    System.out.println("built:     " + built);

    ErrorHandlingStrategy copy = built.withNonFatalErrorStrategy(
      TemplateErrorTypeHandlingStrategy.IGNORE
    );
    System.out.println("copy:      " + copy);

    ObjectMapper mapper = new ObjectMapper();
    // Only nonFatalErrorStrategy is given, and the tests show a field left out of the JSON reading
    // as the interface default ADD_ERROR.
    ErrorHandlingStrategy read = mapper.readValue(
      "{\"nonFatalErrorStrategy\":\"IGNORE\"}",
      ErrorHandlingStrategy.class
    );
    System.out.println("from JSON: " + read);
    // The JSON written holds both attributes, including one left at its default.
    System.out.println("to JSON:   " + mapper.writeValueAsString(read));
    System.out.println("feature:   " + BuiltInFeatures.ECHO_UNDEFINED);
  }
}
