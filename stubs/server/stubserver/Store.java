// Stand-in for the helpdesk server, for tests and the start command: the in-memory store behind
// every route (accounts with their users and groups, sessions, sign-in grants, mail sent).
// Route handlers run one at a time while holding this store's lock (see Router).
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    /** Sign-in grants by authorization code, access token and refresh token. */
    final Map<String, Grant> grants = new HashMap<>();
    /** Every mail the server sent, oldest first. */
    public final List<Mail> outbox = new ArrayList<>();
    /** Remote Config values by key, as the app's fetch gets them (RemoteConfigRoutes). */
    public final Map<String, String> remoteConfig = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    /** Creates the account whose helpdesk domain (host or host:port) is given. */
    public synchronized Account addAccount(String domain, String name) {
        Account account = new Account(this, nextId(), domain, name);
        accounts.put(domain.toLowerCase(), account);
        return account;
    }

    public synchronized Account account(String domain) {
        for (Account account : accounts.values()) {
            if (domain != null && domain.equalsIgnoreCase(account.domainName)) {
                return account;
            }
        }
        return domain == null ? null : accounts.get(domain.toLowerCase());
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** Forgets everything, as a fresh server would. */
    public synchronized void clear() {
        accounts.clear();
        sessions.clear();
        grants.clear();
        outbox.clear();
        remoteConfig.clear();
    }

    synchronized long nextId() {
        return nextId++;
    }

    synchronized String newToken() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    synchronized Session openSession(Account account, User user) {
        Session session = new Session(newToken(), account, user);
        sessions.put(session.token, session);
        return session;
    }

    /** The session opened last on the account: the user signed in on the device, for whom its Dart side acts. */
    synchronized Session lastSession(Account account) {
        Session last = null;
        for (Session each : sessions.values()) {
            if (each.account == account) {
                last = each;
            }
        }
        return last;
    }

    synchronized Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    synchronized void closeSession(String token) {
        sessions.remove(token);
    }

    public static final class Account {
        public final long id;
        public final String domain;
        public String name;
        public String plan = "Enterprise";
        /** "itsm" or "msp"; the app refuses msp accounts. */
        public String mode = "itsm";
        public boolean googleSignin;
        public boolean sso;
        /** Sign-in goes through the OAuth endpoints of this server instead of a password. */
        public boolean orgV2;
        /** When set, the central lookup sends the app on to this host for the domain details. */
        public String regionalDomain;
        /** The helpdesk's own domain name (the host its links carry), which the central lookup knows as well. */
        public String domainName;
        public int dayPasses;
        /** Requesters raise tickets in the portal's web form instead of the app's own form. */
        public boolean hybridView;
        public final List<User> users = new ArrayList<>();
        public final List<Group> groups = new ArrayList<>();
        /** IT workspaces beside the primary one (id 1), by name; they get ids 2, 3, ... */
        public final List<String> otherWorkspaces = new ArrayList<>();
        /** The account's features by their bootstrap names, e.g. "service_catalog". */
        public final List<String> features = new ArrayList<>();
        /** The user form's fields, in order: the default ones that the requester pages serve, to begin with. */
        public final List<UserField> userFields = new ArrayList<>(List.of(
                new UserField("first_name", "First name", "FIRST_NAME", true, "Basic information"),
                new UserField("last_name", "Last name", "LAST_NAME", true, "Basic information"),
                new UserField("email", "Email", "EMAIL", true, "Basic information"),
                new UserField("job_title", "Job title", "JOB_TITLE", true, "Basic information"),
                new UserField("work_phone_number", "Work phone", "WORK_PHONE", true, "Basic information"),
                new UserField("language", "Language", "LANGUAGE", true, "Preferences"),
                new UserField("time_zone", "Time zone", "TIME_ZONE", true, "Preferences"),
                new UserField("background_information", "Background information", "DESCRIPTION", true, "Preferences")));
        /** The account's Freddy settings that are on: "copilot", "translations", "response_suggester", "writing_assistant", "skip_addon_check". */
        public final List<String> freddy = new ArrayList<>();
        private final Store store;

        Account(Store store, long id, String domain, String name) {
            this.store = store;
            this.id = id;
            this.domain = domain;
            this.name = name;
        }

        public User addAgent(String email, String password, String name) {
            return addUser(email, password, name, true);
        }

        public User addRequester(String email, String password, String name) {
            return addUser(email, password, name, false);
        }

        private User addUser(String email, String password, String name, boolean agent) {
            synchronized (store) {
                User user = new User(store.nextId(), email, password, name, agent);
                users.add(user);
                return user;
            }
        }

        public Group addGroup(String name, User... agents) {
            synchronized (store) {
                Group group = new Group(store.nextId(), name, List.of(agents));
                groups.add(group);
                return group;
            }
        }

        public User user(String email) {
            synchronized (store) {
                for (User user : users) {
                    if (user.email.equalsIgnoreCase(email == null ? "" : email.trim())) {
                        return user;
                    }
                }
                return null;
            }
        }

        public User user(long id) {
            synchronized (store) {
                for (User user : users) {
                    if (user.id == id) {
                        return user;
                    }
                }
                return null;
            }
        }
    }

    public static final class User {
        public final long id;
        public final String email;
        public String password;
        public String name;
        public boolean agent;
        public boolean admin;
        /** An occasional agent works as a requester until a day pass is consumed. */
        public boolean occasional;
        public boolean dayPassConsumed;
        /** A deactivated agent no longer signs in; tickets still name them. */
        public boolean deactivated;
        public String timeZone = "UTC";
        public String language = "en";
        /** Abilities granted in every workspace, e.g. "move_tickets". */
        public final List<String> privileges = new ArrayList<>();
        /** Agent abilities this agent lacks, e.g. "can_edit_changes" for one who only views changes. */
        public final List<String> withheld = new ArrayList<>();
        /** The approvals this user hands to another agent for a while, or null. */
        public Delegation delegation;

        User(long id, String email, String password, String name, boolean agent) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.name = name;
            this.agent = agent;
        }

        /** Acts as an agent now: a full agent, or an occasional one holding today's day pass. */
        public boolean actsAsAgent() {
            return agent && (!occasional || dayPassConsumed);
        }
    }

    public static final class Group {
        public final long id;
        public final String name;
        public final List<User> agents;

        Group(long id, String name, List<User> agents) {
            this.id = id;
            this.name = name;
            this.agents = new ArrayList<>(agents);
        }
    }

    public static final class Session {
        public final String token;
        public final Account account;
        public final User user;

        Session(String token, Account account, User user) {
            this.token = token;
            this.account = account;
            this.user = user;
        }
    }

    /** An OAuth grant: the code first, then the access and refresh tokens it was exchanged for. */
    static final class Grant {
        final Account account;
        final User user;
        final String clientId;
        final String redirectUri;
        final String codeChallenge;

        Grant(Account account, User user, String clientId, String redirectUri, String codeChallenge) {
            this.account = account;
            this.user = user;
            this.clientId = clientId;
            this.redirectUri = redirectUri;
            this.codeChallenge = codeChallenge;
        }
    }

    /** A user's approvals handed to the delegatee from the start to the end date (ISO date-times). */
    public record Delegation(long id, User delegatee, String notes, String startDate, String endDate) {
    }

    public record Mail(String to, String subject, String body) {
    }

    /** A field of the user form: its name, label, type (a user field type's name), whether it is a default field, and its group. */
    public record UserField(String name, String label, String type, boolean defaultField, String group) {
    }
}
