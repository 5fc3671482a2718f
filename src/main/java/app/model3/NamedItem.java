/*
 * Item with a readable and writable name, plus a separately settable display name.
 */
package app.model3;

public interface NamedItem {

    String getName();

    void setName(String n);

    void setDisplayName(String dn);
}
