/*
 * Declares one method that takes an AppReviewHelperImpl and returns it typed as the
 * AppReviewHelper interface.
 */
package com.talnero.helpdesk.v2.domain.appreview.di;

import com.talnero.helpdesk.v2.domain.appreview.AppReviewHelperImpl;

import talnero.libraries.common.business.domain.usecase.appreview.AppReviewHelper;

public interface AppReviewDomainModule {
  AppReviewHelper provideAppReviewHelper(AppReviewHelperImpl impl);
}
