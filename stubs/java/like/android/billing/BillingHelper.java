// Plain stand-in for the in-app billing client: never starts a purchase and never reports one (unpaid).
package like.android.billing;

import android.app.Activity;
import android.content.Intent;

public class BillingHelper {
    /** Receives the billing set-up state. */
    public interface Listener {
    }

    /** Receives the result of a purchase flow. */
    public interface PurchaseListener {
        void onPurchaseFinished(BillingResult result, Purchase data);
    }

    public static class BillingException extends Exception {
        public BillingException(String message) {
            super(message);
        }
    }

    private final Listener listener;
    private final PurchaseListener purchaseListener;

    public BillingHelper(Activity activity, Listener listener, PurchaseListener purchaseListener) {
        this.listener = listener;
        this.purchaseListener = purchaseListener;
    }

    /** No purchase flow is ever started, so no result belongs to this helper. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() throws BillingException {
    }
}
