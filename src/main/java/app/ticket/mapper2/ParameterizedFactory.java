package app.ticket.mapper2;

import app.ticket.mapper.RequesterFormMapper;

import provider.DependencyProvider;

import attachment.AttachmentMapper;

import kotlinx.coroutines.K_2;

import factory.Factory;

/**
 * Builds RequestedCatalogItemMapper. Unlike the sibling factories, the scope provider comes last,
 * not first.
 */
public final class ParameterizedFactory implements Factory {
  private final DependencyProvider requesterFormMapper;

  private final DependencyProvider attachmentMapper;

  private final DependencyProvider scopeProvider;

  /**
   * The order is requesterFormMapper, attachmentMapper, scopeProvider. Passing scope first, as the
   * other factories do, compiles but fails the casts in get().
   */
  public ParameterizedFactory(DependencyProvider requesterFormMapper,
      DependencyProvider attachmentMapper, DependencyProvider scopeProvider) {
    this.requesterFormMapper = requesterFormMapper;
    this.attachmentMapper = attachmentMapper;
    this.scopeProvider = scopeProvider;
  }

  public static ParameterizedFactory create(DependencyProvider requesterFormMapper,
      DependencyProvider attachmentMapper, DependencyProvider scopeProvider) {
    return new ParameterizedFactory(requesterFormMapper, attachmentMapper, scopeProvider);
  }

  public static RequestedCatalogItemMapper newInstance(RequesterFormMapper dependency,
      AttachmentMapper dependency2, K_2 dependency3) {
    return new RequestedCatalogItemMapper(dependency, dependency2, dependency3);
  }

  @Override
  public RequestedCatalogItemMapper get() {
    // Builds a fresh mapper on each call.
    return newInstance((RequesterFormMapper) requesterFormMapper.get(), (AttachmentMapper) attachmentMapper.get(), (K_2) scopeProvider.get());
  }
}
