/*
 * Shows four purchasable punishment items and runs an in-app purchase when any view tied to an
 * item is tapped. onCreate reads the "Period" value from the launching intent and builds the
 * navigation drawer. Then initViews binds the views, starts the billing connection and sets the
 * four product ids, which setupClickListeners hands to one PurchaseClickListener per view. A tap
 * checks the client, queries the product's details, validates them, builds a buy request on a
 * background task and starts ProxyBillingActivity with the result; purchase outcomes arrive
 * through a(e, List) as toasts. The drawer forwards the stored period to other screens, and
 * leaving with back takes two presses within about two seconds.
 */
package com.branelia.www.stopfap;

import androidx.appcompat.app.AppCompatActivity;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.a.a.a.a_2;
import b.a.a.a.c;
import b.a.a.a.d;
import b.a.a.a.e;
import b.a.a.a.f;
import b.a.a.a.g;
import b.a.a.a.h;
import b.a.a.a.i;
import b.a.a.a.j;
import b.a.a.a.k;
import b.a.a.a.r;
import b.a.a.a.t;
import b.a.a.a.u;
import b.a.a.a.v;
import b.a.a.a.x;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Activity that also serves as the purchase callback target: it implements g and passes itself
 * twice to the client constructor in startBillingConnection. Most fields are filled during
 * onCreate, and lastBackPressTime changes on back presses.
 */
public class Punishment extends AppCompatActivity implements g
{

    /**
     * Each of the four items has two buttons and an image, and all three start the same purchase;
     * the views are looked up in initViews and must be set before setupClickListeners runs.
     */
    public Button pokeButton;

    public Button pokeSecondButton;

    public ImageView pokeImage;

    public Button pinchButton;

    public Button pinchSecondButton;

    public ImageView pinchImage;

    public Button punchButton;

    public Button punchSecondButton;

    public ImageView punchImage;

    public Button agonyButton;

    public Button agonySecondButton;

    public ImageView agonyImage;

    public ActionBarDrawerToggle drawerToggle;

    /**
     * Holds the "Period" extra, or 0 when the launching intent has no extras; the drawer forwards
     * it to the ranks and top screens.
     */
    public int savedPeriod;

    /**
     * Product id requested when a poke view is tapped; it is assigned in initViews after the
     * billing connection attempt, so it stays null until then.
     */
    public String pokeSku;

    public String pinchSku;

    public String punchSku;

    public String agonySku;

    /**
     * Millisecond time of the last press that showed the exit hint, starting at 0; onBackPressed
     * adds one before comparing.
     */
    public long lastBackPressTime;

    /**
     * Replaced by a new b_2 instance on every call of startBillingConnection; the click handlers
     * and the connection code cast it back to b_2.
     */
    public a_2 billingClient;


    /**
     * Receives purchase updates as the g implementation and reports them in a short toast; it only
     * chooses a message and never inspects the purchases themselves.
     */
    @Override
    public void a(e billingResult, List<f> purchases){
        int responseCode = billingResult.a;

       String message ;

        // Only a zero code with a non-null list counts as success, and a code of 1 gets its own
        // message. Every other case, including code 0 with a null list, falls to the generic
        // failure text; for example, code 0 with null purchases shows "Sorry, Payment Canceled".
        if (responseCode == 0 && purchases != null) {
            message = "Purchase Succeed";
        }
        else if (responseCode == 1) {
            message = "You Canceled"  ;
        }

        else {
            message =  "Sorry, Payment Canceled";
        }


        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);

        toast.show();

    }


    /**
     * Click handler bound to one product id; setupClickListeners creates a separate instance for
     * each of the twelve views, three per id. As an inner class it reads billingClient from the
     * activity at click time, so it uses whichever instance startBillingConnection stored last.
     */
    public class PurchaseClickListener implements View.OnClickListener {
        public  String sku;

        public PurchaseClickListener(String sku){
            this.sku = sku;
        }

        @Override
        public void onClick(View view) {


            // When a() is false nothing is queried, and only the "isn't Ready" toast at the end of
            // this method is shown.
            if (billingClient.a()) {

                // sku and type of the skus you want to query
                List<String> skuList = Arrays.asList(this.sku);
                // The query task receives a mutable copy of the single-id list.
                final ArrayList<String> skuList2 = new ArrayList<>(skuList);
                // Fixed to in-app products, so the empty-type check further down never fires for
                // these clicks.
                String skuType = "inapp" ;

                // Runs when the product query finishes, or directly from this method with a null
                // list when the query was not started. On a zero code it validates the result and
                // launches the purchase flow; otherwise it shows a toast.
                final i skuDetailsResponseListener = new i() {
                    @Override
                    public void a(e billingResult, List<h> skuDetailsList) {
                        // process the result
                        int responseCode = billingResult.a;
                        if(responseCode == 0) {

                            // Relies on the list holding at least one entry whenever the code is
                            // zero; only the first entry is used.
                            h skuDetails = skuDetailsList.get(0);

                            // Validate the sku details the same way the flow params builder does
                            ArrayList<h> skuDetailsArray = new ArrayList<>();
                            // Wrapping the single entry in a list lets the checks below run
                            // unchanged. With one item the emptiness check cannot fire and the
                            // multi-item branch is skipped, so only a null entry throws here.
                            skuDetailsArray.add(skuDetails);
                            if (skuDetailsArray.isEmpty()) {
                                throw new IllegalArgumentException("SkuDetails must be provided.");
                            }
                            for (h item : skuDetailsArray) {
                                if (item == null) {
                                    throw new IllegalArgumentException("SKU cannot be null.");
                                }
                            }
                            // With several items, all must share the same b() and the same c(); an
                            // empty c() on the first item requires every c() to be empty.
                            if (skuDetailsArray.size() > 1) {
                                h firstItem = skuDetailsArray.get(0);
                                String firstType = firstItem.b();
                                for (h item : skuDetailsArray) {
                                    if (!firstType.equals(item.b())) {
                                        throw new IllegalArgumentException("SKUs should have the same type.");
                                    }
                                }
                                String firstPackageName = firstItem.c();
                                if (TextUtils.isEmpty(firstPackageName)) {
                                    for (h item : skuDetailsArray) {
                                        if (!TextUtils.isEmpty(item.c())) {
                                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                                        }
                                    }
                                } else {
                                    for (h item : skuDetailsArray) {
                                        if (!firstPackageName.equals(item.c())) {
                                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                                        }
                                    }
                                }
                            }

                            // Launch parameters start with every optional field cleared and g
                            // holding the validated list. The checks below read these fields, so a
                            // non-null or non-zero value here would change which branch is taken.
                            d billingParams = new d(null);
                            billingParams.a = null;
                            billingParams.b = null;
                            billingParams.e = null;
                            billingParams.c = null;
                            billingParams.d = null;
                            billingParams.f = 0;
                            billingParams.g = skuDetailsArray;
                            billingParams.h = false;

                            // Launch the purchase flow
                            Punishment punishment = Punishment.this;
                            b.a.a.a.b_2 billingClientImpl = (b.a.a.a.b_2) punishment.billingClient;
                            e launchResult;
                            // Labeled block: every path that neither starts the purchase activity
                            // nor returns early leaves launchResult set and drops to the single
                            // billingClientImpl.a(launchResult) call after the block.
                            launch:
                            {
                                // If a() is false, the block ends at once with r.j.
                                if (billingClientImpl.a()) {
                                    ArrayList<h> launchSkuDetails = billingParams.d();
                                    h firstSkuDetails = launchSkuDetails.get(0);
                                    String launchSkuType = firstSkuDetails.b();
                                    // A first item whose b() equals "subs" is refused with r.l
                                    // when the client's h flag is false.
                                    if (launchSkuType.equals("subs") && !billingClientImpl.h) {
                                        b.b.b.a.e.e.b_2.b("BillingClient", "Current client doesn't support subscriptions.");
                                        launchResult = r.l;
                                    } else {
                                        // A replacement is signalled only by a non-null c, which
                                        // was cleared above; a replacement also needs the i flag,
                                        // otherwise the result is r.m.
                                        boolean isReplacement = billingParams.c != null;
                                        if (isReplacement && !billingClientImpl.i) {
                                            b.b.b.a.e.e.b_2.b("BillingClient", "Current client doesn't support subscriptions update.");
                                            launchResult = r.m;
                                        } else {
                                            // allHavePackageName ends true only if no item has an
                                            // empty c(); an empty list leaves it true.
                                            boolean allHavePackageName = true;
                                            for (h item : billingParams.g) {
                                                if (item.c().isEmpty()) {
                                                    allHavePackageName = false;
                                                    break;
                                                }
                                            }
                                            // With the other fields cleared above, hasExtraParams
                                            // equals allHavePackageName; when it is true and flag
                                            // j is false, the launch stops with r.g.
                                            boolean hasExtraParams = billingParams.h || billingParams.b != null
                                                    || billingParams.a != null || billingParams.e != null
                                                    || billingParams.f != 0 || allHavePackageName;
                                            if (hasExtraParams && !billingClientImpl.j) {
                                                b.b.b.a.e.e.b_2.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                                                launchResult = r.g;
                                            } else {
                                                // Joins the items for the log line with ", " only
                                                // between neighbours: two items A and B give "A, B",
                                                // and a single item gives just "A".
                                                String skuListText = "";
                                                for (int index = 0; index < launchSkuDetails.size(); index++) {
                                                    skuListText = skuListText + launchSkuDetails.get(index);
                                                    if (index < launchSkuDetails.size() - 1) {
                                                        skuListText = skuListText.concat(", ");
                                                    }
                                                }
                                                b.b.b.a.e.e.b_2.a("BillingClient", "Constructing buy intent for " + skuListText + ", item type: " + launchSkuType);

                                                Callable buyIntentCallable;
                                                // With flag j set, the buy request carries a Bundle
                                                // of optional extras. Each key is added only when
                                                // its value is non-zero, true or non-empty, so
                                                // absent values never reach the bundle.
                                                if (billingClientImpl.j) {
                                                    boolean isApiNine = billingClientImpl.l;
                                                    boolean pendingPurchasesEnabled = billingClientImpl.p;
                                                    Bundle extraParams = new Bundle();
                                                    extraParams.putString("playBillingLibraryVersion", billingClientImpl.b_4);
                                                    if (billingParams.b() != 0) {
                                                        extraParams.putInt("prorationMode", billingParams.b());
                                                    }
                                                    if (!TextUtils.isEmpty(billingParams.e())) {
                                                        extraParams.putString("accountId", billingParams.e());
                                                    }
                                                    if (!TextUtils.isEmpty(billingParams.f())) {
                                                        extraParams.putString("obfuscatedProfileId", billingParams.f());
                                                    }
                                                    if (billingParams.c()) {
                                                        extraParams.putBoolean("vr", true);
                                                    }
                                                    if (!TextUtils.isEmpty(billingParams.c)) {
                                                        extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(billingParams.c)));
                                                    }
                                                    if (!TextUtils.isEmpty(billingParams.a())) {
                                                        extraParams.putString("oldSkuPurchaseToken", billingParams.a());
                                                    }
                                                    // Pending purchases are flagged only when both the l
                                                    // and p flags of the client are true.
                                                    if (isApiNine && pendingPurchasesEnabled) {
                                                        extraParams.putBoolean("enablePendingPurchases", true);
                                                    }
                                                    if (!firstSkuDetails.d().isEmpty()) {
                                                        extraParams.putString("skuDetailsToken", firstSkuDetails.d());
                                                    }
                                                    if (!TextUtils.isEmpty(firstSkuDetails.c())) {
                                                        extraParams.putString("skuPackageName", firstSkuDetails.c());
                                                    }
                                                    if (!TextUtils.isEmpty(billingClientImpl.r_2)) {
                                                        extraParams.putString("accountName", billingClientImpl.r_2);
                                                    }
                                                    // Items after the first are sent by their a() values
                                                    // under "additionalSkus"; with a single item the key
                                                    // is left out.
                                                    if (launchSkuDetails.size() > 1) {
                                                        ArrayList<String> additionalSkus = new ArrayList<>(launchSkuDetails.size() - 1);
                                                        for (int index = 1; index < launchSkuDetails.size(); index++) {
                                                            additionalSkus.add(launchSkuDetails.get(index).a());
                                                        }
                                                        extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                                    }
                                                    // Picks 9 when l is set, else 7 when c() is true,
                                                    // else 6; for example, l false and c() false gives
                                                    // 6.
                                                    int apiVersion = billingClientImpl.l ? 9 : billingParams.c() ? 7 : 6;
                                                    buyIntentCallable = new k(billingClientImpl, apiVersion, firstSkuDetails, launchSkuType, billingParams, extraParams);
                                                } else {
                                                    // Without j no extras bundle is built: a replacement
                                                    // uses j and anything else uses b.a.a.a.l, and both
                                                    // receive only the first item.
                                                    buyIntentCallable = isReplacement
                                                            ? new j(billingClientImpl, billingParams, firstSkuDetails)
                                                            : new b.a.a.a.l(billingClientImpl, firstSkuDetails, launchSkuType);
                                                }

                                                // The buy request runs as a task with a 5000 ms
                                                // limit, and the get below blocks this thread for up
                                                // to the same 5000 ms.
                                                Future future = billingClientImpl.a(buyIntentCallable, 5000L, null);
                                                launchFailed:
                                                {
                                                    try {
                                                        Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                        // Response code and debug message are read from the
                                                        // returned bundle. A non-zero code becomes an error
                                                        // result passed with a null list to d_3.a().a, and
                                                        // the method returns without reaching
                                                        // billingClientImpl.a(launchResult).
                                                        int buyResponseCode = b.b.b.a.e.e.b_2.a(buyIntentBundle, "BillingClient");
                                                        String debugMessage = b.b.b.a.e.e.b_2.b(buyIntentBundle, "BillingClient");
                                                        if (buyResponseCode != 0) {
                                                            b.b.b.a.e.e.b_2.b("BillingClient", "Unable to buy item, Error response code: " + buyResponseCode);
                                                            e.a_2 resultBuilder = e.a();
                                                            resultBuilder.a = buyResponseCode;
                                                            resultBuilder.b = debugMessage;
                                                            e errorResult = resultBuilder.a();
                                                            billingClientImpl.d_3.a().a(errorResult, null);
                                                            return;
                                                        }
                                                        // On success the purchase screen starts through
                                                        // ProxyBillingActivity with the client's s receiver
                                                        // and the returned pending intent; the return after
                                                        // the try then skips the final result call.
                                                        Intent intent = new Intent(punishment, ProxyBillingActivity.class);
                                                        intent.putExtra("result_receiver", billingClientImpl.s);
                                                        intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                                        punishment.startActivity(intent);
                                                    } catch (TimeoutException | CancellationException exception) {
                                                        b.b.b.a.e.e.b_2.b("BillingClient", "Time out while launching billing flow: ; for sku: " + skuListText + "; try to reconnect");
                                                        launchResult = r.k;
                                                        break launch;
                                                    } catch (Exception exception) {
                                                        b.b.b.a.e.e.b_2.b("BillingClient", "Exception while launching billing flow: ; for sku: " + skuListText + "; try to reconnect");
                                                        break launchFailed;
                                                    }
                                                    return;
                                                }
                                                // Reached only from the generic exception path, so
                                                // that case reports r.j.
                                                launchResult = r.j;
                                            }
                                        }
                                    }
                                } else {
                                    launchResult = r.j;
                                }
                            }
                            // Every refused or failed launch ends here with the result chosen
                            // above.
                            billingClientImpl.a(launchResult);

                        }

                        else{

                            // Any non-zero query code, including one passed in directly with a
                            // null list, only shows this toast.
                            Toast toast = Toast.makeText(Punishment.this, "Can't query Product", Toast.LENGTH_SHORT);

                            toast.show();
                        }

                    }

                };

                // Query the sku details
                b.a.a.a.b_2 billingClientImpl = (b.a.a.a.b_2) billingClient;
                e queryResult;
                // The query starts only when a() is true and the type is non-empty; otherwise the
                // chosen error result goes straight to the listener with a null list.
                if (!billingClientImpl.a()) {
                    queryResult = r.j;
                } else if (TextUtils.isEmpty(skuType)) {
                    b.b.b.a.e.e.b_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    queryResult = r.f;
                } else {
                    // The query task has a 30000 ms limit, and x wraps the same listener. A
                    // non-null return ends this method here; a null return falls back to b()'s
                    // result, which is delivered below.
                    if (billingClientImpl.a(new v(billingClientImpl, skuType, skuList2, null, skuDetailsResponseListener), 30000L, new x(skuDetailsResponseListener)) != null) {
                        return;
                    }
                    queryResult = billingClientImpl.b();
                }
                skuDetailsResponseListener.a(queryResult, null);

            }

            else{

                Toast toast = Toast.makeText(Punishment.this, "Billing Client isn't Ready", Toast.LENGTH_SHORT);

                toast.show();
            }


        }
    }

    /**
     * Creates a fresh b_2 client, passing this activity twice, then steps through the connect
     * logic using the client's a field as a state. States 1 and 3 end early with the messages
     * logged there, and any other value starts a new bind. The outcome is only logged through the
     * inline listener, and a failed bind resets the state to 0.
     */
    public final void startBillingConnection(){

            billingClient = new b.a.a.a.b_2(true, this, this);

            // This local shadows the field for the rest of the method; the cast below reads it.
            a_2 billingClient= this.billingClient;

            // Logs "Success to Connect Billing" for code 0 and otherwise the code after a space,
            // e.g. " 3" for code 3.
            c billingClientStateListener = new c() {

                @Override
                public void a(e billingResult) {


                    String message;

                    if (billingResult.a == 0)
                    {message = "Success to Connect Billing";} else {message = " " + billingResult.a;}

                    Log.d("BILLING", message);
                }

            };

            b.a.a.a.b_2 billingClientImpl  = (b.a.a.a.b_2) billingClient;
            // An already valid connection reports r.i right away without binding again.
            if (billingClientImpl.a()) {
                b.b.b.a.e.e.b_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                billingClientStateListener.a(r.i);
                return;
            }
            switch (billingClientImpl.a) {
                case 1:
                    b.b.b.a.e.e.b_2.b("BillingClient", "Client is already in the process of connecting to billing service.");

                    billingClientStateListener.a(r.c);
                    return;
                case 3:
                    b.b.b.a.e.e.b_2.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");

                    billingClientStateListener.a(r.j);
                    return;
                default:
                    // State 1 is set before any binding work, and every failure path below resets
                    // it to 0.
                    billingClientImpl.a = 1;
                    t broadcastManager = billingClientImpl.d_3;
                    u receiverHolder = broadcastManager.b;
                    Context context = broadcastManager.a;
                    // The broadcast receiver is registered at most once per holder: b_4 guards the
                    // call and is set true right after it.
                    if (!receiverHolder.b_4) {
                        context.registerReceiver(receiverHolder.c.b, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
                        receiverHolder.b_4 = true;
                    }
                    b.b.b.a.e.e.b_2.a("BillingClient", "Starting in-app billing setup.");
                    billingClientImpl.g_3 = billingClientImpl.new a_2(billingClientStateListener, null);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Looks up services that answer the bind action inside the
                    // "com.android.vending" package; only the first match is considered.
                    List<ResolveInfo> services = billingClientImpl.e.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        ResolveInfo resolveInfo = services.get(0);
                        ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                        if (serviceInfo != null) {
                            String str = serviceInfo.packageName;
                            String str2 = resolveInfo.serviceInfo.name;
                            // Binding goes ahead only if the match belongs to exactly that package
                            // and has a class name. The copied intent is pinned to that component
                            // and carries the library version string.
                            if ("com.android.vending".equals(str) && str2 != null) {
                                ComponentName componentName = new ComponentName(str, str2);
                                Intent intent2 = new Intent(intent);
                                intent2.setComponent(componentName);
                                intent2.putExtra("playBillingLibraryVersion", billingClientImpl.b_4);
                                // Flag 1 is Context.BIND_AUTO_CREATE; on success the method
                                // returns with the state still 1.
                                if (billingClientImpl.e.bindService(intent2, billingClientImpl.g_3, 1)) {
                                    b.b.b.a.e.e.b_2.a("BillingClient", "Service was bonded successfully.");
                                    return;
                                }
                                b.b.b.a.e.e.b_2.b("BillingClient", "Connection to Billing service is blocked.");
                            }
                            else {
                                b.b.b.a.e.e.b_2.b("BillingClient", "The device doesn't have valid Play Store.");
                            }
                        }
                    }
                    // Reached when no service matched, the match had no service info, the package
                    // or name did not fit, or bindService returned false. The state goes back to 0
                    // and the listener gets r.b_4.
                    billingClientImpl.a = 0;
                    b.b.b.a.e.e.b_2.a("BillingClient", "Billing service unavailable on device.");
                    billingClientStateListener.a(r.b_4);
                    return;
            }

    }

    public void openUrl(String url){

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://"+ url)));
    }

    /**
     * Exits only on a second press within about two seconds of the one that showed the hint. For
     * example, a press at 10000 ms stores 10000; a press at 11500 ms bumps it to 10001, and 12001
     * > 11500, so super.onBackPressed runs and the task moves to the back. Starting from 0, the
     * first press always shows the hint on any real clock.
     */
    @Override
    public void onBackPressed() {

        ++lastBackPressTime;
        if (lastBackPressTime + 2000 > System.currentTimeMillis()){
            super.onBackPressed();
            moveTaskToBack(true);
        }
        else{

            Toast.makeText(this, "Press again to Exit", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();

        }
    }

    @Override
    public void onCreate (Bundle savedInstanceState){
        // Order matters: the drawer is built first, and initViews must bind the views and set the
        // product ids before setupClickListeners reads them.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_punishment);

        try
        {
            // Missing extras make getExtras() return null, and the resulting exception falls back
            // to 0; a missing "Period" key also yields 0.
            savedPeriod = getIntent().getExtras().getInt("Period");
        }
        catch (Exception e )
        {
            savedPeriod =0 ;
        }

        setupNavigationDrawer();
        initViews();
        setupClickListeners();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item )
    {
        // Lets the drawer toggle consume the home button tap first; other items go to the default
        // handling.
        if (drawerToggle.onOptionsItemSelected(item))
        {
            return true ;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds the twelve item views, then tries the billing connection. Any exception there is only
     * logged, so the product ids below are still set.
     */
    public void initViews (){

        pokeButton = findViewById(R.id.btn_poke);
        pokeSecondButton = findViewById(R.id.btn_poke2);
        pokeImage = findViewById(R.id.img_poke);
        pinchButton= findViewById(R.id.btn_pinch);
        pinchSecondButton = findViewById(R.id.btn_pinch2);
        pinchImage = findViewById(R.id.img_pinch);
        punchButton = findViewById(R.id.btn_punch);
        punchSecondButton = findViewById(R.id.btn_punch2);
        punchImage = findViewById(R.id.img_punch);
        agonyButton = findViewById(R.id.btn_agony);
        agonySecondButton= findViewById(R.id.btn_agony2);
        agonyImage= findViewById(R.id.img_agony);

        try
        {
            startBillingConnection();
        }

        catch (Exception e )
        {

            Log.d("BILLING", "setupBillingClient Failed");
        }

        pokeSku = "punishment_one_poke";
        pinchSku = "punishment_one_ear_pinch";
        punchSku = "punishment_one_punch";
        agonySku = "punishment_one_agony";

    }

    /**
     * Sets the toolbar as the action bar, ties a drawer toggle to it with the app name as both
     * accessibility strings, and routes drawer item taps to other screens.
     */
    public void setupNavigationDrawer ()
    {
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout4);

        drawerToggle = new ActionBarDrawerToggle(this ,  drawerLayout, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle );
        // syncState aligns the toggle icon with the drawer's current open or closed state.
        drawerToggle.syncState();
        NavigationView navigationView  = findViewById(R.id.nav_view4);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem)
            {
                drawerLayout.closeDrawers();

                Intent intent = null;

                // The counter, ranks, top, motivation and contact items each open their own
                // target; any other id only closes the drawer.
                switch (menuItem.getItemId())
                {

                    case R.id.nav_counter :
                        intent = new Intent(Punishment.this.getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.nav_ranks :

                        intent = new Intent(Punishment.this.getApplicationContext(), Achievements_ListView.class);
                        intent.putExtra("TheSavedPeriod" , savedPeriod);

                        // Each RowN flag is set once savedPeriod reaches its threshold, so the
                        // flags add up: with savedPeriod 12, Row1 to Row8 are set (Row8 needs 10)
                        // and Row9 waits for 13. Thresholds run 1 to 7 in ones, then rise in steps
                        // of 3, 4, 8 and finally 10; unmet rows are simply absent from the intent.
                        if (savedPeriod >= 1) {intent.putExtra("Row1" , true); }
                        if (savedPeriod >= 2) {intent.putExtra("Row2" , true); }
                        if (savedPeriod >= 3) {intent.putExtra("Row3" , true); }
                        if (savedPeriod >= 4) {intent.putExtra("Row4" , true); }
                        if (savedPeriod >= 5) {intent.putExtra("Row5" , true); }
                        if (savedPeriod >= 6) {intent.putExtra("Row6" , true); }
                        if (savedPeriod >= 7) {intent.putExtra("Row7" , true); }
                        if (savedPeriod >= 10) {intent.putExtra("Row8" , true); }
                        if (savedPeriod >= 13) {intent.putExtra("Row9" , true); }
                        if (savedPeriod >= 16) {intent.putExtra("Row10" , true); }
                        if (savedPeriod >= 19) {intent.putExtra("Row11" , true); }
                        if (savedPeriod >= 22) {intent.putExtra("Row12" , true); }
                        if (savedPeriod >= 25) {intent.putExtra("Row13" , true); }
                        if (savedPeriod >= 28) {intent.putExtra("Row14" , true); }
                        if (savedPeriod >= 32) {intent.putExtra("Row15" , true); }
                        if (savedPeriod >= 36) {intent.putExtra("Row16" , true); }
                        if (savedPeriod >= 40) {intent.putExtra("Row17" , true); }
                        if (savedPeriod >= 44) {intent.putExtra("Row18" , true); }
                        if (savedPeriod >= 48) {intent.putExtra("Row19" , true); }
                        if (savedPeriod >= 52) {intent.putExtra("Row20" , true); }
                        if (savedPeriod >= 56) {intent.putExtra("Row21" , true); }
                        if (savedPeriod >= 64) {intent.putExtra("Row22" , true); }
                        if (savedPeriod >= 72) {intent.putExtra("Row23" , true); }
                        if (savedPeriod >= 80) {intent.putExtra("Row24" , true); }
                        if (savedPeriod >= 90) {intent.putExtra("Row25" , true); }

                        startActivity(intent);
                        break;

                    case R.id.nav_top :
                        intent = new Intent(Punishment.this , Activity_LongestStrike.class);
                        intent.putExtra("Period" , savedPeriod);
                        startActivity(intent);
                        break;

                    case R.id.nav_motivation :
                        intent = new Intent(Punishment.this , Motivation.class);
                        startActivity(intent);
                        break;

                    case R.id.nav_contact :
                        openUrl("www.facebook.com/examplepage");
                        break;

                }
                // Returning false leaves the tapped item unmarked as selected in the drawer.
                return false;
            }
        });



    }

    /**
     * Attaches a new listener to each view; it must run after initViews, since it reads both the
     * views and the product id fields set there.
     */
    public void setupClickListeners (){

        pokeButton.setOnClickListener(new PurchaseClickListener(pokeSku));
        pokeSecondButton.setOnClickListener(new PurchaseClickListener(pokeSku));
        pokeImage.setOnClickListener(new PurchaseClickListener(pokeSku));

        pinchButton.setOnClickListener(new PurchaseClickListener(pinchSku));
        pinchSecondButton.setOnClickListener(new PurchaseClickListener(pinchSku));
        pinchImage.setOnClickListener(new PurchaseClickListener(pinchSku));

        punchButton.setOnClickListener(new PurchaseClickListener(punchSku));
        punchSecondButton.setOnClickListener(new PurchaseClickListener(punchSku));
        punchImage.setOnClickListener(new PurchaseClickListener(punchSku));

        agonyButton.setOnClickListener(new PurchaseClickListener(agonySku));
        agonySecondButton.setOnClickListener(new PurchaseClickListener(agonySku));
        agonyImage.setOnClickListener(new PurchaseClickListener(agonySku));

    }

}
