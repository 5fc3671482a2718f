/*
 * Declares each feature toggle with a key string, a display title and explanation, and a fallback
 * value. FeatureFlagManager.isEnabled returns that fallback only when no registered provider
 * reports the flag available. Since every constant here sets the fallback to false, such a flag
 * then reads as disabled.
 */
package talnero.libraries.feature.flag

/**
 * defaultValue is true when omitted, although each constant below passes false. A new constant
 * left without it would read as enabled wherever no provider knows it.
 */
enum class FeatureFlag(
    val key: String,
    val title: String,
    val explanation: String,
    val defaultValue: Boolean = true
) {
    ASSET_API_V2(
        key = "android_asset_apiV2",
        title = "Asset Api V2",
        explanation = "Enabled Asset Api V2 Migration",
        defaultValue = false
    ),
    CHANGE_API_V2(
        key = "android_change_apiV2",
        title = "Change Api V2",
        explanation = "Enabled Change Api V2 Migration",
        defaultValue = false
    ),

    /**
     * This key and the next two lack the android_ prefix that the other keys here carry, so any
     * lookup must use them exactly as written.
     */
    BOOTSTRAP_PARALLEL_APPROVALS_FLAG(
        key = "bootstrap_parallel_approvals_flag",
        title = "Bootstrap Parallel Approvals Flag",
        explanation = "Enabled Bootstrap Parallel Approvals Flag",
        defaultValue = false
    ),

    BOOTSTRAP_APPROVALS_WRITES_TO_SERVICE_FLAG(
        key = "bootstrap_approvals_writes_to_service_flag",
        title = "Bootstrap Approvals Writes To Service Flag",
        explanation = "Enabled Bootstrap Approvals Writes To Service Flag",
        defaultValue = false
    ),

    APPROVALS_FLUTTER_FLAG(
        key = "approvals_flutter_flag",
        title = "Approvals Flutter Flag",
        explanation = "Enabled Approvals Flutter Flag",
        defaultValue = false
    ),

    /**
     * Has its own key apart from CHANGE_API_V2, so the two are switched independently.
     */
    CHANGE_API_V2_Q4_2024(
        key = "android_change_apiV2_q4_2024",
        title = "Change Api V2 Q4 2024",
        explanation = "Enabled Change Api V2 Q4 2024 Migration",
        defaultValue = false
    ),

    /**
     * The key does not echo the constant name, so searching for this flag by key needs
     * android_new_requester_ui_enabled.
     */
    REQUESTER_FLUTTER_DASHBOARD(
        key = "android_new_requester_ui_enabled",
        title = "Requester Flutter Dashboard",
        explanation = "Enabled Requester Flutter Dashboard",
        defaultValue = false
    ),

    REQUESTER_PROFILE(
        key = "android_requester_profile",
        title = "Requester Profile",
        explanation = "Requester Profile Entry Point",
        defaultValue = false
    ),

    /**
     * Kept apart from REQUESTER_PROFILE with its own key, so this entry point can be switched on
     * without the general one.
     */
    REQUESTER_PROFILE_FOR_OCCASIONAL_AGENT(
        key = "android_requester_profile_for_occasional_agent",
        title = "Requester Profile for Occasional Agent",
        explanation = "Requester Profile Entry Point for Occasional Agent",
        defaultValue = false
    ),

    FREDDY_TRANSLATE_FOR_TICKET_DETAIL(
        key = "android_freddy_translate_for_ticket_detail",
        title = "Freddy Translate Feature for Ticket Detail",
        explanation = "Freddy Translate Feature for Ticket Detail",
        defaultValue = false
    ),

    FREDDY_RESPONSE_SUGGESTER(
        key = "android_freddy_response_suggester",
        title = "Freddy Response Suggester Feature",
        explanation = "Freddy Response Suggester Feature",
        defaultValue = false
    ),

    /**
     * The explanation is joined from two literals with +, which still yields a single string.
     */
    SUPPORT_VIEWING_ATTACHMENT_AT_REQUESTED_ITEM_LEVEL(
        key = "android_requested_item_attachment_enabled",
        title = "Support Viewing Attachment at Requested Item Level",
        explanation = "Enables viewing attachments at the requested item level instead of the ticket level " +
                "for service requests, improving clarity and organization.",
        defaultValue = false
    ),

    TICKETS_MOVE_PERMISSION_ENABLED(
        key = "android_tickets_move_permission_enabled",
        title = "Move Permission Enabled for Tickets",
        explanation = "Enables the ability to move Tickets between workspaces ",
        defaultValue = false
    ),

    /**
     * Mirrors TICKETS_MOVE_PERMISSION_ENABLED under a separate key, so moving changes and moving
     * tickets are gated one by one.
     */
    CHANGES_MOVE_PERMISSION_ENABLED(
        key = "android_changes_move_permission_enabled",
        title = "Move Permission Enabled for Changes",
        explanation = "Enables the ability to move Changes between workspaces ",
        defaultValue = false
    ),

    TICKET_LIST_QUICK_ACTION_FORM_API_V2(
        key = "android_ticket_list_form_apiV2",
        title = "Ticket List Quick Action Form Api V2",
        explanation = "Enabled Ticket List Quick Action Form V2",
        defaultValue = false
    ),

    DELEGATE_APPROVALS(
        key = "android_delegate_approvals",
        title = "Delegate Approvals",
        explanation = "Enables Delegate Approvals Feature",
        defaultValue = false
    ),


    ON_CALL_IR_DETAILS(
        key = "android_on_call_ir_details",
        title = "On Call IR Details",
        explanation = "Enabled On Call IR Details",
        defaultValue = false
    ),

    /**
     * Kotlin accepts the trailing comma after this last constant, so new entries can follow
     * without editing this one.
     */
    ON_CALL_IR_ACTIONS(
        key = "android_on_call_ir_actions",
        title = "On Call IR Actions",
        explanation = "Enabled On Call IR Actions",
        defaultValue = false
    ),

}
