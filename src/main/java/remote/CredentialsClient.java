/*
 * Client for a remote credentials service reached over Binder, built on ServiceClient. The
 * constructor fixes the options once, adding a fresh random token, and getRequestExtras later
 * hands them over as a Bundle. The overrides supply the start action and the descriptor, and
 * createServiceInterface wraps the IBinder that comes back.
 */
package remote;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import client.ClientSettings;
import client.ServiceClient;
import credentials.CredentialsOptions;
import credentials.CredentialsOptionsBuilder;

public final class CredentialsClient extends ServiceClient {
    private final CredentialsOptions options;

    public CredentialsClient(Context context, Looper looper, ClientSettings clientSettings, CredentialsOptions credentialsOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 68, clientSettings, connectionCallbacks, connectionFailedListener);
        // A null options argument falls back to CredentialsOptions.DEFAULT before the token is
        // added.
        CredentialsOptionsBuilder builder = new CredentialsOptionsBuilder(credentialsOptions == null ? CredentialsOptions.DEFAULT : credentialsOptions);
        // Each client gets its own token, so two clients built from the same options still differ.
        builder.setToken(RandomTokenGenerator.generateToken());
        this.options = new CredentialsOptions(builder);
    }

    @Override
    public final int getMinApkVersion() {
        return 12800000;
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        CredentialsServiceProxy credentialsServiceProxy;
        // A null binder yields null. If queryLocalInterface, asked with the same descriptor,
        // returns a CredentialsServiceProxy, that object is reused; any other result, including
        // null, leads to a new proxy wrapping the binder.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
        if (queryLocalInterface instanceof CredentialsServiceProxy) {
            credentialsServiceProxy = (CredentialsServiceProxy) queryLocalInterface;
        } else {
            credentialsServiceProxy = new CredentialsServiceProxy(iBinder);
        }
        return credentialsServiceProxy;
    }

    @Override
    protected final Bundle getRequestExtras() {
        return this.options.toBundle();
    }
}
