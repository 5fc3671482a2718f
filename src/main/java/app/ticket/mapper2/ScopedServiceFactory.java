package app.ticket.mapper2;

import language.PirateLanguage;

import provider.DependencyProvider;

import android.content.Context;

import app.formfield.ui.FormFieldUiMapper;

import kotlinx.coroutines.K_2;

import factory.Factory;

/**
 * Builds TicketFormFieldListMapper. Each get() yields a new instance and none is cached.
 */
public final class ScopedServiceFactory implements Factory {
  private final DependencyProvider scopeProvider;

  private final DependencyProvider context;

  private final DependencyProvider formFieldUiMapper;

  private final DependencyProvider pirateLanguage;

  /**
   * All four providers share one declared type, so argument order is the only guard. A mismatch
   * surfaces as ClassCastException in get().
   */
  public ScopedServiceFactory(DependencyProvider scopeProvider, DependencyProvider context,
      DependencyProvider formFieldUiMapper, DependencyProvider pirateLanguage) {
    this.scopeProvider = scopeProvider;
    this.context = context;
    this.formFieldUiMapper = formFieldUiMapper;
    this.pirateLanguage = pirateLanguage;
  }

  public static ScopedServiceFactory create(DependencyProvider scopeProvider,
      DependencyProvider context, DependencyProvider formFieldUiMapper,
      DependencyProvider pirateLanguage) {
    return new ScopedServiceFactory(scopeProvider, context, formFieldUiMapper, pirateLanguage);
  }

  /**
   * Parameter order mirrors the TicketFormFieldListMapper constructor: scope, Context,
   * FormFieldUiMapper, PirateLanguage.
   */
  public static TicketFormFieldListMapper newInstance(K_2 scope, Context dependency,
      FormFieldUiMapper dependency2, PirateLanguage dependency3) {
    return new TicketFormFieldListMapper(scope, dependency, dependency2, dependency3);
  }

  @Override
  public TicketFormFieldListMapper get() {
    return newInstance((K_2) scopeProvider.get(), (Context) context.get(), (FormFieldUiMapper) formFieldUiMapper.get(), (PirateLanguage) pirateLanguage.get());
  }
}
