/*
 * An Option that also carries an owner id, set once in the constructor; toString shows the owner
 * id before the base class's text.
 */
package task.list.model;

import account.Option;

public class TaskOption extends Option {
    private String ownerId;

    public TaskOption(String name, String id, String ownerId) {
        super(name, id);
        this.ownerId = ownerId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    @Override
    public String toString() {
        return "TaskOption{" +
            "ownerId='" + ownerId + '\'' +
            '}' + " " + super.toString();
    }
}
