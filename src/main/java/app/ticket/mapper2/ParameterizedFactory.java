/*
 * Builds a RequestedCatalogItemMapper from a RequesterFormMapper, an AttachmentMapper and a
 * CoroutineDispatcher. Each get() call reads the three providers once and passes their values
 * through newInstance to the mapper constructor, which gives a new mapper each time.
 */
package app.ticket.mapper2;

import app.ticket.mapper.RequesterFormMapper;

import javax.inject.Provider;

import attachment.AttachmentMapper;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ParameterizedFactory implements Factory {
  private final Provider requesterFormMapper;

  private final Provider attachmentMapper;

  private final Provider scopeProvider;

  public ParameterizedFactory(Provider requesterFormMapper,
      Provider attachmentMapper, Provider scopeProvider) {
    this.requesterFormMapper = requesterFormMapper;
    this.attachmentMapper = attachmentMapper;
    this.scopeProvider = scopeProvider;
  }

  public static ParameterizedFactory create(Provider requesterFormMapper,
      Provider attachmentMapper, Provider scopeProvider) {
    return new ParameterizedFactory(requesterFormMapper, attachmentMapper, scopeProvider);
  }

  /**
   * Unlike most factories in this package, the dispatcher comes last here, matching the order in
   * which it is handed to the RequestedCatalogItemMapper constructor; keep the two orders in step
   * when editing.
   */
  public static RequestedCatalogItemMapper newInstance(RequesterFormMapper dependency,
      AttachmentMapper dependency2, CoroutineDispatcher dependency3) {
    return new RequestedCatalogItemMapper(dependency, dependency2, dependency3);
  }

  @Override
  public RequestedCatalogItemMapper get() {
    return newInstance((RequesterFormMapper) requesterFormMapper.get(), (AttachmentMapper) attachmentMapper.get(), (CoroutineDispatcher) scopeProvider.get());
  }
}
