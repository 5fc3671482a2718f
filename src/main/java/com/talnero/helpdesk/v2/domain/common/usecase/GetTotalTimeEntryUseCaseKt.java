/*
 * Holds one private constant, 60, named as the number of minutes in an hour.
 */
package com.talnero.helpdesk.v2.domain.common.usecase;

public final class GetTotalTimeEntryUseCaseKt {
  private static final int HOUR_TO_MINUTE = 60;
}
