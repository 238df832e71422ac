// Stand-in of the Razorpay checkout SDK (the real one takes the payment on Razorpay's servers,
// which can't be had here). It checks the key and the options, then always answers unpaid:
// no run of the app can make a payment succeed; only a test may call onPaymentSuccess itself.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int NETWORK_ERROR = 0;
    public static final int INVALID_OPTIONS = 3;
    public static final int PAYMENT_CANCELED = 2;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /**
     * Reports the result to the activity, which must implement PaymentResultListener, on its main
     * thread after open returns, as the real checkout screen would.
     */
    public void open(Activity activity, JSONObject options) {
        PaymentResultListener listener = (PaymentResultListener) activity;
        boolean valid = keyId != null && !keyId.isEmpty()
                && options.optInt("amount") > 0 && !options.optString("order_id").isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment not completed");
            } else {
                listener.onPaymentError(INVALID_OPTIONS, "Invalid key or options");
            }
        });
    }
}
