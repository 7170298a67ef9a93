// Stand-in for Google Play Billing (not served here), under the names that Punishment calls:
// the results that the client reports, with the library's documented response codes.
package b.a.a.a;

public class r {
    /** BILLING_UNAVAILABLE: no billing service on the device. */
    public static final e b_4 = new e(3, "Billing service unavailable on device.");
    /** DEVELOPER_ERROR: the client is already connecting. */
    public static final e c = new e(5, "Client is already in the process of connecting to billing service.");
    /** DEVELOPER_ERROR: no product type given. */
    public static final e f = new e(5, "SKU type can't be empty.");
    /** FEATURE_NOT_SUPPORTED: extra buy-intent parameters. */
    public static final e g = new e(-2, "Client does not support extra params.");
    /** OK. */
    public static final e i = new e(0, "");
    /** SERVICE_DISCONNECTED: the client is not connected, or was closed. */
    public static final e j = new e(-1, "Service not connected.");
    /** SERVICE_TIMEOUT. */
    public static final e k = new e(-3, "Timeout communicating with service.");
    /** FEATURE_NOT_SUPPORTED: subscriptions. */
    public static final e l = new e(-2, "Client does not support subscriptions.");
    /** FEATURE_NOT_SUPPORTED: subscription updates. */
    public static final e m = new e(-2, "Client does not support subscriptions update.");
}
