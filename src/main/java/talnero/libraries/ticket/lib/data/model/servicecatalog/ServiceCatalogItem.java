/*
 * Value object for one service catalog item: descriptive text, visibility flags, a Category, a
 * config object and a list of custom field holders. equals and hashCode both cover all 28 fields,
 * including the selected flag, so two items are equal only if every field matches. The setters
 * change fields that take part in hashing, so an item's hash code moves whenever one of them is
 * called.
 */
package talnero.libraries.ticket.lib.data.model.servicecatalog;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ServiceCatalogItem {
  private String accountId;
  private boolean attachmentVisibility;
  private String categoryId;
  private String cost;
  private boolean costVisibility;
  private String createdAt;
  private boolean deleted;
  private String deliveryTime;
  private boolean deliveryTimeVisibility;
  private String description;
  private String displayId;
  private String groupVisibility;
  private String iconName;
  private String id;
  private String name;
  private String productId;
  private String quantity;
  private boolean quantityVisibility;
  private String shortDescription;
  private String updatedAt;
  private String visibility;
  private String iconUrl;
  private Category category;
  private Map<String, String> groupVisibilities;
  private boolean mandatory;
  /**
   * Each holder wraps one ServiceCatalogFieldProperty, which can itself hold further sections of
   * fields.
   */
  private List<ServiceCatalogFieldHolder> customFields;
  /**
   * Takes part in equals and hashCode like every other field.
   */
  private boolean selected;
  private ServiceCatalogItemConfig configs;

  /**
   * Leaves every field at its default: null for references and false for booleans.
   */
  public ServiceCatalogItem() {
  }

  /**
   * Sets only four fields; the rest stay null or false, so getId or getCategory return null on
   * such an item until setters fill them.
   */
  public ServiceCatalogItem(String name, String shortDescription, String iconUrl, String displayId) {
    this.name = name;
    this.iconUrl = iconUrl;
    this.shortDescription = shortDescription;
    this.displayId = displayId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so a subclass instance never equals a plain
    // ServiceCatalogItem, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ServiceCatalogItem that = (ServiceCatalogItem) o;
    // Primitive flags are compared first with ==, and the rest go through Objects.equals, which
    // treats two nulls as equal and otherwise calls the left value's equals. customFields is
    // compared with List.equals, which matches elements pairwise. ServiceCatalogFieldHolder does
    // not override equals, so holders match only when they are the same object, and two separately
    // built lists with identical content compare unequal.
    return attachmentVisibility == that.attachmentVisibility &&
        costVisibility == that.costVisibility &&
        deleted == that.deleted &&
        deliveryTimeVisibility == that.deliveryTimeVisibility &&
        quantityVisibility == that.quantityVisibility &&
        mandatory == that.mandatory &&
        selected == that.selected &&
        Objects.equals(accountId, that.accountId) &&
        Objects.equals(categoryId, that.categoryId) &&
        Objects.equals(cost, that.cost) &&
        Objects.equals(createdAt, that.createdAt) &&
        Objects.equals(deliveryTime, that.deliveryTime) &&
        Objects.equals(description, that.description) &&
        Objects.equals(displayId, that.displayId) &&
        Objects.equals(groupVisibility, that.groupVisibility) &&
        Objects.equals(iconName, that.iconName) &&
        Objects.equals(id, that.id) &&
        Objects.equals(name, that.name) &&
        Objects.equals(productId, that.productId) &&
        Objects.equals(quantity, that.quantity) &&
        Objects.equals(shortDescription, that.shortDescription) &&
        Objects.equals(updatedAt, that.updatedAt) &&
        Objects.equals(visibility, that.visibility) &&
        Objects.equals(iconUrl, that.iconUrl) &&
        Objects.equals(category, that.category) &&
        Objects.equals(groupVisibilities, that.groupVisibilities) &&
        Objects.equals(customFields, that.customFields) &&
        Objects.equals(configs, that.configs);
  }

  public String getAccountId() {
    return accountId;
  }

  public Category getCategory() {
    return category;
  }

  public String getCategoryId() {
    return categoryId;
  }

  public ServiceCatalogItemConfig getConfigs() {
    return configs;
  }

  public String getCost() {
    return cost;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  /**
   * Returns the stored list itself, not a copy, so editing it changes this item's equality and
   * hash code.
   */
  public List<ServiceCatalogFieldHolder> getCustomFields() {
    return customFields;
  }

  public String getDeliveryTime() {
    return deliveryTime;
  }

  public String getDescription() {
    return description;
  }

  public String getDisplayId() {
    return displayId;
  }

  /**
   * Kept separately from the single groupVisibility string; equals and hashCode compare both.
   */
  public Map<String, String> getGroupVisibilities() {
    return groupVisibilities;
  }

  public String getGroupVisibility() {
    return groupVisibility;
  }

  public String getIconName() {
    return iconName;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getProductId() {
    return productId;
  }

  public String getQuantity() {
    return quantity;
  }

  public String getShortDescription() {
    return shortDescription;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  public String getVisibility() {
    return visibility;
  }

  /**
   * Objects.hash over the same 28 fields equals uses, so equal items get equal hashes; booleans
   * are boxed, and the values are hashed in the listed order.
   */
  @Override
  public int hashCode() {
    return Objects.hash(accountId, attachmentVisibility, categoryId, cost, costVisibility, createdAt, deleted,
        deliveryTime, deliveryTimeVisibility, description, displayId, groupVisibility, iconName, id, name, productId,
        quantity, quantityVisibility, shortDescription, updatedAt, visibility, iconUrl, category, groupVisibilities,
        mandatory, customFields, selected, configs);
  }

  public boolean isAttachmentVisibility() {
    return attachmentVisibility;
  }

  public boolean isCostVisibility() {
    return costVisibility;
  }

  public boolean isDeleted() {
    return deleted;
  }

  public boolean isDeliveryTimeVisibility() {
    return deliveryTimeVisibility;
  }

  public boolean isMandatory() {
    return mandatory;
  }

  public boolean isQuantityVisibility() {
    return quantityVisibility;
  }

  public boolean isSelected() {
    return selected;
  }

  /**
   * Like the other setters, this changes a field used by equals and hashCode, so an item already
   * stored in a HashSet or used as a HashMap key can no longer be found after the call.
   */
  public void setCategory(Category category) {
    this.category = category;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public void setDisplayId(String displayId) {
    this.displayId = displayId;
  }

  public void setIconName(String iconName) {
    this.iconName = iconName;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Changing selection changes equality: an item with selected true no longer equals an otherwise
   * identical copy with selected false, so a lookup using an unselected copy misses.
   */
  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setShortDescription(String shortDescription) {
    this.shortDescription = shortDescription;
  }

  /**
   * Includes category, customFields and configs, so the output nests each holder's field tree with
   * its sections and can grow long.
   */
  @Override
  public String toString() {
    return "ServiceCatalogItem{" +
        "accountId='" + accountId + '\'' +
        ", attachmentVisibility=" + attachmentVisibility +
        ", categoryId='" + categoryId + '\'' +
        ", cost='" + cost + '\'' +
        ", costVisibility=" + costVisibility +
        ", createdAt='" + createdAt + '\'' +
        ", deleted=" + deleted +
        ", deliveryTime='" + deliveryTime + '\'' +
        ", deliveryTimeVisibility=" + deliveryTimeVisibility +
        ", description='" + description + '\'' +
        ", displayId='" + displayId + '\'' +
        ", groupVisibility='" + groupVisibility + '\'' +
        ", iconName='" + iconName + '\'' +
        ", id='" + id + '\'' +
        ", name='" + name + '\'' +
        ", productId='" + productId + '\'' +
        ", quantity='" + quantity + '\'' +
        ", quantityVisibility=" + quantityVisibility +
        ", shortDescription='" + shortDescription + '\'' +
        ", updatedAt='" + updatedAt + '\'' +
        ", visibility='" + visibility + '\'' +
        ", iconUrl='" + iconUrl + '\'' +
        ", category=" + category +
        ", groupVisibilities=" + groupVisibilities +
        ", mandatory=" + mandatory +
        ", customFields=" + customFields +
        ", selected=" + selected +
        ", configs=" + configs +
        '}';
  }
}
