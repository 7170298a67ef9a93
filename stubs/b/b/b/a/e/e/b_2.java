// Stand-in for Google Play Billing's helper (not served here), under the name that Punishment
// calls: logging, and reading the service's result bundles.
package b.b.b.a.e.e;

import android.os.Bundle;
import android.util.Log;

public class b_2 {

    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    /** The bundle's response code; ERROR (6) when it has none. */
    public static int a(Bundle bundle, String tag) {
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String b(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }
}
