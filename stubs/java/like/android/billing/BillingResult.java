// Plain stand-in for the in-app billing client's result of a purchase flow.
package like.android.billing;

public class BillingResult {
    private final boolean failure;

    public BillingResult(boolean failure) {
        this.failure = failure;
    }

    public boolean isFailure() {
        return failure;
    }
}
