package app.ui.listeners;

import java.util.List;

// Forwards billing purchase results and task success values to the given callback.
public final class BillingCallback implements V4.e_2, A1.l_2 {
   public final L7.l_2 callback;

   public BillingCallback(L7.l_2 callback) {
      this.callback = callback;
   }

   @Override
   public void i(A1.f_2 billingResult, List list) {
      L7.l_2 tmp = this.callback;
      // The callback runs only when field b is 0, and it receives whether the list has any
      // entries. Otherwise it is never called.
      if (billingResult.b == 0) {
         tmp.a(!list.isEmpty());
      }
   }

   @Override
   public void onSuccess(Object value) {
      L7.l_2 tmp = this.callback;
      tmp.a(value);
   }
}
