package talnero.libraries.feature.flag;

/**
 * Resource id used by the feature flag library.
 */
public abstract class FlagResourceIds {

  /**
   * This is a compile-time constant, so callers inline it and must be recompiled if it changes.
   */
  public static final int flagResourceId = 2132082694;
}
