/*
 * Dagger factory whose get call builds a new DueByOptionMapper from the Context and
 * FormatDateUseCaseJava that its two providers supply.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class DueByOptionMapperFactory implements Factory {
  private final Provider contextProvider;

  private final Provider dateFormatterProvider;

  public DueByOptionMapperFactory(Provider contextProvider,
      Provider dateFormatterProvider) {
    this.contextProvider = contextProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static DueByOptionMapperFactory create(Provider contextProvider,
      Provider dateFormatterProvider) {
    return new DueByOptionMapperFactory(contextProvider, dateFormatterProvider);
  }

  public static DueByOptionMapper newInstance(Context context, FormatDateUseCaseJava dateFormatter) {
    return new DueByOptionMapper(context, dateFormatter);
  }

  @Override
  public DueByOptionMapper get() {
    // The context provider's value must be a Context and the formatter provider's value a
    // FormatDateUseCaseJava, or the casts throw ClassCastException.
    return newInstance((Context) contextProvider.get(), (FormatDateUseCaseJava) dateFormatterProvider.get());
  }
}
