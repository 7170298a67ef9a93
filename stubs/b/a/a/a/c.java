// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// the listener told how the connection to the billing service went.
package b.a.a.a;

public interface c {
    void a(e billingResult);
}
