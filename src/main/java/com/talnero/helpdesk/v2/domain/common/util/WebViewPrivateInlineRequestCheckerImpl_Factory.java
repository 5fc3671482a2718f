/*
 * Creates WebViewPrivateInlineRequestCheckerImpl, which takes no dependencies. The factory
 * therefore holds no state, and create() hands every caller one shared factory.
 */
package com.talnero.helpdesk.v2.domain.common.util;

import dagger.internal.Factory;

public final class WebViewPrivateInlineRequestCheckerImpl_Factory implements Factory<WebViewPrivateInlineRequestCheckerImpl> {
  @Override
  public WebViewPrivateInlineRequestCheckerImpl get() {
    return newInstance();
  }

  public static WebViewPrivateInlineRequestCheckerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewPrivateInlineRequestCheckerImpl newInstance() {
    return new WebViewPrivateInlineRequestCheckerImpl();
  }

  /**
   * This is a lazy holder: the JVM builds INSTANCE on first access to this class, which happens on
   * the first create() call.
   */
  private static final class InstanceHolder {
    private static final WebViewPrivateInlineRequestCheckerImpl_Factory INSTANCE = new WebViewPrivateInlineRequestCheckerImpl_Factory();
  }
}
