/*
 * Holds the package list reply as Gson fills it: a status flag and a list of Data entries. Each
 * entry is one package with its price, discount price, day count, grace days after expiry and
 * penalty, all kept as strings. The getters only return the parsed fields and nothing here checks
 * or converts them.
 */
package com.app.hireanhourprovider.model;

import java.util.List;

/**
 * Reply of packagelist. Prices, days and the penalty are integer strings, since PackageAdapter
 * parses them.
 */
public class PackageModel {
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

        private String description;

        private String price;

        /**
         * PaymentTest blanks this to an empty string, so code that reads it must handle empty text
         * as well as a number.
         */
        private String discount_price;

        private String number_of_days;

        private String days_after_expiry;

        private String penalty_price;

        public String getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getNumber_of_days() {
            return number_of_days;
        }

        public String getDays_after_expiry() {
            return days_after_expiry;
        }

        public String getPenalty_price() {
            return penalty_price;
        }
    }
}
