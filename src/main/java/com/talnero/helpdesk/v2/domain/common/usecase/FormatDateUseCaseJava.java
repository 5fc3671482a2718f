/*
 * Offers a synchronous formatDate method over FormatDateUseCase. It packs the date and the format
 * into the use case's Parameter and runs that through the invokeSync extension.
 */
package com.talnero.helpdesk.v2.domain.common.usecase;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.v2.domain.common.extension.FormatDateUseCaseExtensionKt;

import talnero.libraries.common.business.domain.date.model.FSDate;
import talnero.libraries.common.business.domain.date.model.FSFormat;
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

public class FormatDateUseCaseJava {
  private FormatDateUseCase formatDateUseCase;

  public FormatDateUseCaseJava(@NonNull FormatDateUseCase formatDateUseCase) {
    this.formatDateUseCase = formatDateUseCase;
  }

  public String formatDate(FSDate fsDate, FSFormat fsFormat) {
    // A new Parameter is built on every call, and null inputs are passed through without any check
    // here.
    FormatDateUseCase.Parameter parameter = new FormatDateUseCase.Parameter(fsDate, fsFormat);
    return FormatDateUseCaseExtensionKt.invokeSync(formatDateUseCase, parameter);
  }
}
