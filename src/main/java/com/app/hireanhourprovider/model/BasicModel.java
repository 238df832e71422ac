package com.app.hireanhourprovider.model;

/**
 * Reply of the calls that only report success: a status flag and the server's message.
 */
public class BasicModel {
    private boolean status;

    private String msg;

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
