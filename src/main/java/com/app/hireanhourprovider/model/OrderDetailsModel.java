package com.app.hireanhourprovider.model;

/**
 * Reply of getOrderId: the order that the Razorpay checkout is opened for.
 */
public class OrderDetailsModel {
    private boolean status;

    private String msg;

    private String order_id;

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrder_id() {
        return order_id;
    }
}
