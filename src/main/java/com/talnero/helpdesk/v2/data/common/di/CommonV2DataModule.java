/*
 * Declares which concrete classes stand behind four abstractions. Two interceptor implementations
 * are each exposed as an OkHttp Interceptor, FSHttpGlobalErrorHandlerImpl as
 * FSHttpGlobalErrorHandler, and FSHttpResponseValidator as HttpResponseValidator.
 */
package com.talnero.helpdesk.v2.data.common.di;

import okhttp3.Interceptor;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.handler.FSHttpGlobalErrorHandlerImpl;
import com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.interceptor.FSAppRequestInterceptor;
import com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.interceptor.FSAppWebViewRequestInterceptor;

import httpclient.HttpResponseValidator;

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;
import talnero.libraries.common.business.data.datasource.remote.httpclient1.validator.FSHttpResponseValidator;

@StabilityInferred(parameters = 1)
public abstract class CommonV2DataModule {
    public static final int $stable = 0;

    /**
     * These methods have no bodies: each one takes the concrete class as its parameter and
     * declares the interface it is offered as through its return type.
     */
    public abstract Interceptor bindAppRequestInterceptor(FSAppRequestInterceptor fSAppRequestInterceptor);

    public abstract Interceptor bindAppWebViewRequestInterceptor(FSAppWebViewRequestInterceptor fSAppWebViewRequestInterceptor);

    public abstract FSHttpGlobalErrorHandler bindFSHttpGlobalErrorHandler(FSHttpGlobalErrorHandlerImpl fSHttpGlobalErrorHandlerImpl);

    public abstract HttpResponseValidator bindHttpResponseValidator(FSHttpResponseValidator fSHttpResponseValidator);
}
