/*
 * Holds per-action minimum counts for app review as private int constants: 3 for asset, issue,
 * service and announcement actions, 5 for ticket, task, article and approval actions, and 10 for
 * on-call shift views.
 */
package talnero.libraries.common.business.domain.usecase.appreview;

public final class AppReviewUseCaseKt {
    private static final int ASSOCIATE_ASSET_MIN_LIMIT = 3;
    private static final int CLOSE_TICKET_MIN_LIMIT = 5;
    private static final int MARK_TASK_COMPLETE_MIN_LIMIT = 5;
    private static final int READ_SOLUTION_ARTICLE_MIN_LIMIT = 5;
    private static final int REPORT_ISSUE_MIN_LIMIT = 3;
    private static final int REQUEST_SERVICE_MIN_LIMIT = 3;
    private static final int SCAN_ASSET_MIN_LIMIT = 3;
    private static final int SEEN_ANNOUNCEMENT_MIN_LIMIT = 3;
    private static final int SUBMIT_APPROVAL_MIN_LIMIT = 5;
    private static final int VIEW_ON_CALL_SHIFT_MIN_LIMIT = 10;
}
