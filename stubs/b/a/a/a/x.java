// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// what a product query that timed out reports.
package b.a.a.a;

public class x implements Runnable {

    private final i listener;

    public x(i listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(r.k, null);
    }
}
