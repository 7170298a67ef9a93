// Stand-in for Google Play Billing's ProxyBillingActivity (not served here): starts the store's
// purchase screen (BUY_INTENT) and hands its result to the client's result_receiver.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), 100, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException exception) {
            onActivityResult(100, RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 6));
        }
    }

    /** Without a response code in the data, RESULT_OK counts as OK (0), else USER_CANCELED (1). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bundle result = data == null || data.getExtras() == null ? new Bundle() : data.getExtras();
        result.putInt("RESPONSE_CODE", result.getInt("RESPONSE_CODE", resultCode == RESULT_OK ? 0 : 1));
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        receiver.send(result.getInt("RESPONSE_CODE"), result);
        finish();
    }
}
