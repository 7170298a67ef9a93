// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// the billing client. It connects when the store's billing service resolves and binds, runs
// requests on a worker thread, and answers buy requests unpaid unless a test sets paid.
package b.a.a.a;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b_2 extends b.a.a.a.a_2 {

    /** Set only by a test's own call: buy requests then answer OK with a BUY_INTENT. */
    public static boolean paid;

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** The library version sent to the service. */
    public String b_4 = "stand-in";
    public final t d_3;
    public final Context e;
    public a_2 g_3;
    /** Support for subscriptions (h), their updates (i), extra buy params (j), API 9 (l). */
    public boolean h, i, j, l;
    /** Whether pending purchases are enabled. */
    public final boolean p;
    public String r_2;
    /** Gets the purchase flow's result from ProxyBillingActivity. */
    public final ResultReceiver s;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newCachedThreadPool();

    public b_2(boolean enablePendingPurchases, Context context, g listener) {
        p = enablePendingPurchases;
        e = context.getApplicationContext();
        d_3 = new t(e, listener);
        s = new ResultReceiver(mainHandler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                d_3.deliver(resultData);
            }
        };
    }

    @Override
    public boolean a() {
        return a == 2;
    }

    /** Hands a failed result to the purchase listener, with no purchases. */
    public void a(e result) {
        d_3.a().a(result, null);
    }

    public e b() {
        return a() ? r.i : r.j;
    }

    /**
     * Runs the callable on a worker thread; if it has not finished after timeoutMillis, cancels it
     * and runs onTimeout (if any) on the main thread.
     */
    public <T> Future<T> a(Callable<T> callable, long timeoutMillis, final Runnable onTimeout) {
        final Future<T> future = worker.submit(callable);
        if (onTimeout != null) {
            mainHandler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
        }
        return future;
    }

    /** The service's answer to a buy request: unpaid (BILLING_UNAVAILABLE) unless paid is set. */
    Bundle buyIntent(h skuDetails) {
        Bundle answer = new Bundle();
        if (!paid) {
            answer.putInt("RESPONSE_CODE", r.b_4.a);
            answer.putString("DEBUG_MESSAGE", "No payment can be made on this device.");
            return answer;
        }
        Intent purchase = new Intent("com.android.vending.billing.PURCHASE")
                .setPackage("com.android.vending").putExtra("sku", skuDetails.a());
        answer.putInt("RESPONSE_CODE", r.i.a);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(e, 0, purchase, PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    /** The connection to the store's billing service. The second argument is unused. */
    public class a_2 implements ServiceConnection {

        private final c listener;

        public a_2(c listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Reports connected with an OK result as soon as the bind succeeds and never sets h,
            // i, j or l, unlike the Play Billing client, which first asks the service which
            // features and API versions it supports.
            a = 2;
            listener.a(r.i);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only marks the state; the Play Billing client also tells its state listener that the
            // service disconnected.
            a = 0;
        }
    }
}
