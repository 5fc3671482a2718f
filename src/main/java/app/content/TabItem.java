/*
 * Describes a tab through its id, a style value and an icon given as a boxed Integer.
 */
package app.content;

public interface TabItem {
    StringValue getStyle();
    Integer getIcon();
    String getId();
}
