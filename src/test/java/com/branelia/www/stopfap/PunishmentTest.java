/*
 * Robolectric tests of Punishment's purchase views against the billing client classes in b.a.a.a.
 * Whether the client connects depends on installStore() making the store's billing service
 * resolvable, and whether a buy is answered as paid depends on the static b_2.paid, which tearDown
 * clears. Because the client works on a worker thread and answers on the main looper, await()
 * alternates short sleeps with idling the looper until a toast or started intent appears.
 */
package com.branelia.www.stopfap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Supplier;

/** The punishment screen's purchases through the billing client. */
@RunWith(RobolectricTestRunner.class)
public class PunishmentTest {

    @After
    public void tearDown() {
        // paid is static and outlives the test, so leaving it true would make purchases succeed in
        // every later test in the same JVM.
        b.a.a.a.b_2.paid = false;
    }

    /** Lets the store's billing service resolve, as it would on a device with the Play Store. */
    private static void installStore() {
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        // Registers a service for the bind intent aimed at the store's package so the package
        // manager resolves it; the first test shows the client does not connect without it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), store);
    }

    private static Punishment open() {
        Punishment punishment = Robolectric.buildActivity(Punishment.class).setup().get();
        // Idling lets the pending binding and its callbacks run before the test reads the log.
        shadowOf(Looper.getMainLooper()).idle();
        return punishment;
    }

    private static String lastBillingLog() {
        // Takes the newest BILLING message and throws if none was logged.
        return ShadowLog.getLogsForTag("BILLING").get(ShadowLog.getLogsForTag("BILLING").size() - 1).msg;
    }

    /** Runs the main looper until the billing worker's answer arrives (null after 5 s). */
    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        T value = null;
        // At most 500 rounds of 10 ms, about 5 s; the sleep gives the worker time, the idle runs
        // what it posted, and the loop stops at the first non-null answer.
        for (int wait = 0; wait < 500 && value == null; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }

    private static String toastAfterClicking(View view) throws InterruptedException {
        // Clearing first keeps a toast from an earlier click from being taken as this click's
        // answer.
        ShadowToast.reset();
        view.performClick();
        return await(ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void withoutTheStoreEveryPurchaseViewSaysTheClientIsNotReady() throws Exception {
        Punishment punishment = open();
        assertEquals(" 3", lastBillingLog());
        View[] purchases = {punishment.pokeButton, punishment.pokeSecondButton, punishment.pokeImage,
                punishment.pinchButton, punishment.pinchSecondButton, punishment.pinchImage,
                punishment.punchButton, punishment.punchSecondButton, punishment.punchImage,
                punishment.agonyButton, punishment.agonySecondButton, punishment.agonyImage};
        for (View purchase : purchases) {
            // Each of the four products has a button, a second button and an image, and all twelve
            // give the same answer.
            assertEquals("Billing Client isn't Ready", toastAfterClicking(purchase));
        }
    }

    @Test
    public void withTheStoreAnUnpaidPurchaseIsCanceled() throws Exception {
        installStore();
        Punishment punishment = open();
        assertEquals("Success to Connect Billing", lastBillingLog());
        assertEquals("Sorry, Payment Canceled", toastAfterClicking(punishment.pokeButton));
    }

    @Test
    public void aPaidPurchaseSucceedsThroughTheProxyAndACanceledOneSaysSo() throws Exception {
        installStore();
        // Set before opening, so every buy request the client makes is answered with a BUY_INTENT.
        b.a.a.a.b_2.paid = true;
        Punishment punishment = open();
        int[] results = {Activity.RESULT_OK, Activity.RESULT_CANCELED};
        String[] toasts = {"Purchase Succeed", "You Canceled"};
        for (int index = 0; index < results.length; index++) {
            punishment.agonyImage.performClick();
            Intent toProxy = await(shadowOf(punishment)::getNextStartedActivity);
            assertEquals(ProxyBillingActivity.class.getName(), toProxy.getComponent().getClassName());
            ProxyBillingActivity proxy = Robolectric.buildActivity(ProxyBillingActivity.class, toProxy).setup().get();
            // The proxy launched the store screen for a result, and the answer must come back
            // under its request code.
            ShadowActivity.IntentSenderRequest storeScreen = shadowOf(proxy).getLastIntentSenderRequest();
            assertNotNull(storeScreen);

            Intent storeAnswer = new Intent().putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST",
                    new ArrayList<>(Arrays.asList("{\"productId\":\"punishment_one_agony\"}")));
            ShadowToast.reset();
            // The result travels from the proxy to the client's ResultReceiver, which runs on the
            // main handler, so the looper is idled before the toast is read.
            shadowOf(proxy).callOnActivityResult(storeScreen.requestCode, results[index], storeAnswer);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(toasts[index], ShadowToast.getTextOfLatestToast());
        }
    }
}
