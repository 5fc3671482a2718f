package app.ticket.mapper;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import pd.c_2;

/**
 * Each get() builds a new DueByOptionMapper. contextProvider must yield a Context and
 * dateFormatterProvider a FormatDateUseCaseJava; both have the same type, so only the casts catch
 * a swap.
 */
@SuppressWarnings("unchecked")
public final class DueByOptionMapperFactory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 dateFormatterProvider;

  public DueByOptionMapperFactory(a_2 contextProvider,
      a_2 dateFormatterProvider) {
    this.contextProvider = contextProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static DueByOptionMapperFactory create(a_2 contextProvider,
      a_2 dateFormatterProvider) {
    return new DueByOptionMapperFactory(contextProvider, dateFormatterProvider);
  }

  public static DueByOptionMapper newInstance(Context context, FormatDateUseCaseJava dateFormatter) {
    return new DueByOptionMapper(context, dateFormatter);
  }

  @Override
  public DueByOptionMapper get() {
    return newInstance((Context) contextProvider.get(), (FormatDateUseCaseJava) dateFormatterProvider.get());
  }
}
