/*
 * Entry screen that checks location permission and network, then loads data and routes the user.
 * With both permissions granted, a logged-in user goes through checkIfEnable for profile and
 * expiry, then getSettings, then getRazorpayDetails, which opens MainActivity. A logged-out user
 * goes straight to getSettings and ends at LoginActivity. Each step starts the next only from its
 * own success branch, so a failed step shows a toast and goes no further.
 */
package com.app.hireanhourprovider.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.hireanhourprovider.R;
import com.app.hireanhourprovider.model.ProfileModel;
import com.app.hireanhourprovider.model.RazorpayModel;
import com.app.hireanhourprovider.model.SettingModel;
import com.app.hireanhourprovider.rest.ApiUtils;
import com.app.hireanhourprovider.utils.PreferenceHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        checkLocationPermission();

    }

    private void checkLocationPermission() {
        // Asks for fine and coarse location together and gets one report for both; onSameThread
        // makes Dexter call the listeners on this calling thread, so they can update the UI and
        // start activities.
        Dexter.withActivity(this).withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // A permanently denied permission closes the screen, since the system
                        // prompt would not be shown again.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            finish();
                        }
                        if (report.areAllPermissionsGranted()) {
                            if (isNetworkAvailable()) {
                                // A user who is logged in but has no stored login data starts
                                // nothing, and the splash stays as it is.
                                if (PreferenceHelper.getUserLogin()) {
                                    if (PreferenceHelper.getLoginData() != null) {
                                        checkIfEnable(PreferenceHelper.getLoginData().getUser_id());
                                    }
                                } else
                                    getSettings();
                            } else
                                Toast.makeText(SplashActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();

                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                        // Goes straight on to the system prompt without showing any rationale.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(error -> {
            // Reports errors in Dexter's request itself, not denials.
            Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
        })
                .onSameThread()
                .check();

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Only checks that an active network exists; a network that is present but not connected
        // still counts as available.
        return activeNetworkInfo != null;
    }

    /**
     * Caches the GST number, address, helpline and helpline email, then continues to
     * getRazorpayDetails.
     */
    private void getSettings() {
        ApiUtils.getClient().getSettings().enqueue(new Callback<SettingModel>() {
            @Override
            public void onResponse(Call<SettingModel> call, Response<SettingModel> response) {
                if (response.isSuccessful()) {
                    SettingModel settingModel = response.body();
                    if (settingModel.getStatus()) {
                        // Only the first element of the data list is read.
                        PreferenceHelper.setGst(settingModel.getData().get(0).getGstNum());
                        PreferenceHelper.setCompanyAddress(settingModel.getData().get(0).getAddress());
                        PreferenceHelper.setHelpline(settingModel.getData().get(0).getProviderHelplinenum());
                        PreferenceHelper.setHelplineEmail(settingModel.getData().get(0).getHelplineEmail());
                        getRazorpayDetails();
                    } else
                        Toast.makeText(SplashActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(SplashActivity.this, String.valueOf(response.code()), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<SettingModel> call, Throwable t) {
                Toast.makeText(SplashActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void checkIfEnable(String userId) {

        ApiUtils.getClient().getProfile(userId).enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                ProfileModel model = response.body();
                // Success needs both a 2xx response and status true; only then is the profile
                // cached for ProfileActivity to read later.
                if (response.isSuccessful()) {
                    if (model.getStatus()) {
                        PreferenceHelper.saveProfileData(model.getData());
                        // The enable flag is set only when an expiry date exists; otherwise it
                        // keeps whatever value was stored before.
                        if ((PreferenceHelper.getProfileData().getExpire_on() != null) &&
                                !(PreferenceHelper.getProfileData().getExpire_on()).equalsIgnoreCase("")) {

                            //date output format
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            // Today is formatted and re-parsed in the same yyyy-MM-dd pattern,
                            // which drops the time of day so both sides compare at midnight. On
                            // the expiry day itself after() is false and the flag is true; from
                            // the next day on it is false.
                            String todayDate = dateFormat.format(new Date());
                            String endDate = PreferenceHelper.getProfileData().getExpire_on();
                            PreferenceHelper.setExpiryDate(endDate);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                            // An unparsable date leaves the enable flag unchanged, and the flow
                            // still continues to getSettings.
                            try {
                                if (simpleDateFormat.parse(todayDate).after(simpleDateFormat.parse(endDate)))
                                    PreferenceHelper.setEnable(false);
                                else
                                    PreferenceHelper.setEnable(true);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // Settings load whether or not an expiry was found, which keeps the chain
                        // going.
                        getSettings();
                    } else {
                        Toast.makeText(SplashActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SplashActivity.this, "Server Busy", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                Toast.makeText(SplashActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getRazorpayDetails() {
        ApiUtils.getClient().
                getRazorpayDetails()
                .enqueue(new Callback<RazorpayModel>() {
                    @Override
                    public void onResponse(Call<RazorpayModel> call, Response<RazorpayModel> response) {
                        if (response.isSuccessful()) {
                            RazorpayModel model = response.body();
                            // Status here is a string compared with "true", unlike the boolean
                            // status of the other responses.
                            if (model.getStatus().equalsIgnoreCase("true")) {
                                // Both branches store the key; only the next screen differs, and
                                // the choice rests on the login flag again, not on how this chain
                                // began.
                                if (PreferenceHelper.getUserLogin()) {
                                    PreferenceHelper.setRazorpayKey(model.getData().getSecret_id());
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    finish();
                                } else {
                                    PreferenceHelper.setRazorpayKey(model.getData().getSecret_id());
                                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                    finish();
                                }

                            } else {
                                Toast.makeText(SplashActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SplashActivity.this, "Server Busy", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RazorpayModel> call, Throwable t) {
                        Toast.makeText(SplashActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                });

    }
}
