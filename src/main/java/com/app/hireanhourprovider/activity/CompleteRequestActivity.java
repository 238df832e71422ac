/*
 * Shows the logged-in vendor's completed bookings in a scrolling list. onCreate sets up the
 * toolbar, starts a fetch when login data is stored, and wires pull-to-refresh to repeat the same
 * fetch. setData shows a progress dialog and enqueues an asynchronous request through the shared
 * Retrofit client. On a response, it either attaches a new CompletedRequestAdapter or shows a
 * toast. Every callback path dismisses the dialog.
 */
package com.app.hireanhourprovider.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.hireanhourprovider.R;
import com.app.hireanhourprovider.adapter.CompletedRequestAdapter;
import com.app.hireanhourprovider.model.NewRequestModel;
import com.app.hireanhourprovider.rest.ApiUtils;
import com.app.hireanhourprovider.utils.PreferenceHelper;
import com.app.hireanhourprovider.utils.Utilities;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompleteRequestActivity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    List<NewRequestModel.Data> requestList;
    CompletedRequestAdapter adapter;
    Utilities utilities;
    SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_request);
        toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> finish());

        utilities = new Utilities(this);

        // The fetch starts before recyclerView is looked up. This works because Retrofit delivers
        // the callback later, on Android's main thread, after onCreate has finished assigning
        // recyclerView.
        if (PreferenceHelper.getLoginData() != null) {
            setData(PreferenceHelper.getLoginData().getUser_id());
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSwipeRefreshLayout = findViewById(R.id.swipeToRefresh);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (PreferenceHelper.getLoginData() != null) {
                setData(PreferenceHelper.getLoginData().getUser_id());
            }
            // The refresh spinner is hidden right away rather than when the response arrives, so
            // the progress dialog from setData is the only loading indicator.
            mSwipeRefreshLayout.setRefreshing(false);
        });
    }

    private void setData(String vendorId) {
        utilities.showDialog();
        Call<NewRequestModel> call = ApiUtils.getClient().getCompletedBookings(vendorId);
        call.enqueue(new Callback<NewRequestModel>() {
            @Override
            public void onResponse(@NonNull Call<NewRequestModel> call, @NonNull Response<NewRequestModel> response) {
                NewRequestModel model = response.body();
                // A null body, for example from a non-2xx response, falls through to the "Try
                // Again" toast.
                if (model != null) {
                    if (model.getStatus()) {
                        requestList = model.getData();
                        // When the list is null or empty, no new adapter is set. Any adapter
                        // attached by an earlier load stays, so its items remain on screen.
                        if (requestList != null && requestList.size() > 0) {

                            // Each non-empty load builds a fresh adapter over the new list instead
                            // of updating the old one.
                            adapter = new CompletedRequestAdapter(CompleteRequestActivity.this, requestList);
                            recyclerView.setAdapter(adapter);

                        } else {
                            Toast.makeText(CompleteRequestActivity.this, "No Request Available", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CompleteRequestActivity.this, "No Request Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CompleteRequestActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
                }
                // Dismissed once after whichever branch ran. onFailure, used for network or
                // conversion errors, dismisses it too.
                utilities.dismissDialog();
            }

            @Override
            public void onFailure(@NonNull Call<NewRequestModel> call, @NonNull Throwable t) {
                Toast.makeText(CompleteRequestActivity.this, "Failed !!Try Again", Toast.LENGTH_SHORT).show();
                utilities.dismissDialog();
            }
        });
    }
}
