/*
 * Turns a raw IBinder into an ObjectWrapper under one descriptor string. asInterface returns null
 * for a null binder. It returns the local object when the binder's own process registered one
 * under that descriptor, and otherwise wraps the binder in an ObjectWrapperProxy.
 */
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
    public static abstract class Stub
            extends com.google.android.gms.internal.common.zzb
            implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // A local match means caller and object share a process, so calls go straight to the
            // object with no proxy.
            if ((localInterface instanceof ObjectWrapper)) {
                return (ObjectWrapper) localInterface;
            }
            return new ObjectWrapperProxy(binder);
        }
    }
}
