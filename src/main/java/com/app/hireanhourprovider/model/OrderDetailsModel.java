package com.app.hireanhourprovider.model;

/**
 * Reply of getOrderId: the order that the Razorpay checkout is opened for.
 */
public class OrderDetailsModel extends BasicModel {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
