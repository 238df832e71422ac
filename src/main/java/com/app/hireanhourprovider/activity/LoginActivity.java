/*
 * Signing in runs in three stages: a check that neither field is blank, an asynchronous Firebase
 * push-token fetch, and a Retrofit request carrying the credentials, the token and the last known
 * coordinates. Only a reply with a true status and a data block writes the session: the login
 * flag, the user id and the whole user record go to PreferenceHelper before the screen is
 * replaced. Any other reply shows a toast and keeps the user here. The progress dialog from
 * Utilities opens before the request, and both callbacks close it.
 */
package com.app.hireanhourprovider.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.app.hireanhourprovider.R;
import com.app.hireanhourprovider.model.UserDetailModel;
import com.app.hireanhourprovider.rest.ApiUtils;
import com.app.hireanhourprovider.utils.PreferenceHelper;
import com.app.hireanhourprovider.utils.Utilities;
import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs the provider in with email, password, the current location and the push token. On success
 * it goes back through SplashActivity, which refreshes the profile and the expiry flag of a
 * signed-in user and then opens MainActivity.
 */
public class LoginActivity extends AppCompatActivity {
    EditText etEmail, etPassword;
    Button btnLogin;
    Utilities utilities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        // utilities owns the progress dialog that login opens and its callbacks close, so it must
        // exist before the button can be tapped.
        utilities = new Utilities(this);

        btnLogin.setOnClickListener(view -> {
            // Both fields are trimmed, so input of only spaces counts as blank. Email is checked
            // first, so with both fields blank only "Enter Email" appears.
            String email = etEmail.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            if (ApiUtils.isEmptyString(email)) {
                Toast.makeText(this, "Enter Email", Toast.LENGTH_SHORT).show();
            } else if (ApiUtils.isEmptyString(password)) {
                Toast.makeText(this, "Enter Password", Toast.LENGTH_SHORT).show();
            } else {
                getTokenAndLogin(email, password);
            }
        });
    }

    /**
     * Signs in with the Firebase push token, or with an empty one when Firebase can't give one.
     */
    private void getTokenAndLogin(String email, String password) {
        try {
            // The token arrives later through the task's completion listener, so login is called
            // from that listener and not from this method. A failed task or a null result still
            // signs in, with an empty token.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task ->
                    login(email, password, task.isSuccessful() && task.getResult() != null ? task.getResult().getToken() : ""));
        } catch (IllegalStateException e) {
            // If Firebase throws IllegalStateException here, the sign-in still goes ahead with an
            // empty token instead of stopping.
            login(email, password, "");
        }
    }

    private void login(String email, String password, String token) {
        // With no last known position, 0 and 0 are sent as the coordinates. location itself stays
        // null, so the success branch can tell a real position from this fallback.
        Location location = Utilities.getLastLocation(this);
        double latitude = location != null ? location.getLatitude() : 0;
        double longitude = location != null ? location.getLongitude() : 0;

        utilities.showDialog();
        ApiUtils.getClient().login(email, password, latitude, longitude, token).enqueue(new Callback<UserDetailModel>() {
            @Override
            public void onResponse(@NonNull Call<UserDetailModel> call, @NonNull Response<UserDetailModel> response) {
                UserDetailModel model = response.body();
                if (model != null) {
                    // Both a true status and a non-null data block are needed. A true status
                    // without data falls to the toast with the server's message.
                    if (Boolean.TRUE.equals(model.getStatus()) && model.getData() != null) {
                        PreferenceHelper.saveUserLogin(true);
                        PreferenceHelper.setUserId(model.getData().getUser_id());
                        PreferenceHelper.saveLoginData(model.getData());
                        // With no known position none is stored, so no distance is shown.
                        if (location != null) {
                            PreferenceHelper.setLatitude(String.valueOf(latitude));
                            PreferenceHelper.setLongitude(String.valueOf(longitude));
                        }
                        // The session is already saved at this point, so SplashActivity finds a
                        // signed-in user. finish closes this screen, so Back from the next screen
                        // does not return to the login form.
                        startActivity(new Intent(LoginActivity.this, SplashActivity.class));
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LoginActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                }
                // Runs after every branch of the reply, including both error toasts, so the dialog
                // never stays open after a response.
                utilities.dismissDialog();
            }

            @Override
            public void onFailure(@NonNull Call<UserDetailModel> call, @NonNull Throwable t) {
                Toast.makeText(LoginActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                utilities.dismissDialog();
            }
        });
    }
}
