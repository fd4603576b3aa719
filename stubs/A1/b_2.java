package A1;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.measurement.J1_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for the billing library's BillingClient (obfuscated name A1.b_2). Connects at once with
 * every feature supported; product queries answer with details built from the ids asked; purchase
 * queries answer with no purchases (unless a test set one); a purchase flow ends user-cancelled.
 * a() isReady, b library version, c main handler, e context, e(result) purchases-updated,
 * f billing logger, g(callable, timeout, onTimeout, handler) runs a service call.
 */
public class b_2 {
    private static final Set<String> TEST_PURCHASES = new LinkedHashSet<>();

    public final String b = "stand-in";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    public final J1_2 f = new J1_2();
    /** subscriptions supported */
    public boolean i = true;
    /** extra buy-intent params supported */
    public boolean k = true;
    /** pending purchases enabled */
    public boolean l = true;
    /** offer id tokens supported */
    public boolean m = true;
    /** package-name (api 15) supported */
    public boolean n = true;
    /** multi-item purchases supported */
    public boolean o = true;
    /** ProductDetails purchases supported */
    public boolean p = true;
    /** alternative billing enabled */
    public boolean s = false;

    private boolean ready;

    public b_2(Context context) {
        this.e = context;
    }

    /**
     * For tests only: makes purchase queries answer with a purchase of this product id, so the app
     * runs as a paying user. Production code never calls it.
     */
    public static void setPurchaseForTest(String productId) {
        synchronized (TEST_PURCHASES) {
            TEST_PURCHASES.add(productId);
        }
    }

    /** For tests only: takes back the purchases a test set. */
    public static void clearPurchasesForTest() {
        synchronized (TEST_PURCHASES) {
            TEST_PURCHASES.clear();
        }
    }

    /** startConnection: the stand-in connects at once. */
    public void startConnection() {
        ready = true;
    }

    /** isReady */
    public boolean a() {
        return ready;
    }

    /** Purchases-updated: the store's answer to a purchase flow. No purchase ever results here. */
    public void e(f_2 result) {
        Log.d("BillingClient", "Purchase flow ended without a purchase: " + result);
    }

    /** Runs a service call and hands back its result as a Future (the stand-in runs it at once). */
    public Future g(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask task = new FutureTask(callable);
        task.run();
        return task;
    }

    /** queryProductDetails: details for each id asked, in order. */
    public List<k_2> queryProductDetails(List<String> productIds) {
        List<k_2> details = new ArrayList<>();
        for (String id : productIds) {
            details.add(new k_2(id));
        }
        return details;
    }

    /** queryPurchasesAsync: answers on the main thread with the purchases a test set, else none. */
    public void queryPurchases(String productType, l_2 listener) {
        List<String> purchases;
        synchronized (TEST_PURCHASES) {
            purchases = new ArrayList<>(TEST_PURCHASES);
        }
        f_2 result = ready ? u_2.a : u_2.j;
        List answer = ready ? purchases : new ArrayList<>();
        c.post(() -> listener.i(result, answer));
    }

    static Bundle cancelledBuyIntent(String productId) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 1);
        bundle.putString("DEBUG_MESSAGE", "User canceled the purchase of " + productId + ".");
        return bundle;
    }
}
