package com.app.hireanhourprovider.model;

/**
 * Reply of payment_key. Here status is the text "true" or "false", not a boolean.
 */
public class RazorpayModel {
    private String status;

    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The Razorpay key id that the checkout is opened with.
         */
        private String secret_id;

        public String getSecret_id() {
            return secret_id;
        }
    }
}
