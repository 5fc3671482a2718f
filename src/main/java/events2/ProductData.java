/*
 * Abstract holder of a nullable product id, whose of() factory returns a ProductDataImpl.
 */
package events2;

public abstract class ProductData {
  public static ProductData of(Integer productId) {
    return new ProductDataImpl(productId);
  }

  public abstract Integer getProductId();
}
