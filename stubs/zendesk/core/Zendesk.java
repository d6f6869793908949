// Stand-in for the Zendesk Core SDK's Zendesk (the Zendesk SDKs are not served here, and the
// service needs a Zendesk account). It keeps the identity and the application context that the
// support providers read to tell whether the network is up, as the service can only be reached
// through it.
package zendesk.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public enum Zendesk {
    INSTANCE;

    private Context context;
    private Identity identity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.context = context.getApplicationContext();
    }

    public boolean isInitialized() {
        return context != null;
    }

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    /** Whether the device has a connected network (stand-in only). */
    @SuppressWarnings("deprecation")
    public boolean isOnline() {
        ConnectivityManager manager = context == null ? null
            : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
