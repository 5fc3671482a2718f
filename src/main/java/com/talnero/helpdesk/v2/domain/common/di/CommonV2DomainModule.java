/*
 * Declares one abstract method that takes a WebViewPrivateInlineRequestCheckerImpl and returns it
 * typed as WebViewPrivateInlineRequestChecker. This pairs the implementation with its interface.
 */
package com.talnero.helpdesk.v2.domain.common.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.v2.domain.common.util.WebViewPrivateInlineRequestCheckerImpl;

import talnero.libraries.common.business.domain.util.WebViewPrivateInlineRequestChecker;

@StabilityInferred(parameters = 1)
public abstract class CommonV2DomainModule {
  public static final int $stable = 0;

  public abstract WebViewPrivateInlineRequestChecker provideWebViewPrivateInlineRequestChecker(WebViewPrivateInlineRequestCheckerImpl impl);
}
