package app.ticket.banner;

/**
 * The banner shown above the ticket list.
 */
public enum BannerType {
    SUPPORT_PORTAL_BANNER,
    ARCHIVED_BANNER
}
