/*
 * Holds the settings reply as Gson fills it: a status flag and a list of Data entries, each with a
 * GST number, an address, a provider helpline number and a helpline email. The getters return the
 * fields as parsed. Gson leaves a missing key's field null.
 */
package com.app.hireanhourprovider.model;

import java.util.List;

/**
 * Reply of settings. SplashActivity stores only the first entry.
 */
public class SettingModel {
    private boolean status;

    private List<Data> data;

    public boolean getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String gstNum;

        private String address;

        private String providerHelplinenum;

        private String helplineEmail;

        public String getGstNum() {
            return gstNum;
        }

        public String getAddress() {
            return address;
        }

        public String getProviderHelplinenum() {
            return providerHelplinenum;
        }

        public String getHelplineEmail() {
            return helplineEmail;
        }
    }
}
