/*
 * Supplies FormatDateUseCaseJava objects from a FormatDateUseCase provider held since
 * construction. get() resolves that provider and passes the use case to newInstance, which calls
 * the wrapper's constructor.
 */
package com.talnero.helpdesk.v2.domain.common.usecase;

import javax.inject.Provider;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import dagger.internal.Factory;

public final class FormatDateUseCaseJava_Factory implements Factory<FormatDateUseCaseJava> {
  private final Provider<FormatDateUseCase> formatDateUseCaseProvider;

  public FormatDateUseCaseJava_Factory(
      Provider<FormatDateUseCase> formatDateUseCaseProvider) {
    this.formatDateUseCaseProvider = formatDateUseCaseProvider;
  }

  @Override
  public FormatDateUseCaseJava get() {
    // Builds a new wrapper on each call, around whatever use case the provider returns at that
    // moment.
    return newInstance(formatDateUseCaseProvider.get());
  }

  public static FormatDateUseCaseJava_Factory create(
      Provider<FormatDateUseCase> formatDateUseCaseProvider) {
    return new FormatDateUseCaseJava_Factory(formatDateUseCaseProvider);
  }

  public static FormatDateUseCaseJava newInstance(FormatDateUseCase formatDateUseCase) {
    return new FormatDateUseCaseJava(formatDateUseCase);
  }
}
