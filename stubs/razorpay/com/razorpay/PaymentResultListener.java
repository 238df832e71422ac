// Stand-in of the Razorpay checkout SDK's result callback (the real SDK pays through Razorpay's
// servers, which can't be had here). The activity that opens the checkout implements it.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String paymentId);

    void onPaymentError(int code, String response);
}
