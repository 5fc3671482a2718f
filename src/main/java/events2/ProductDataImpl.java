/*
 * Value implementation of ProductData: it stores a possibly null id, treats any ProductData with
 * an equal id as equal (two null ids included), and hashes the id, using 0 for null, XORed with
 * 1000003.
 */
package events2;

final class ProductDataImpl extends ProductData {
  private final Integer productId;

  ProductDataImpl(Integer productId) {
    this.productId = productId;
  }

  @Override
  public Integer getProductId() {
    return productId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductData) {
      ProductData that = (ProductData) o;
      return productId == null ? that.getProductId() == null : productId.equals(that.getProductId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (productId == null ? 0 : productId.hashCode()) ^ 1000003;
  }

  @Override
  public String toString() {
    return "ProductData{productId=" + productId + "}";
  }
}
