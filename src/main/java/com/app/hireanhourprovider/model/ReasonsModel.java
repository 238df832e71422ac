package com.app.hireanhourprovider.model;

import java.util.List;

/**
 * Reply of getcancelreason: the reasons a provider can give for cancelling a booking.
 */
public class ReasonsModel {
    private boolean status;

    private List<Data> data;

    public boolean getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;

        private String reason;

        public String getId() {
            return id;
        }

        public String getReason() {
            return reason;
        }
    }
}
