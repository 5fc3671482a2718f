/*
 * Holds one private constant, 90, named as the minimum number of days between review prompts.
 */
package com.talnero.helpdesk.v2.domain.appreview;

public final class AppReviewHelperImplKt {
  private static final int MINIMUM_DAYS_INTERVAL_TO_SHOW_REVIEW_PROMPT = 90;
}
