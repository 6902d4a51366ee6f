package com.hubspot.jinjava.interpret;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.hubspot.immutables.validation.InvalidImmutableStateException;
import com.hubspot.jinjava.interpret.ContextConfigurationIF.ErrorHandlingStrategyIF;
import com.hubspot.jinjava.interpret.ContextConfigurationIF.ErrorHandlingStrategyIF.TemplateErrorTypeHandlingStrategy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(
  from = "ContextConfigurationIF.ErrorHandlingStrategyIF",
  generator = "Immutables"
)
@SuppressFBWarnings
@Immutable
public final class ErrorHandlingStrategy
  implements ErrorHandlingStrategyIF {

  private final TemplateErrorTypeHandlingStrategy fatalErrorStrategy;
  private final TemplateErrorTypeHandlingStrategy nonFatalErrorStrategy;

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;

  private ErrorHandlingStrategy() {
    this.fatalErrorStrategy = initShim.getFatalErrorStrategy();
    this.nonFatalErrorStrategy = initShim.getNonFatalErrorStrategy();
    this.initShim = null;
  }

  @SuppressWarnings("CheckReturnValue")
  private ErrorHandlingStrategy(Builder builder) {
    if (builder.fatalErrorStrategy != null) {
      initShim.setFatalErrorStrategy(builder.fatalErrorStrategy);
    }
    if (builder.nonFatalErrorStrategy != null) {
      initShim.setNonFatalErrorStrategy(builder.nonFatalErrorStrategy);
    }
    this.fatalErrorStrategy = initShim.getFatalErrorStrategy();
    this.nonFatalErrorStrategy = initShim.getNonFatalErrorStrategy();
    this.initShim = null;
  }

  private ErrorHandlingStrategy(
    TemplateErrorTypeHandlingStrategy fatalErrorStrategy,
    TemplateErrorTypeHandlingStrategy nonFatalErrorStrategy
  ) {
    this.fatalErrorStrategy = fatalErrorStrategy;
    this.nonFatalErrorStrategy = nonFatalErrorStrategy;
    this.initShim = null;
  }

  private transient volatile InitShim initShim = new InitShim();

  @Generated(
    from = "ContextConfigurationIF.ErrorHandlingStrategyIF",
    generator = "Immutables"
  )
  private final class InitShim {

    private byte fatalErrorStrategyBuildStage = STAGE_UNINITIALIZED;
    private TemplateErrorTypeHandlingStrategy fatalErrorStrategy;

    TemplateErrorTypeHandlingStrategy getFatalErrorStrategy() {
      if (fatalErrorStrategyBuildStage == STAGE_INITIALIZING) {
        throw new InvalidImmutableStateException(formatInitCycleMessage());
      }
      if (fatalErrorStrategyBuildStage == STAGE_UNINITIALIZED) {
        fatalErrorStrategyBuildStage = STAGE_INITIALIZING;
        this.fatalErrorStrategy =
          Objects.requireNonNull(
            getFatalErrorStrategyInitialize(),
            "fatalErrorStrategy"
          );
        fatalErrorStrategyBuildStage = STAGE_INITIALIZED;
      }
      return this.fatalErrorStrategy;
    }

    void setFatalErrorStrategy(
      TemplateErrorTypeHandlingStrategy fatalErrorStrategy
    ) {
      this.fatalErrorStrategy = fatalErrorStrategy;
      fatalErrorStrategyBuildStage = STAGE_INITIALIZED;
    }

    private byte nonFatalErrorStrategyBuildStage = STAGE_UNINITIALIZED;
    private TemplateErrorTypeHandlingStrategy nonFatalErrorStrategy;

    TemplateErrorTypeHandlingStrategy getNonFatalErrorStrategy() {
      if (nonFatalErrorStrategyBuildStage == STAGE_INITIALIZING) {
        throw new InvalidImmutableStateException(formatInitCycleMessage());
      }
      if (nonFatalErrorStrategyBuildStage == STAGE_UNINITIALIZED) {
        nonFatalErrorStrategyBuildStage = STAGE_INITIALIZING;
        this.nonFatalErrorStrategy =
          Objects.requireNonNull(
            getNonFatalErrorStrategyInitialize(),
            "nonFatalErrorStrategy"
          );
        nonFatalErrorStrategyBuildStage = STAGE_INITIALIZED;
      }
      return this.nonFatalErrorStrategy;
    }

    void setNonFatalErrorStrategy(
      TemplateErrorTypeHandlingStrategy nonFatalErrorStrategy
    ) {
      this.nonFatalErrorStrategy = nonFatalErrorStrategy;
      nonFatalErrorStrategyBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (fatalErrorStrategyBuildStage == STAGE_INITIALIZING) {
        attributes.add("fatalErrorStrategy");
      }
      if (nonFatalErrorStrategyBuildStage == STAGE_INITIALIZING) {
        attributes.add("nonFatalErrorStrategy");
      }
      return "Cannot build ErrorHandlingStrategy, attribute initializers form cycle " + attributes;
    }
  }

  private TemplateErrorTypeHandlingStrategy getFatalErrorStrategyInitialize() {
    return ErrorHandlingStrategyIF.super.getFatalErrorStrategy();
  }

  private TemplateErrorTypeHandlingStrategy getNonFatalErrorStrategyInitialize() {
    return ErrorHandlingStrategyIF.super.getNonFatalErrorStrategy();
  }

  /**
   * @return The value of the {@code fatalErrorStrategy} attribute
   */
  @Override
  @JsonProperty
  public TemplateErrorTypeHandlingStrategy getFatalErrorStrategy() {
    InitShim shim = this.initShim;
    return shim != null
      ? shim.getFatalErrorStrategy()
      : this.fatalErrorStrategy;
  }

  /**
   * @return The value of the {@code nonFatalErrorStrategy} attribute
   */
  @Override
  @JsonProperty
  public TemplateErrorTypeHandlingStrategy getNonFatalErrorStrategy() {
    InitShim shim = this.initShim;
    return shim != null
      ? shim.getNonFatalErrorStrategy()
      : this.nonFatalErrorStrategy;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ErrorHandlingStrategyIF#getFatalErrorStrategy() fatalErrorStrategy} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for fatalErrorStrategy
   * @return A modified copy of the {@code this} object
   */
  public final ErrorHandlingStrategy withFatalErrorStrategy(
    TemplateErrorTypeHandlingStrategy value
  ) {
    TemplateErrorTypeHandlingStrategy newValue = Objects.requireNonNull(
      value,
      "fatalErrorStrategy"
    );
    if (fatalErrorStrategy == newValue) {
      return this;
    }
    return validate(
      new ErrorHandlingStrategy(newValue, this.nonFatalErrorStrategy)
    );
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ErrorHandlingStrategyIF#getNonFatalErrorStrategy() nonFatalErrorStrategy} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for nonFatalErrorStrategy
   * @return A modified copy of the {@code this} object
   */
  public final ErrorHandlingStrategy withNonFatalErrorStrategy(
    TemplateErrorTypeHandlingStrategy value
  ) {
    TemplateErrorTypeHandlingStrategy newValue = Objects.requireNonNull(
      value,
      "nonFatalErrorStrategy"
    );
    if (nonFatalErrorStrategy == newValue) {
      return this;
    }
    return validate(
      new ErrorHandlingStrategy(this.fatalErrorStrategy, newValue)
    );
  }

  /**
   * This instance is equal to all instances of {@code ErrorHandlingStrategy} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    return (
      another instanceof ErrorHandlingStrategy &&
      equalTo(0, (ErrorHandlingStrategy) another)
    );
  }

  private boolean equalTo(
    int synthetic,
    ErrorHandlingStrategy another
  ) {
    return (
      fatalErrorStrategy.equals(another.fatalErrorStrategy) &&
      nonFatalErrorStrategy.equals(another.nonFatalErrorStrategy)
    );
  }

  /**
   * Computes a hash code from attributes: {@code fatalErrorStrategy}, {@code nonFatalErrorStrategy}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    @SuppressWarnings("CheckSum")
    int h = 5381;
    h += (h << 5) + fatalErrorStrategy.hashCode();
    h += (h << 5) + nonFatalErrorStrategy.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects
      .toStringHelper("ErrorHandlingStrategy")
      .omitNullValues()
      .add("fatalErrorStrategy", fatalErrorStrategy)
      .add("nonFatalErrorStrategy", nonFatalErrorStrategy)
      .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(
    from = "ContextConfigurationIF.ErrorHandlingStrategyIF",
    generator = "Immutables"
  )
  static final class Json implements ErrorHandlingStrategyIF {

    @Nullable
    TemplateErrorTypeHandlingStrategy fatalErrorStrategy;

    @Nullable
    TemplateErrorTypeHandlingStrategy nonFatalErrorStrategy;

    @JsonProperty
    public void setFatalErrorStrategy(
      TemplateErrorTypeHandlingStrategy fatalErrorStrategy
    ) {
      this.fatalErrorStrategy = fatalErrorStrategy;
    }

    @JsonProperty
    public void setNonFatalErrorStrategy(
      TemplateErrorTypeHandlingStrategy nonFatalErrorStrategy
    ) {
      this.nonFatalErrorStrategy = nonFatalErrorStrategy;
    }

    @Override
    public TemplateErrorTypeHandlingStrategy getFatalErrorStrategy() {
      throw new UnsupportedOperationException();
    }

    @Override
    public TemplateErrorTypeHandlingStrategy getNonFatalErrorStrategy() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ErrorHandlingStrategy fromJson(Json json) {
    Builder builder = ErrorHandlingStrategy.builder();
    if (json.fatalErrorStrategy != null) {
      builder.setFatalErrorStrategy(json.fatalErrorStrategy);
    }
    if (json.nonFatalErrorStrategy != null) {
      builder.setNonFatalErrorStrategy(json.nonFatalErrorStrategy);
    }
    return builder.build();
  }

  private static final ErrorHandlingStrategy INSTANCE = validate(
    new ErrorHandlingStrategy()
  );

  /**
   * Returns a constant with all attributes are set to their default values.
   * @return A default instance
   */
  public static ErrorHandlingStrategy of() {
    return INSTANCE;
  }

  @SuppressWarnings("CheckReturnValue")
  private static ErrorHandlingStrategy validate(ErrorHandlingStrategy instance) {
    if (INSTANCE != null && INSTANCE.equalTo(0, instance)) {
      return INSTANCE;
    }
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link ErrorHandlingStrategyIF} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ErrorHandlingStrategy instance
   */
  public static ErrorHandlingStrategy copyOf(ErrorHandlingStrategyIF instance) {
    if (instance instanceof ErrorHandlingStrategy) {
      return (ErrorHandlingStrategy) instance;
    }
    return ErrorHandlingStrategy.builder().from(instance).build();
  }

  /**
   * Creates a builder for {@link ErrorHandlingStrategy ErrorHandlingStrategy}.
   * @return A new ErrorHandlingStrategy builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of {@link ErrorHandlingStrategy ErrorHandlingStrategy}; unset attributes take their default values.
   */
  @Generated(
    from = "ContextConfigurationIF.ErrorHandlingStrategyIF",
    generator = "Immutables"
  )
  @NotThreadSafe
  public static final class Builder {

    @Nullable
    private TemplateErrorTypeHandlingStrategy fatalErrorStrategy;

    @Nullable
    private TemplateErrorTypeHandlingStrategy nonFatalErrorStrategy;

    private Builder() {}

    @CanIgnoreReturnValue
    public final Builder from(ErrorHandlingStrategyIF instance) {
      Objects.requireNonNull(instance, "instance");
      setFatalErrorStrategy(instance.getFatalErrorStrategy());
      setNonFatalErrorStrategy(instance.getNonFatalErrorStrategy());
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setFatalErrorStrategy(
      TemplateErrorTypeHandlingStrategy fatalErrorStrategy
    ) {
      this.fatalErrorStrategy =
        Objects.requireNonNull(fatalErrorStrategy, "fatalErrorStrategy");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setNonFatalErrorStrategy(
      TemplateErrorTypeHandlingStrategy nonFatalErrorStrategy
    ) {
      this.nonFatalErrorStrategy =
        Objects.requireNonNull(nonFatalErrorStrategy, "nonFatalErrorStrategy");
      return this;
    }

    public ErrorHandlingStrategy build() {
      return ErrorHandlingStrategy.validate(new ErrorHandlingStrategy(this));
    }
  }
}
