/*
 * Holds the service rate reply as Gson fills it: a status flag and a list of service and charge
 * pairs. Data also has a constructor, so entries can be built in code as well as by parsing.
 */
package com.app.hireanhourprovider.model;

import java.util.List;

/**
 * Reply of serviceRateList: one entry per service with its charge, duplicates included.
 */
public class ServiceRateModel {
    private boolean status;

    private List<Data> data;

    public boolean getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String service;

        private String charge;

        /**
         * Takes both values as given, with no checks, so null or "NA" charges pass through
         * unchanged.
         */
        public Data(String service, String charge) {
            this.service = service;
            this.charge = charge;
        }

        public String getService() {
            return service;
        }

        public String getCharge() {
            return charge;
        }
    }
}
