/*
 * Builds a TicketFormFieldListMapper from four provided values: a CoroutineDispatcher, an Android
 * Context, a FormFieldUiMapper and an FsPirateLanguage. The constructor and create() only store
 * the providers, and nothing is resolved until get(). get() reads each provider once, casts its
 * value and forwards all four through newInstance, so every get() call yields a separate mapper.
 */
package app.ticket.mapper2;

import language.FsPirateLanguage;

import javax.inject.Provider;

import android.content.Context;

import app.formfield.ui.FormFieldUiMapper;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ScopedServiceFactory implements Factory {
  private final Provider scopeProvider;

  private final Provider context;

  private final Provider formFieldUiMapper;

  private final Provider pirateLanguage;

  public ScopedServiceFactory(Provider scopeProvider, Provider context,
      Provider formFieldUiMapper, Provider pirateLanguage) {
    this.scopeProvider = scopeProvider;
    this.context = context;
    this.formFieldUiMapper = formFieldUiMapper;
    this.pirateLanguage = pirateLanguage;
  }

  public static ScopedServiceFactory create(Provider scopeProvider,
      Provider context, Provider formFieldUiMapper,
      Provider pirateLanguage) {
    return new ScopedServiceFactory(scopeProvider, context, formFieldUiMapper, pirateLanguage);
  }

  /**
   * Parameter order mirrors the TicketFormFieldListMapper constructor: scope, Context,
   * FormFieldUiMapper, FsPirateLanguage.
   */
  public static TicketFormFieldListMapper newInstance(CoroutineDispatcher scope, Context dependency,
      FormFieldUiMapper dependency2, FsPirateLanguage dependency3) {
    return new TicketFormFieldListMapper(scope, dependency, dependency2, dependency3);
  }

  @Override
  public TicketFormFieldListMapper get() {
    // Each provider is read in field order, scope first and language last. A provider bound to the
    // wrong type throws ClassCastException at its own cast, after the earlier providers have
    // already been asked for their values.
    return newInstance((CoroutineDispatcher) scopeProvider.get(), (Context) context.get(), (FormFieldUiMapper) formFieldUiMapper.get(), (FsPirateLanguage) pirateLanguage.get());
  }
}
