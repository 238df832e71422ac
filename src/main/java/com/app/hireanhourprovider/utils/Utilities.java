/*
 * Holds one Activity-scoped dialog, shown with the dialog_layout view and dismissed later, plus a
 * static helper that reads the device's last known location. showDialog and dismissDialog share
 * the alertDialog field, so one Utilities instance manages at most one dialog it can still close.
 */
package com.app.hireanhourprovider.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.LayoutInflater;
import android.view.View;

import com.app.hireanhourprovider.R;

public class Utilities {
    private final Context context;
    private AlertDialog alertDialog;

    public Utilities(Context context) {
        this.context = context;
    }

    public void showDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
        // Each call builds a new dialog and overwrites the field, so dismissDialog then acts only
        // on the most recent one.
        alertDialog = new AlertDialog.Builder(context)
                .create();
        alertDialog.setView(view);
        alertDialog.show();
    }

    public void dismissDialog() {
        // The guard makes calling dismiss before any show, or twice in a row, do nothing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * The device's last known position from GPS, else from the network, or null when neither has
     * one or the location permission is missing.
     */
    public static Location getLastLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // The array order makes GPS win whenever both providers have a fix, and the network
            // provider is asked only when GPS returns null.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            // A missing location permission ends up here, and the method then returns null.
            e.printStackTrace();
        }
        return null;
    }
}
