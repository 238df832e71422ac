/*
 * Six menu labels are wired to their screens, and a switch mirrors the saved online flag. On
 * creation, two independent requests start for the signed-in user: the earnings list and a
 * location update. Both requests and the online toggle read the user id from PreferenceHelper's
 * login data and are skipped when none is saved. The online flag and the stored coordinates are
 * written back to PreferenceHelper only after the server reports success, so local state follows
 * the server.
 */
package com.app.hireanhourprovider.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hireanhourprovider.R;
import com.app.hireanhourprovider.adapter.EarningAdapter;
import com.app.hireanhourprovider.model.BasicModel;
import com.app.hireanhourprovider.model.EarningModel;
import com.app.hireanhourprovider.model.IsOnlineOfflineModel;
import com.app.hireanhourprovider.rest.ApiUtils;
import com.app.hireanhourprovider.utils.PreferenceHelper;
import com.app.hireanhourprovider.utils.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home of a signed-in provider: opens every other screen, switches online and offline, sends the
 * current location and lists the earnings.
 */
public class MainActivity extends AppCompatActivity {
    SwitchCompat switchOnline;
    RecyclerView recyclerView;
    Utilities utilities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        switchOnline = findViewById(R.id.switchOnline);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        utilities = new Utilities(this);

        // Each label starts its screen with a plain Intent that carries no extras.
        open(R.id.tvNewRequest, NewRequestActivity.class);
        open(R.id.tvRunning, RunningRequestActivity.class);
        open(R.id.tvCompleted, CompleteRequestActivity.class);
        open(R.id.tvProfile, ProfileActivity.class);
        open(R.id.tvPackages, PayToCompanyActivity.class);
        open(R.id.tvDateExtension, DateExtensionActivity.class);

        // The switch shows the saved state; a tap asks the server and keeps the old state until
        // the server agrees.
        switchOnline.setChecked(PreferenceHelper.getIsOnline());
        switchOnline.setOnClickListener(view -> {
            // By the time the click listener runs, the switch has already toggled itself, so
            // isChecked is the requested state. It is flipped straight back, so the old state
            // shows until setOnline's reply. Example: while offline, a tap makes isChecked true,
            // so goOnline is true and the switch is reset to off.
            boolean goOnline = switchOnline.isChecked();
            switchOnline.setChecked(!goOnline);
            // Only going online depends on PreferenceHelper.isEnable. Going offline is allowed
            // even when the subscription has expired.
            if (goOnline && !PreferenceHelper.isEnable()) {
                Toast.makeText(this, "Your subscription has expired. Renew it to go online.", Toast.LENGTH_SHORT).show();
            } else if (PreferenceHelper.getLoginData() != null) {
                setOnline(PreferenceHelper.getLoginData().getUser_id(), goOnline);
            }
        });

        // Earnings and location are requested together with no progress dialog, and their replies
        // may arrive in either order.
        if (PreferenceHelper.getLoginData() != null) {
            getEarnings(PreferenceHelper.getLoginData().getUser_id());
            sendLocation(PreferenceHelper.getLoginData().getUser_id());
        }
    }

    /**
     * Finds the TextView with viewId and gives it a click listener that starts screen from this
     * activity.
     */
    private void open(int viewId, Class<?> screen) {
        TextView view = findViewById(viewId);
        view.setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    private void setOnline(String userId, boolean online) {
        utilities.showDialog();
        // The server takes the new state as the text "1" for online and "0" for offline.
        ApiUtils.getClient().isOfflineOnline(userId, online ? "1" : "0").enqueue(new Callback<IsOnlineOfflineModel>() {
            @Override
            public void onResponse(@NonNull Call<IsOnlineOfflineModel> call, @NonNull Response<IsOnlineOfflineModel> response) {
                IsOnlineOfflineModel model = response.body();
                // Only a true status saves the flag and checks the switch. On any other reply, the
                // switch keeps the state it was reset to on tap, so nothing changes locally.
                if (model != null && model.getStatus()) {
                    PreferenceHelper.saveIsOnline(online);
                    switchOnline.setChecked(online);
                } else {
                    Toast.makeText(MainActivity.this, model != null ? model.getMsg() : "Server Error", Toast.LENGTH_SHORT).show();
                }
                utilities.dismissDialog();
            }

            @Override
            public void onFailure(@NonNull Call<IsOnlineOfflineModel> call, @NonNull Throwable t) {
                Toast.makeText(MainActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                utilities.dismissDialog();
            }
        });
    }

    /**
     * Sends the last known position; it is stored only when the server took it.
     */
    private void sendLocation(String userId) {
        Location location = Utilities.getLastLocation(this);
        // With no last known position, nothing is sent and no toast appears.
        if (location == null) {
            return;
        }
        ApiUtils.getClient().updateLatLong(userId, location.getLatitude(), location.getLongitude()).enqueue(new Callback<BasicModel>() {
            @Override
            public void onResponse(@NonNull Call<BasicModel> call, @NonNull Response<BasicModel> response) {
                if (response.body() != null && response.body().getStatus()) {
                    // The coordinates are stored as strings, in the same form LoginActivity saves
                    // them.
                    PreferenceHelper.setLatitude(String.valueOf(location.getLatitude()));
                    PreferenceHelper.setLongitude(String.valueOf(location.getLongitude()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<BasicModel> call, @NonNull Throwable t) {
                Toast.makeText(MainActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the list through EarningAdapter. An empty data list still gets an adapter, because
     * only a null list or a status other than "true" gives the toast.
     */
    private void getEarnings(String userId) {
        ApiUtils.getClient().getEarningData(userId).enqueue(new Callback<EarningModel>() {
            @Override
            public void onResponse(@NonNull Call<EarningModel> call, @NonNull Response<EarningModel> response) {
                EarningModel model = response.body();
                // Here status is the text "true", not a boolean.
                if (model != null && "true".equalsIgnoreCase(model.getStatus()) && model.getData() != null) {
                    recyclerView.setAdapter(new EarningAdapter(MainActivity.this, model.getData()));
                } else {
                    Toast.makeText(MainActivity.this, "No Earnings Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<EarningModel> call, @NonNull Throwable t) {
                Toast.makeText(MainActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
