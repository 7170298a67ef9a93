// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// the billing client.
package b.a.a.a;

public abstract class a_2 {

    /** True while the client is connected to the billing service. */
    public abstract boolean a();
}
