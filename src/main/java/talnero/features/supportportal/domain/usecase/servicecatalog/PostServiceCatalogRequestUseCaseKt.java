/*
 * Holds two private string constants whose values are the literals base and business_rules.
 */
package talnero.features.supportportal.domain.usecase.servicecatalog;

public final class PostServiceCatalogRequestUseCaseKt {
  private static final String BASE = "base";

  private static final String BUSINESS_RULES = "business_rules";
}
