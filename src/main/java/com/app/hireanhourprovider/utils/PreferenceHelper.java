/*
 * Gives the app's persisted settings and session data through static getter and setter pairs over
 * the Hawk store. Each pair reads and writes one fixed string key, so a value is only found when
 * both sides use exactly the same key. Getters return false or null when a key was never written.
 * Every method requires Hawk to be set up first, which MyApplication.onCreate does at process
 * start.
 */
package com.app.hireanhourprovider.utils;

import com.app.hireanhourprovider.model.ProfileModel;
import com.app.hireanhourprovider.model.UserDetailModel;
import com.orhanobut.hawk.Hawk;

public class PreferenceHelper {
    /**
     * Defaults to false, so on a fresh install the app treats the user as logged out.
     */
    public static boolean getUserLogin() {
        return Hawk.get("login", false);
    }

    public static void saveUserLogin(boolean isLogin) {
        Hawk.put("login", isLogin);
    }

    public static void setUserId(String userId) {
        Hawk.put("userId", userId);
    }

    public static String getUserId() {
        return Hawk.get("userId", null);
    }

    /**
     * Stores the whole model object, which Hawk serializes, so changing that class's fields can
     * affect reading data saved earlier.
     */
    public static void saveLoginData(UserDetailModel.Data data) {
        Hawk.put("login_data", data);
    }

    public static UserDetailModel.Data getLoginData() {
        return Hawk.get("login_data", null);
    }

    public static void saveProfileData(ProfileModel.Data data) {
        Hawk.put("profile_data", data);
    }

    public static ProfileModel.Data getProfileData() {
        return Hawk.get("profile_data", null);
    }

    public static boolean getIsOnline() {
        return Hawk.get("isonline", false);
    }

    public static void saveIsOnline(boolean isOnline) {
        Hawk.put("isonline", isOnline);
    }

    public static boolean isEnable() {
        return Hawk.get("enable", false);
    }

    public static void setEnable(boolean isEnable) {
        Hawk.put("enable", isEnable);
    }

    /**
     * The coordinates are stored as strings, while ApiInterface.updateLatLong takes doubles, so
     * callers convert in both directions. A getter returns null until its setter has run once.
     */
    public static void setLatitude(String lat) {
        Hawk.put("lat", lat);
    }

    public static String getLatitude() {
        return Hawk.get("lat", null);
    }

    public static void setLongitude(String lng) {
        // The key is "long", not "lng", and renaming it would leave values saved earlier
        // unreadable.
        Hawk.put("long", lng);
    }

    public static String getLongitude() {
        return Hawk.get("long", null);
    }

    public static void setExpiryDate(String date) {
        Hawk.put("expiryDate", date);
    }

    public static String getExpiryDate() {
        return Hawk.get("expiryDate", null);
    }

    public static void setGst(String gstNumber) {
        Hawk.put("gstNumber", gstNumber);
    }

    public static String getGst() {
        return Hawk.get("gstNumber", null);
    }

    public static void setCompanyAddress(String address) {
        Hawk.put("companyAddress", address);
    }

    public static String getCompanyAddress() {
        return Hawk.get("companyAddress", null);
    }

    public static void setHelpline(String helpline) {
        Hawk.put("helpline", helpline);
    }

    public static String getHelpline() {
        return Hawk.get("helpline", null);
    }

    public static void setHelplineEmail(String helplineEmail) {
        Hawk.put("helplineEmail", helplineEmail);
    }

    public static String getHelplineEmail() {
        return Hawk.get("helplineEmail", null);
    }

    public static void setRazorpayKey(String razorpayKey) {
        Hawk.put("razorpayKey", razorpayKey);
    }

    public static String getRazorpayKey() {
        return Hawk.get("razorpayKey", null);
    }
}
