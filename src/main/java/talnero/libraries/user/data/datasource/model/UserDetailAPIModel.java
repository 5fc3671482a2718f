/*
 * Holds one user's detail record as plain fields: identity and display strings, time zone and time
 * format, avatar strings, an iris token and URL, a list of role entries, primitive boolean flags,
 * and many permission-style values typed as Object. An instance is filled either by the full
 * constructor or by the no-argument constructor followed by the few setters shown, then read back
 * through getters. No method checks, copies or converts a value, so every getter returns exactly
 * what was stored. The nested role type is built through its constructors and exposes getters
 * only. Both types render their fields through toString.
 */
package talnero.libraries.user.data.datasource.model;

import java.util.List;

/**
 * Only eight fields have setters. Every other field can be given a value only through the full
 * constructor, so code holding an instance cannot change those fields in place.
 */
public class UserDetailAPIModel {
    private String id;
    private String language;
    private String displayName;
    private String userTimeZone;
    private String userTimeFormat;
    private String avatarUrl;
    private String originalAvatar;
    private String mediumAvatar;
    private String irisJwtToken;
    /**
     * Holds whatever list reference the constructor received. It may be null, and it may be shared
     * with the caller.
     */
    private List<RoleAPIModel> roles;
    private String irisUrl;
    /**
     * These primitive flags can never be null. After the no-argument constructor they read false
     * until set.
     */
    private boolean canViewTasks;
    private boolean canSeeAllTicketsFromAssociatedDepartments;
    private boolean isAttachCiVisible;
    private boolean isPortalCiSearchEnabled;

    /**
     * Each Object-typed field accepts any value or null with no checking. Code that reads one must
     * test its runtime type before casting, because a Boolean, a String or a Map would all be
     * stored unchanged.
     */
    private Object agentScopes;
    private Object userGroupIds;
    private Object canDeleteTicket;
    private Object canViewContacts;
    private Object canDeleteContact;
    private Object canEditTicketProperties;
    private Object canViewSolutions;
    private Object canMergeOrSplitTickets;
    private Object canReplyTicket;
    private Object manageScenarios;
    private Object canViewTimeEntries;
    private Object canEditTimeEntries;
    private Object canForwardTicket;
    private Object canEditConversation;
    private Object canManageTickets;
    private Object canManageContact;
    private Object canViewCi;
    private Object canManageCi;
    private Object canDeleteCi;
    private Object adminTasks;
    private Object canViewChanges;
    private Object canCreateChanges;
    private Object canEditChanges;
    private Object canDeleteChanges;
    private Object manageTicketTasks;
    private Object manageChangeTasks;
    private Object canGenerateResolutionNotes;
    /**
     * Unlike its Object-typed neighbour, this flag is a primitive boolean, so it reads false
     * rather than null when never set.
     */
    private boolean resolutionNotesEnabled;
    private Object canGenerateTicketSummary;
    private boolean ticketSummaryEnabled;

    /**
     * Leaves every reference field null and every boolean false. Only the setters shown can fill
     * it in afterwards.
     */
    public UserDetailAPIModel() {
    }

    /**
     * The parameter order does not match the field order. canViewTasks and
     * canSeeAllTicketsFromAssociatedDepartments come right after roles, and irisUrl,
     * isAttachCiVisible and isPortalCiSearchEnabled come last. Because so many adjacent parameters
     * are all Object, passing arguments in the wrong position still compiles and only shows up as
     * wrong values at runtime.
     */
    public UserDetailAPIModel(String id, String language, String displayName,
                              String userTimeZone, String userTimeFormat,
                              String avatarUrl, String originalAvatar, String mediumAvatar,
                              String irisJwtToken, List<RoleAPIModel> roles, boolean canViewTasks, boolean canSeeAllTicketsFromAssociatedDepartments,
                              Object agentScopes, Object userGroupIds, Object canDeleteTicket, Object canViewContacts, Object canDeleteContact,
                              Object canEditTicketProperties, Object canViewSolutions, Object canMergeOrSplitTickets, Object canReplyTicket,
                              Object manageScenarios, Object canViewTimeEntries, Object canEditTimeEntries, Object canForwardTicket,
                              Object canEditConversation, Object canManageTickets, Object canManageContact,
                              Object canViewCi, Object canManageCi, Object canDeleteCi, Object adminTasks, Object canViewChanges,
                              Object canCreateChanges, Object canEditChanges, Object canDeleteChanges,
                              Object manageTicketTasks, Object manageChangeTasks, Object canGenerateResolutionNotes, boolean resolutionNotesEnabled,
                              Object canGenerateTicketSummary, boolean ticketSummaryEnabled, String irisUrl, boolean isAttachCiVisible, boolean isPortalCiSearchEnabled) {
        this.id = id;
        this.language = language;
        this.displayName = displayName;
        this.userTimeZone = userTimeZone;
        this.userTimeFormat = userTimeFormat;
        this.avatarUrl = avatarUrl;
        this.originalAvatar = originalAvatar;
        this.mediumAvatar = mediumAvatar;
        this.irisJwtToken = irisJwtToken;
        // Stores the caller's list itself, not a copy. Later adds or removes on that list show
        // through getRoles and toString.
        this.roles = roles;
        this.irisUrl = irisUrl;
        this.canViewTasks = canViewTasks;
        this.canSeeAllTicketsFromAssociatedDepartments = canSeeAllTicketsFromAssociatedDepartments;
        // The constructor parameter shares the field's name, so the this prefix is what makes the
        // assignment reach the field.
        this.isAttachCiVisible = isAttachCiVisible;
        this.isPortalCiSearchEnabled = isPortalCiSearchEnabled;
        this.agentScopes = agentScopes;
        this.userGroupIds = userGroupIds;
        this.canDeleteTicket = canDeleteTicket;
        this.canViewContacts = canViewContacts;
        this.canDeleteContact = canDeleteContact;
        this.canEditTicketProperties = canEditTicketProperties;
        this.canViewSolutions = canViewSolutions;
        this.canMergeOrSplitTickets = canMergeOrSplitTickets;
        this.canReplyTicket = canReplyTicket;
        this.manageScenarios = manageScenarios;
        this.canViewTimeEntries = canViewTimeEntries;
        this.canEditTimeEntries = canEditTimeEntries;
        this.canForwardTicket = canForwardTicket;
        this.canEditConversation = canEditConversation;
        this.canManageTickets = canManageTickets;
        this.canManageContact = canManageContact;
        this.canViewCi = canViewCi;
        this.canManageCi = canManageCi;
        this.canDeleteCi = canDeleteCi;
        this.adminTasks = adminTasks;
        this.canViewChanges = canViewChanges;
        this.canCreateChanges = canCreateChanges;
        this.canEditChanges = canEditChanges;
        this.canDeleteChanges = canDeleteChanges;
        this.manageTicketTasks = manageTicketTasks;
        this.manageChangeTasks = manageChangeTasks;
        this.canGenerateResolutionNotes = canGenerateResolutionNotes;
        this.resolutionNotesEnabled = resolutionNotesEnabled;
        this.canGenerateTicketSummary = canGenerateTicketSummary;
        this.ticketSummaryEnabled = ticketSummaryEnabled;
    }

    /**
     * Returns the stored reference unchanged. The caller gets whatever runtime type was passed in,
     * or null.
     */
    public Object getAdminTasks() {
        return adminTasks;
    }

    public Object getAgentScopes() {
        return agentScopes;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Object getCanCreateChanges() {
        return canCreateChanges;
    }

    public Object getCanDeleteChanges() {
        return canDeleteChanges;
    }

    public Object getCanDeleteCi() {
        return canDeleteCi;
    }

    public Object getCanDeleteContact() {
        return canDeleteContact;
    }

    public Object getCanDeleteTicket() {
        return canDeleteTicket;
    }

    public Object getCanEditChanges() {
        return canEditChanges;
    }

    public Object getCanEditConversation() {
        return canEditConversation;
    }

    public Object getCanEditTicketProperties() {
        return canEditTicketProperties;
    }

    public Object getCanEditTimeEntries() {
        return canEditTimeEntries;
    }

    public Object getCanForwardTicket() {
        return canForwardTicket;
    }

    public Object getCanGenerateResolutionNotes() {
        return canGenerateResolutionNotes;
    }

    public Object getCanGenerateTicketSummary() {
        return canGenerateTicketSummary;
    }

    public Object getCanManageCi() {
        return canManageCi;
    }

    public Object getCanManageContact() {
        return canManageContact;
    }

    public Object getCanManageTickets() {
        return canManageTickets;
    }

    public Object getCanMergeOrSplitTickets() {
        return canMergeOrSplitTickets;
    }

    public Object getCanReplyTicket() {
        return canReplyTicket;
    }

    public Object getCanViewChanges() {
        return canViewChanges;
    }

    public Object getCanViewCi() {
        return canViewCi;
    }

    public Object getCanViewContacts() {
        return canViewContacts;
    }

    public Object getCanViewSolutions() {
        return canViewSolutions;
    }

    public Object getCanViewTimeEntries() {
        return canViewTimeEntries;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the token string exactly as stored. It is never trimmed, decoded or checked here.
     */
    public String getIrisJwtToken() {
        return irisJwtToken;
    }

    public String getIrisUrl() {
        return irisUrl;
    }

    public String getLanguage() {
        return language;
    }

    public Object getManageChangeTasks() {
        return manageChangeTasks;
    }

    public Object getManageScenarios() {
        return manageScenarios;
    }

    public Object getManageTicketTasks() {
        return manageTicketTasks;
    }

    public String getMediumAvatar() {
        return mediumAvatar;
    }

    public String getOriginalAvatar() {
        return originalAvatar;
    }

    /**
     * Returns the same list the constructor stored. Changes the caller makes to it alter this
     * object's roles and its toString output.
     */
    public List<RoleAPIModel> getRoles() {
        return roles;
    }

    public Object getUserGroupIds() {
        return userGroupIds;
    }

    public String getUserTimeFormat() {
        return userTimeFormat;
    }

    public String getUserTimeZone() {
        return userTimeZone;
    }

    /**
     * The method and the field share a name, which Java allows because fields and methods live in
     * separate namespaces.
     */
    public boolean isAttachCiVisible() {
        return isAttachCiVisible;
    }

    /**
     * The getter adds an "is" prefix to a field that already starts with "can".
     */
    public boolean isCanSeeAllTicketsFromAssociatedDepartments() {
        return canSeeAllTicketsFromAssociatedDepartments;
    }

    public boolean isCanViewTasks() {
        return canViewTasks;
    }

    public boolean isPortalCiSearchEnabled() {
        return isPortalCiSearchEnabled;
    }

    public boolean isResolutionNotesEnabled() {
        return resolutionNotesEnabled;
    }

    public boolean isTicketSummaryEnabled() {
        return ticketSummaryEnabled;
    }

    /**
     * The setter name drops the "is" prefix but still writes the isAttachCiVisible field.
     */
    public void setAttachCiVisible(boolean attachCiVisible) {
        isAttachCiVisible = attachCiVisible;
    }

    /**
     * This is the only Object-typed field with a setter. Like the constructor, it accepts any
     * value, including null.
     */
    public void setCanGenerateTicketSummary(Object canGenerateTicketSummary) {
        this.canGenerateTicketSummary = canGenerateTicketSummary;
    }

    /**
     * Replaces the id with no check, so null or an empty string is accepted.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIrisJwtToken(String irisJwtToken) {
        this.irisJwtToken = irisJwtToken;
    }

    public void setIrisUrl(String irisUrl) {
        this.irisUrl = irisUrl;
    }

    /**
     * As with setAttachCiVisible, the setter name omits the "is" that the field and getter carry.
     */
    public void setPortalCiSearchEnabled(boolean portalCiSearchEnabled) {
        isPortalCiSearchEnabled = portalCiSearchEnabled;
    }

    public void setTicketSummaryEnabled(boolean ticketSummaryEnabled) {
        this.ticketSummaryEnabled = ticketSummaryEnabled;
    }

    /**
     * Stores the zone string as given. No parsing or validation happens, so any text is kept.
     */
    public void setUserTimeZone(String userTimeZone) {
        this.userTimeZone = userTimeZone;
    }

    /**
     * Lists the fields in its own order, not in declaration order, under the label UserDetail.
     * Only the fields written out below appear in the output.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null id prints as id='null'. Object and
        // boolean fields are unquoted and rely on their own toString. Roles go through
        // List.toString, which calls RoleAPIModel.toString on each element, giving for example
        // roles=[Role{defaultRole=true, id='7', name='Agent'}].
        return "UserDetail{" +
                "id='" + id + '\'' +
                ", language='" + language + '\'' +
                ", displayName='" + displayName + '\'' +
                ", canDeleteTicket=" + canDeleteTicket +
                ", canViewContacts=" + canViewContacts +
                ", canDeleteContact=" + canDeleteContact +
                ", canEditTicketProperties=" + canEditTicketProperties +
                ", canViewSolutions=" + canViewSolutions +
                ", canMergeOrSplitTickets=" + canMergeOrSplitTickets +
                ", canReplyTicket=" + canReplyTicket +
                ", manageScenarios=" + manageScenarios +
                ", canViewTimeEntries=" + canViewTimeEntries +
                ", canEditTimeEntries=" + canEditTimeEntries +
                ", canForwardTicket=" + canForwardTicket +
                ", canEditConversation=" + canEditConversation +
                ", canManageTickets=" + canManageTickets +
                ", userTimeZone='" + userTimeZone + '\'' +
                ", userTimeFormat='" + userTimeFormat + '\'' +
                ", canManageContact=" + canManageContact +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", originalAvatar='" + originalAvatar + '\'' +
                ", mediumAvatar='" + mediumAvatar + '\'' +
                ", canViewCi=" + canViewCi +
                ", canManageCi=" + canManageCi +
                ", canDeleteCi=" + canDeleteCi +
                ", adminTasks=" + adminTasks +
                ", agentScopes=" + agentScopes +
                ", irisJwtToken='" + irisJwtToken + '\'' +
                ", roles=" + roles +
                ", canViewChanges=" + canViewChanges +
                ", canCreateChanges=" + canCreateChanges +
                ", canEditChanges=" + canEditChanges +
                ", canDeleteChanges=" + canDeleteChanges +
                ", canViewTasks=" + canViewTasks +
                ", irisUrl='" + irisUrl + '\'' +
                ", canSeeAllTicketsFromAssociatedDepartments=" + canSeeAllTicketsFromAssociatedDepartments +
                ", manageTicketTasks=" + manageTicketTasks +
                ", canGenerateResolutionNotes=" + canGenerateResolutionNotes +
                ", isResolutionNotesEnabled=" + resolutionNotesEnabled +
                ", manageChangeTasks=" + manageChangeTasks +
                ", userGroupIds=" + userGroupIds +
                ", isAttachCiVisible=" + isAttachCiVisible +
                ", isPortalCiSearchEnabled=" + isPortalCiSearchEnabled +
                '}';
    }

    /**
     * Because the class is static, a role can be created without any enclosing user instance. It
     * has no setters, so a role built with the three-argument constructor keeps those values.
     */
    public static class RoleAPIModel {
        /**
         * A primitive flag, so it reads false when the role is built with the no-argument
         * constructor.
         */
        private boolean defaultRole;
        private String id;
        private String name;

        /**
         * Leaves defaultRole false and both id and name null.
         */
        public RoleAPIModel() {
        }

        /**
         * Takes values in the order defaultRole, id, name, matching the field order, and assigns
         * them without checks.
         */
        public RoleAPIModel(boolean defaultRole, String id, String name) {
            this.defaultRole = defaultRole;
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the flag exactly as stored; nothing here makes sure only one role in a list has
         * it set.
         */
        public boolean isDefaultRole() {
            return defaultRole;
        }

        @Override
        public String toString() {
            // Quotes id and name but not defaultRole, so a role built with the no-argument
            // constructor prints as Role{defaultRole=false, id='null', name='null'}.
            return "Role{" +
                    "defaultRole=" + defaultRole +
                    ", id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
