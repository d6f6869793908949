// Stand-in. Short name for a Play services API client: m guards its connection state, kept as
// TaggedWrapper names it; only the members it uses.
package b3;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class n_2 {
    public final Lock m = new ReentrantLock();
    public Bundle i;
    public ConnectionResult j;
    public ConnectionResult k;
    public boolean l;
    public com.google.android.gms.common.api.i e;

    public static void i(n_2 client) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void h(n_2 client, int cause) {
        throw new UnsupportedOperationException("stand-in");
    }
}
