/*
 * Holds one requester's details in final fields that the constructor sets once and nothing changes
 * afterwards. Only the display name, avatar URL, email and id can be read back. The avatar key is
 * the id itself, so two rows with the same id get the same avatar.
 */
package app.customer.model;

/**
 * A requester row of the requester search list. The avatar colour is keyed by the requester id.
 */
public class CustomerItem {
    private final String displayName;
    private final String avatarUrl;
    private final String jobTitle;
    private final String mobile;
    private final String phone;
    private final String email;
    private final String userTimeZone;
    private final String id;
    private final boolean deleted;

    public CustomerItem(String displayName, String avatarUrl, String jobTitle, String mobile, String phone,
            String email, String userTimeZone, String id, boolean deleted) {
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        this.jobTitle = jobTitle;
        this.mobile = mobile;
        this.phone = phone;
        this.email = email;
        this.userTimeZone = userTimeZone;
        this.id = id;
        this.deleted = deleted;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Returns the same value as getId, so the two always agree; a null id gives a null key.
     */
    public String getAvatarKey() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }
}
