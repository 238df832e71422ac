package com.app.hireanhourprovider.model;

/**
 * Reply of maidOnlineOffline: the status flag and the provider's new state.
 */
public class IsOnlineOfflineModel extends BasicModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String user_id;

        private String is_online;

        public String getUser_id() {
            return user_id;
        }

        public String getIs_online() {
            return is_online;
        }
    }
}
