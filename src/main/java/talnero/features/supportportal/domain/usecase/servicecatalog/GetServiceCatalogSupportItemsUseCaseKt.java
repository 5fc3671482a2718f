/*
 * Holds a private page size constant of 30.
 */
package talnero.features.supportportal.domain.usecase.servicecatalog;

public final class GetServiceCatalogSupportItemsUseCaseKt {
  private static final int ITEMS_PER_PAGE = 30;
}
