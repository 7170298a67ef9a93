// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// holds the purchase listener and the receiver of purchase updates, and hands results on.
package b.a.a.a;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

// The billing helper; this class's field b would hide its package name.
import b.b.b.a.e.e.b_2;

public class t {

    public final Context a;

    public final u b;

    private final g listener;

    public t(Context context, g listener) {
        a = context;
        b = new u(this);
        this.listener = listener;
    }

    public g a() {
        return listener;
    }

    /** Hands a result bundle (response code, debug message, purchase data) to the listener. */
    void deliver(Bundle result) {
        ArrayList<String> purchaseData = result.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<f> purchases = null;
        if (purchaseData != null) {
            purchases = new ArrayList<>();
            for (String json : purchaseData) {
                purchases.add(new f(json));
            }
        }
        listener.a(new e(b_2.a(result, "BillingClient"), b_2.b(result, "BillingClient")), purchases);
    }
}
