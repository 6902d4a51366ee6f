package com.hubspot.jinjava.interpret;

public interface ContextConfigurationIF {
  interface ErrorHandlingStrategyIF {
    default TemplateErrorTypeHandlingStrategy getFatalErrorStrategy() {
      return TemplateErrorTypeHandlingStrategy.ADD_ERROR;
    }

    default TemplateErrorTypeHandlingStrategy getNonFatalErrorStrategy() {
      return TemplateErrorTypeHandlingStrategy.ADD_ERROR;
    }

    /**
     * How one type of template error, fatal or non-fatal, is handled.
     */
    enum TemplateErrorTypeHandlingStrategy {
      IGNORE,
      ADD_ERROR,
      THROW_EXCEPTION,
    }
  }
}
