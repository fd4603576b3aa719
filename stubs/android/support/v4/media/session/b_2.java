package android.support.v4.media.session;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import billing.SubscriptionPlan;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import tasks.TaskResult;

/**
 * Stand-in for a merged static holder (obfuscated name android.support.v4.media.session.b_2),
 * here for its billing part: h = the BillingClient, i/j/k/l = the plans' product details,
 * u(pd) = price text, q(phase, pd) = a phase's price, w(...) = connect + query. Also m(e) =
 * Tasks.forException, s(tag) = the data-transport log tag and G(tasks) = Tasks.whenAllComplete
 * on the realtime-config tasks. (p() = HomeFragment.homeBinding is
 * left out: its callers read HomeFragment.homeBinding directly.)
 */
public final class b_2 {
    /** The BillingClient connected by w(). */
    public static A1.b_2 h;
    /** Weekly plan (the first id of w). */
    public static SubscriptionPlan i;
    /** Weekly plan with its trial offer (the first id of w). */
    public static SubscriptionPlan j;
    /** Monthly plan (the second id of w). */
    public static SubscriptionPlan k;
    /** Yearly plan (the third id of w). */
    public static SubscriptionPlan l;

    private b_2() {
    }

    /**
     * Connects the BillingClient, loads the three plans, then on the main thread runs onReady and
     * gives premiumCallback whether a subscription is owned (Boolean).
     */
    public static void w(Activity activity, String weeklyId, String monthlyId, String yearlyId, Callable onReady, L7.l_2 premiumCallback) {
        A1.b_2 client = new A1.b_2(activity.getApplicationContext());
        h = client;
        client.startConnection();
        List<A1.k_2> details = client.queryProductDetails(Arrays.asList(weeklyId, monthlyId, yearlyId));
        i = new SubscriptionPlan(details.get(0).c);
        j = new SubscriptionPlan(details.get(0).c);
        k = new SubscriptionPlan(details.get(1).c);
        l = new SubscriptionPlan(details.get(2).c);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                onReady.call();
            } catch (Exception e) {
                Log.w("BillingClient", "onReady failed", e);
            }
        });
        client.queryPurchases("subs", (result, purchases) -> {
            if (result.b == 0) {
                premiumCallback.a(!purchases.isEmpty());
            }
        });
    }

    /** Price text of a plan: the last pricing phase of its first offer ("" when none). */
    public static String u(A1.k_2 productDetails) {
        if (productDetails == null || productDetails.h.isEmpty()) {
            return "";
        }
        List<String> prices = productDetails.h.get(0).prices;
        return prices.isEmpty() ? "" : prices.get(prices.size() - 1);
    }

    /** Price of pricing phase `phase` of a plan's first offer ("" when none). */
    public static String q(int phase, A1.k_2 productDetails) {
        if (productDetails == null || productDetails.h.isEmpty()) {
            return "";
        }
        List<String> prices = productDetails.h.get(0).prices;
        return phase >= 0 && phase < prices.size() ? prices.get(phase) : "";
    }

    /** Tasks.forException */
    public static Task m(Exception exception) {
        return Tasks.forException(exception);
    }

    /** Data-transport log tag for a class name. */
    public static String s(String name) {
        return "TRuntime." + name;
    }

    /** Tasks.whenAllComplete: a task whose result is the given tasks, complete once they are. */
    public static TaskResult G(TaskResult... pending) {
        TaskResult all = new TaskResult();
        all.result = Arrays.asList(pending);
        return all;
    }
}
