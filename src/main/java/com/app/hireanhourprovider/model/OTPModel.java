package com.app.hireanhourprovider.model;

/**
 * Reply of purchagePackage: whether the payment was recorded, and the server's message.
 */
public class OTPModel {
    private boolean status;

    private String msg;

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
