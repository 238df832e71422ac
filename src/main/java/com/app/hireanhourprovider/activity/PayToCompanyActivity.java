/*
 * A back toolbar and a vertical list are set up, then the packages are loaded for the payment type
 * stored in the saved profile. With no saved profile, no request is made, and the list stays empty
 * with no message. A reply counts only with a true status and at least one package. Anything else,
 * an empty list included, gives the same "No Package Available" toast.
 */
package com.app.hireanhourprovider.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hireanhourprovider.R;
import com.app.hireanhourprovider.adapter.PackageAdapter;
import com.app.hireanhourprovider.model.PackageModel;
import com.app.hireanhourprovider.rest.ApiUtils;
import com.app.hireanhourprovider.utils.PreferenceHelper;
import com.app.hireanhourprovider.utils.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the subscription packages for the provider's payment type. PackageAdapter takes this
 * activity as its context and opens the offer sheet or PayActivity from it.
 */
public class PayToCompanyActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    Utilities utilities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_to_company);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> finish());
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        utilities = new Utilities(this);

        // Reads the profile record, not the login record that the other screens use for the user
        // id.
        if (PreferenceHelper.getProfileData() != null) {
            getPackages(PreferenceHelper.getProfileData().getPayment_type());
        }
    }

    private void getPackages(String paymentType) {
        utilities.showDialog();
        ApiUtils.getClient().getPackages(paymentType).enqueue(new Callback<PackageModel>() {
            @Override
            public void onResponse(@NonNull Call<PackageModel> call, @NonNull Response<PackageModel> response) {
                PackageModel model = response.body();
                if (model != null && model.getStatus() && model.getData() != null && model.getData().size() > 0) {
                    // An adapter is set only here, so after any failure the list stays blank
                    // behind the toast.
                    recyclerView.setAdapter(new PackageAdapter(PayToCompanyActivity.this, model.getData()));
                } else {
                    Toast.makeText(PayToCompanyActivity.this, "No Package Available", Toast.LENGTH_SHORT).show();
                }
                // Runs after either branch, once the adapter or the toast is set.
                utilities.dismissDialog();
            }

            @Override
            public void onFailure(@NonNull Call<PackageModel> call, @NonNull Throwable t) {
                Toast.makeText(PayToCompanyActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                utilities.dismissDialog();
            }
        });
    }
}
