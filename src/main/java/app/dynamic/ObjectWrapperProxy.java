package app.dynamic;

import android.os.IBinder;

public final class ObjectWrapperProxy extends Ma.a_2
            implements ObjectWrapper {
        /**
         * Package-private, so it is created only through Stub.asInterface.
         */
        ObjectWrapperProxy(IBinder binder) {
            super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
