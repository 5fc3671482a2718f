/*
 * Contract for loading a list of items by id and reporting the workspace id.
 */
package app.notifications;

import java.util.List;

public interface ItemRepository {
    List loadItems(String id);

    String getWorkspaceId();
}
