// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// the receiver of the store's purchase updates.
package b.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class u extends BroadcastReceiver {

    /** Whether the receiver is registered. */
    public boolean b_4;

    public final t c;

    public u(t manager) {
        c = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        c.deliver(intent.getExtras());
    }
}
