// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// the buy-intent request without extra parameters.
package b.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class l implements Callable<Bundle> {

    private final b_2 client;
    private final h skuDetails;

    public l(b_2 client, h skuDetails, String type) {
        this.client = client;
        this.skuDetails = skuDetails;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(skuDetails);
    }
}
