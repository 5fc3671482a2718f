/*
 * Adapts an RxJava SingleEmitter to a callback target: a failure message becomes an ErrorModel
 * with code 0, and plain success calls onSuccess with null.
 */
package com.talnero.helpdesk.data.common.go;


import io.reactivex.SingleEmitter;

public class GoActions<T> {

    protected SingleEmitter<T> emitter;

    public GoActions(SingleEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void onFailure(String message) {
        emitter.onError(new ErrorModel(message, 0));
    }

    public void onSuccess() {
        emitter.onSuccess(null);
    }

    public void logout() {

    }
}
