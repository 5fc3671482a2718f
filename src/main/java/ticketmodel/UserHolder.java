/*
 * Wraps one attachment object, exposed as the user and fixed at construction.
 */
package ticketmodel;

import ticket.attachment.Attachment2;

public class UserHolder {
    private Attachment2 user;

    public UserHolder(Attachment2 _this) {
        user = _this;
    }

    public Attachment2 getUser() {
        return user;
    }
}
