/*
 * Wraps a remote IBinder as an ObjectWrapper under the same descriptor that asInterface checks.
 */
package app.dynamic;

import android.os.IBinder;

public final class ObjectWrapperProxy extends com.google.android.gms.internal.common.zza
            implements ObjectWrapper {
        /**
         * Package-private, so outside this package only Stub.asInterface creates it.
         */
        ObjectWrapperProxy(IBinder binder) {
            super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
