/*
 * Adapts the fsgoclient NetworkAction callbacks to an RxJava Completable: success completes the
 * emitter, failure signals an error, and the element and logout callbacks do nothing.
 */
package com.talnero.helpdesk.data.common.go.common;

import androidx.annotation.NonNull;

import fsgoclient.NetworkAction;

import io.reactivex.CompletableEmitter;

public class NetworkActionImp implements NetworkAction {

    CompletableEmitter emitter;

    public NetworkActionImp(@NonNull CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccessWithElements() {

    }

    @Override
    public void onSuccess() {
        emitter.onComplete();

    }

    @Override
    public void onFailure(String s) {
        // The failure text becomes the message of a plain Throwable, which subscribers read
        // through getMessage.
        emitter.onError(new Throwable(s));
    }

    @Override
    public void logout() {

    }
}
