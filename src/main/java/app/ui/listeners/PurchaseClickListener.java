/*
 * Handles clicks for PremiumActivity: action codes 0 to 2 call its back navigation, and any other
 * code starts a purchase of the selected product. The purchase path builds one product params
 * entry from that product and its first offer, validates it, and fills a billing flow params
 * object whose optional fields stay empty. It then checks the billing client's capability flags,
 * reporting the first failing one through the logger f and the result method e. A client that
 * passes gets a request callable run with a five-second limit, and a zero response code starts
 * ProxyBillingActivity with the returned BUY_INTENT.
 */
package app.ui.listeners;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import b4.C0_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.ads.nD;
import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.gms.internal.play_billing.K0_2;
import com.google.android.gms.internal.play_billing.M0_2;
import com.google.android.gms.internal.play_billing.m_2;
import com.jalterio.ui.PremiumActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PurchaseClickListener implements View.OnClickListener {
    /**
     * Chooses behaviour in onClick: 0, 1 and 2 go back, every other value buys.
     */
    public final int action;
    public final PremiumActivity activity;

    public PurchaseClickListener(PremiumActivity premiumActivity, int i) {
        this.action = i;
        this.activity = premiumActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PremiumActivity premiumActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = PremiumActivity.defaultInt;
                premiumActivity.handleBackNavigation();
                return;
            case 1:
                int i2 = PremiumActivity.defaultInt;
                premiumActivity.handleBackNavigation();
                return;
            case 2:
                int i3 = PremiumActivity.defaultInt;
                premiumActivity.handleBackNavigation();
                return;
            default:
                int i4 = PremiumActivity.defaultInt;
                A1.k_2 productDetails = premiumActivity.productType;
                // With no product loaded the click only shows a short toast (duration 0 is
                // Toast.LENGTH_SHORT) and nothing is sent to the billing client.
                if (productDetails == null) {
                    Toast.makeText(premiumActivity, "Please check your internet connection!", 0).show();
                    return;
                }
                // Product parameters for the first subscription offer of the selected product
                I4.e_2 paramsBuilder = new I4.e_2(1, false);
                // Field b holds the product and c the offer token; both are checked for null
                // before the params object is built.
                paramsBuilder.b = productDetails;
                if (productDetails.a() != null) {
                    productDetails.a().getClass();
                    paramsBuilder.c = productDetails.a().b;
                }
                List list = productDetails.h;
                // c ends up as field a of the first entry in h whichever way the a() test went; an
                // empty h makes get(0) throw IndexOutOfBoundsException before the null checks run.
                paramsBuilder.c = ((A1.j_2) list.get(0)).a;
                String offerToken = (String) paramsBuilder.c;
                if (((A1.k_2) paramsBuilder.b) == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                if (offerToken == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                }
                // The purchase carries exactly one product params entry, copied into a fresh
                // ArrayList for the checks below.
                ArrayList singleParams = kotlin.collections.CollectionsKt.arrayListOf(new A1.d[]{new A1.d(paramsBuilder)});
                ArrayList arrayList = new ArrayList(singleParams);
                // z is true here because the list holds one entry, so the empty-list error cannot
                // fire on this path; z is reused when setting flag a below.
                boolean z = !arrayList.isEmpty();
                if (!z) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                A1.d productDetailsParams = (A1.d) arrayList.get(0);
                // Each entry must be non-null and share the first entry's product type d, with
                // play_pass_subs exempt; with a single entry only the null check matters.
                for (int i5 = 0; i5 < arrayList.size(); i5++) {
                    A1.d productDetailsParams2 = (A1.d) arrayList.get(i5);
                    if (productDetailsParams2 == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    if (i5 != 0 && !productDetailsParams2.a.d.equals(productDetailsParams.a.d) && !productDetailsParams2.a.d.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
                // Package names from each product's b must match the first unless either side is
                // play_pass_subs; a single entry always matches itself.
                String optString = productDetailsParams.a.b.optString("packageName");
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    A1.d productDetailsParams3 = (A1.d) it.next();
                    if (!productDetailsParams.a.d.equals("play_pass_subs") && !productDetailsParams3.a.d.equals("play_pass_subs") && !optString.equals(productDetailsParams3.a.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
                // Billing flow parameters
                C0_2 billingFlowParams = new C0_2();
                // a is true when the product has a non-empty packageName; it counts as an extra
                // parameter below, so such a product needs client flag k.
                billingFlowParams.a = z && !((A1.d) arrayList.get(0)).a.b.optString("packageName").isEmpty();
                billingFlowParams.d = null;
                billingFlowParams.e = null;
                // TextUtils.isEmpty(null) is true, so the old-purchase versus external-id conflict
                // check below always passes.
                boolean isEmpty = TextUtils.isEmpty(null);
                boolean isEmpty2 = TextUtils.isEmpty(null);
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if ((!isEmpty || !isEmpty2) && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // Subscription-update fields: c becomes oldSkuPurchaseToken, a and b
                // prorationMode, d_3 originalExternalTransactionId; all are cleared, so no
                // existing purchase is referenced.
                A1.e_2 subscriptionUpdateParams = new A1.e_2();
                subscriptionUpdateParams.c = null;
                subscriptionUpdateParams.a = 0;
                subscriptionUpdateParams.b = 0;
                subscriptionUpdateParams.d_3 = null;
                billingFlowParams.f = subscriptionUpdateParams;
                // b stays an empty list, so skuList below is empty and the product params in g
                // drive the whole request.
                billingFlowParams.b = new ArrayList();
                billingFlowParams.c = false;
                billingFlowParams.g = M0_2.w(arrayList);
                A1.b_2 billingClient = android.support.v4.media.session.b_2.h;
                // If the client's a() check fails, result u_2.j is logged with codes 2, 2 and
                // passed to e(), and the click ends.
                if (!billingClient.a()) {
                    J1_2 logger = billingClient.f;
                    A1.f_2 notConnected = A1.u_2.j;
                    logger.C(B1.a_2.q(2, 2, notConnected));
                    billingClient.e(notConnected);
                    return;
                }
                ArrayList skuList = new ArrayList();
                skuList.addAll((ArrayList) billingFlowParams.b);
                M0_2 m0 = (M0_2) billingFlowParams.g;
                Iterator skuIterator = skuList.iterator();
                // skuList is empty, so nD.v receives null here.
                nD.v(skuIterator.hasNext() ? skuIterator.next() : null);
                K0_2 paramsIterator = (K0_2) m0.iterator();
                // m0 holds the one entry built above; had it been empty, the null taken here would
                // fail at the next line.
                A1.d productDetailsParams4 = (A1.d) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                A1.k_2 firstProduct = productDetailsParams4.a;
                // str is the product's field c and str2 its type d; both are passed to the request
                // callable.
                String str = firstProduct.c;
                String str2 = firstProduct.d;
                // A subs product needs flag i, otherwise the else branch reports u_2.l; other
                // product types skip this test.
                if (!str2.equals("subs") || billingClient.i) {
                    A1.e_2 updateParams = (A1.e_2) billingFlowParams.f;
                    // Any non-default extra parameter requires flag k; example: a product with a
                    // packageName sets a to true, so with k false the request stops with u_2.f and
                    // code 18.
                    if ((((String) billingFlowParams.d) != null || ((String) billingFlowParams.e) != null || ((String) updateParams.d_3) != null || updateParams.a != 0 || updateParams.b != 0 || billingFlowParams.a || billingFlowParams.c) && !billingClient.k) {
                        m_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                        J1_2 logger = billingClient.f;
                        A1.f_2 featureNotSupported = A1.u_2.f;
                        logger.C(B1.a_2.q(18, 2, featureNotSupported));
                        billingClient.e(featureNotSupported);
                        return;
                    }
                    // skuList is empty on this path, so this check never stops the request.
                    if (skuList.size() > 1 && !billingClient.o) {
                        m_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                        J1_2 logger = billingClient.f;
                        A1.f_2 multiItemNotSupported = A1.u_2.m;
                        logger.C(B1.a_2.q(19, 2, multiItemNotSupported));
                        billingClient.e(multiItemNotSupported);
                        return;
                    }
                    // m0 is non-empty, so getting past here proves flag p is set.
                    if (!m0.isEmpty() && !billingClient.p) {
                        m_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                        J1_2 logger = billingClient.f;
                        A1.f_2 productDetailsNotSupported = A1.u_2.o;
                        logger.C(B1.a_2.q(20, 2, productDetailsNotSupported));
                        billingClient.e(productDetailsNotSupported);
                        return;
                    }
                    boolean z2 = billingClient.k;
                    Handler handler = billingClient.c;
                    Callable callable;
                    // With flag k the request is a bundle-based call; without it A1.A_2 gets only
                    // str, str2 and 2, with no bundle.
                    if (z2) {
                        boolean pendingPurchasesEnabled = billingClient.l;
                        boolean alternativeBillingEnabled = billingClient.s;
                        Bundle bundle = new Bundle();
                        // Every bundle carries the client's field b under
                        // playBillingLibraryVersion.
                        bundle.putString("playBillingLibraryVersion", billingClient.b);
                        A1.e_2 prorationParams = (A1.e_2) billingFlowParams.f;
                        int replacementMode = prorationParams.b;
                        // A non-zero replacement mode b takes precedence over proration mode a
                        // under the same key; both are 0 here, so prorationMode is left out.
                        if (replacementMode != 0) {
                            bundle.putInt("prorationMode", replacementMode);
                        } else {
                            int prorationMode = prorationParams.a;
                            if (prorationMode != 0) {
                                bundle.putInt("prorationMode", prorationMode);
                            }
                        }
                        if (!TextUtils.isEmpty((String) billingFlowParams.d)) {
                            bundle.putString("accountId", (String) billingFlowParams.d);
                        }
                        if (!TextUtils.isEmpty((String) billingFlowParams.e)) {
                            bundle.putString("obfuscatedProfileId", (String) billingFlowParams.e);
                        }
                        if (billingFlowParams.c) {
                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty((String) ((A1.e_2) billingFlowParams.f).c)) {
                            bundle.putString("oldSkuPurchaseToken", (String) ((A1.e_2) billingFlowParams.f).c);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty((String) ((A1.e_2) billingFlowParams.f).d_3)) {
                            bundle.putString("originalExternalTransactionId", (String) ((A1.e_2) billingFlowParams.f).d_3);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null);
                        }
                        // Client flags l and s add enablePendingPurchases and
                        // enableAlternativeBilling.
                        if (pendingPurchasesEnabled) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        if (alternativeBillingEnabled) {
                            bundle.putBoolean("enableAlternativeBilling", true);
                        }
                        int hasPackageName;
                        // skuList is empty here, so the else branch builds the lists.
                        if (!skuList.isEmpty()) {
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            Iterator skuIterator2 = skuList.iterator();
                            if (skuIterator2.hasNext()) {
                                nD.v(skuIterator2.next());
                                throw null;
                            }
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (skuList.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                                if (1 < skuList.size()) {
                                    nD.v(skuList.get(1));
                                    throw null;
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                            hasPackageName = 1;
                        } else {
                            ArrayList<String> additionalSkus = new ArrayList<>(m0.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(m0.size() - 1);
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> serializedDocIds = new ArrayList<>();
                            // Per entry: a non-empty f becomes a skuDetailsToken, offer token b is
                            // always added, a non-empty g becomes a serialized doc id, and entries
                            // after the first give additionalSkus and their types; example: one
                            // product yields a one-token SKU_OFFER_ID_TOKEN_LIST and no
                            // additionalSkus keys.
                            for (int index = 0; index < m0.size(); index++) {
                                A1.d params = (A1.d) m0.get(index);
                                A1.k_2 details = params.a;
                                if (!details.f.isEmpty()) {
                                    skuDetailsTokens.add(details.f);
                                }
                                offerIdTokens.add(params.b);
                                String serializedDocId = details.g;
                                if (!TextUtils.isEmpty(serializedDocId)) {
                                    serializedDocIds.add(serializedDocId);
                                }
                                if (index > 0) {
                                    additionalSkus.add(((A1.d) m0.get(index)).a.c);
                                    additionalSkuTypes.add(((A1.d) m0.get(index)).a.d);
                                }
                            }
                            // hasPackageName starts at 1 and drops to 0 below if the first product
                            // has no packageName; it gates api version 15.
                            hasPackageName = 1;
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (!serializedDocIds.isEmpty()) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                            }
                            if (!additionalSkus.isEmpty()) {
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        }
                        // This branch always adds SKU_OFFER_ID_TOKEN_LIST, so a client without
                        // flag m stops here with u_2.n and code 21.
                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                            J1_2 logger = billingClient.f;
                            A1.f_2 offerTokensNotSupported = A1.u_2.n;
                            logger.C(B1.a_2.q(21, 2, offerTokensNotSupported));
                            billingClient.e(offerTokensNotSupported);
                            return;
                        }
                        A1.k_2 productDetails2 = productDetailsParams4.a;
                        if (!TextUtils.isEmpty(productDetails2.b.optString("packageName"))) {
                            bundle.putString("skuPackageName", productDetails2.b.optString("packageName"));
                        } else {
                            hasPackageName = 0;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        // PROXY_PACKAGE from the launching activity's intent is forwarded with its
                        // versionName, looked up through the package manager of the client's field
                        // e, or the text package not found when no such package is installed.
                        Intent activityIntent = premiumActivity.getIntent();
                        if (activityIntent == null) {
                            m_2.e("BillingClient", "Activity's intent is null.");
                        } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", proxyPackage);
                            try {
                                bundle.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // Highest level whose flag allows: 17 with p and products, 15 with n and a
                        // package name, 9 with l, else 6; since passing the earlier m0 check needs
                        // p, this path always picks 17.
                        int apiVersion = billingClient.p && !m0.isEmpty() ? 17 : billingClient.n && hasPackageName != 0 ? 15 : billingClient.l ? 9 : 6;
                        callable = new A1.B_2(billingClient, apiVersion, str, str2, billingFlowParams, bundle);
                    } else {
                        callable = new A1.A_2(billingClient, str, str2, 2);
                    }
                    // The callable runs via g with a 5000 ms limit, and the get below waits the
                    // same 5000 ms on the calling thread, which for a click is the main thread.
                    Future g = billingClient.g(callable, 5000L, null, handler);
                    try {
                        Bundle result = (Bundle) g.get(5000L, TimeUnit.MILLISECONDS);
                        // a is checked as the response code; c travels with it into the error
                        // result.
                        int a = m_2.a("BillingClient", result);
                        String c = m_2.c("BillingClient", result);
                        // Any non-zero code becomes a result carrying that code and message,
                        // logged with code 3 and passed to e().
                        if (a != 0) {
                            m_2.e("BillingClient", "Unable to buy item, Error response code: " + a);
                            A1.f_2 resultBuilder = A1.f_2.b();
                            resultBuilder.b = a;
                            resultBuilder.c = c;
                            A1.f_2 billingResult = resultBuilder.a();
                            billingClient.f.C(B1.a_2.q(3, 2, billingResult));
                            billingClient.e(billingResult);
                            return;
                        }
                        // On code 0 the BUY_INTENT PendingIntent from the result is handed to
                        // ProxyBillingActivity, which is started from this activity; the click
                        // returns without calling e().
                        Intent buyIntent = new Intent(premiumActivity, ProxyBillingActivity.class);
                        buyIntent.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
                        premiumActivity.startActivity(buyIntent);
                    } catch (TimeoutException e) {
                        m_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                        J1_2 logger = billingClient.f;
                        A1.f_2 timeout = A1.u_2.k;
                        logger.C(B1.a_2.q(4, 2, timeout));
                        billingClient.e(timeout);
                        return;
                    } catch (CancellationException e2) {
                        m_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e2);
                        J1_2 logger = billingClient.f;
                        A1.f_2 timeout = A1.u_2.k;
                        logger.C(B1.a_2.q(4, 2, timeout));
                        billingClient.e(timeout);
                        return;
                    } catch (Exception e3) {
                        m_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e3);
                        J1_2 logger = billingClient.f;
                        A1.f_2 notConnected = A1.u_2.j;
                        logger.C(B1.a_2.q(5, 2, notConnected));
                        billingClient.e(notConnected);
                        return;
                    }
                    A1.f_2 okResult = A1.u_2.a;
                    return;
                } else {
                    // Reached only for a subs product when flag i is false; reported as u_2.l with
                    // code 9.
                    m_2.e("BillingClient", "Current client doesn't support subscriptions.");
                    J1_2 logger = billingClient.f;
                    A1.f_2 subscriptionsNotSupported = A1.u_2.l;
                    logger.C(B1.a_2.q(9, 2, subscriptionsNotSupported));
                    billingClient.e(subscriptionsNotSupported);
                    return;
                }
        }
    }
}
