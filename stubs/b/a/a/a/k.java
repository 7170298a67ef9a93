// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// the buy-intent request with extra parameters; the service answers every buy request alike.
package b.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class k implements Callable<Bundle> {

    private final b_2 client;
    private final h skuDetails;

    public k(b_2 client, int apiVersion, h skuDetails, String type, d params, Bundle extraParams) {
        this.client = client;
        this.skuDetails = skuDetails;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(skuDetails);
    }
}
