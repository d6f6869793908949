// Stand-in. Short name for Play services' ConnectionCallbacks and OnConnectionFailedListener, kept
// as TaggedWrapper names it; only the members it uses.
package c3;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;

public interface b_2 {
    void d(Bundle extras);

    void z(int cause);

    void u(ConnectionResult result);
}
