package A1;

import java.util.List;

/** Stand-in for the billing library's PurchasesResponseListener (obfuscated name A1.l_2). */
public interface l_2 {
    /** onQueryPurchasesResponse(billingResult, purchases) */
    void i(f_2 billingResult, List list);
}
