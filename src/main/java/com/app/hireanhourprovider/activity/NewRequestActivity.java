/*
 * The list screen has a back toolbar and pull-to-refresh, and it loads the signed-in user's
 * requests on open. setData is public so the adapter can reload the list after each action. Every
 * load builds a fresh NewRequestAdapter instead of updating the old one. The cancel reasons go
 * into a static list that outlives this activity and is fetched only while it is still null. A
 * failed fetch leaves it null, so the next onCreate tries again.
 */
package com.app.hireanhourprovider.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.hireanhourprovider.R;
import com.app.hireanhourprovider.adapter.NewRequestAdapter;
import com.app.hireanhourprovider.model.NewRequestModel;
import com.app.hireanhourprovider.model.ReasonsModel;
import com.app.hireanhourprovider.rest.ApiUtils;
import com.app.hireanhourprovider.utils.PreferenceHelper;
import com.app.hireanhourprovider.utils.Utilities;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the provider's new and accepted booking requests. NewRequestAdapter calls setData again
 * after each Accept, Deny or Cancel.
 */
public class NewRequestActivity extends AppCompatActivity {
    /**
     * Cancel reasons for the adapter's reasons sheet, fetched once and kept for later screens.
     */
    public static List<ReasonsModel.Data> reasons;

    RecyclerView recyclerView;
    /**
     * Replaced on each successful load; it holds the adapter currently on screen.
     */
    NewRequestAdapter adapter;
    Utilities utilities;
    SwipeRefreshLayout mSwipeRefreshLayout;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_request);

        toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> finish());
        utilities = new Utilities(this);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout = findViewById(R.id.swipeToRefresh);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // The refresh spinner stops at once, not when the reply arrives. The progress dialog from
        // setData, called with loaderView true, shows the wait instead.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (PreferenceHelper.getLoginData() != null) {
                setData(PreferenceHelper.getLoginData().getUser_id(), true);
            }
            mSwipeRefreshLayout.setRefreshing(false);
        });

        if (PreferenceHelper.getLoginData() != null) {
            setData(PreferenceHelper.getLoginData().getUser_id(), true);
        }
        // A second visit reuses the reasons already fetched, with no request.
        if (reasons == null) {
            getReasons();
        }
    }

    /**
     * Loads the list again and replaces the adapter. loaderView tells whether the progress dialog
     * shows meanwhile.
     */
    public void setData(String userId, boolean loaderView) {
        if (loaderView) {
            utilities.showDialog();
        }
        ApiUtils.getClient().getNewRequest(userId).enqueue(new Callback<NewRequestModel>() {
            @Override
            public void onResponse(@NonNull Call<NewRequestModel> call, @NonNull Response<NewRequestModel> response) {
                NewRequestModel model = response.body();
                if (model != null) {
                    List<NewRequestModel.Data> requestList = model.getData();
                    // A status that isn't true, a null list or an empty list hides the
                    // RecyclerView and shows a toast, so rows from an earlier load don't stay
                    // visible.
                    if (Boolean.TRUE.equals(model.getStatus()) && requestList != null && requestList.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter = new NewRequestAdapter(NewRequestActivity.this, requestList);
                        recyclerView.setAdapter(adapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        Toast.makeText(NewRequestActivity.this, "No Request Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A null body, as Retrofit gives for a non-2xx reply, only toasts and leaves
                    // the list as it was.
                    Toast.makeText(NewRequestActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                // The dialog is closed only when this call opened it, because the same loaderView
                // value controls both the show and the dismiss.
                if (loaderView) {
                    utilities.dismissDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<NewRequestModel> call, @NonNull Throwable t) {
                Toast.makeText(NewRequestActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                if (loaderView) {
                    utilities.dismissDialog();
                }
            }
        });
    }

    /**
     * Runs in the background with no dialog. The reasons are stored only on a true status, and any
     * other outcome leaves the static list unchanged.
     */
    private void getReasons() {
        ApiUtils.getClient().getReasons().enqueue(new Callback<ReasonsModel>() {
            @Override
            public void onResponse(@NonNull Call<ReasonsModel> call, @NonNull Response<ReasonsModel> response) {
                if (response.body() != null && response.body().getStatus()) {
                    reasons = response.body().getData();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ReasonsModel> call, @NonNull Throwable t) {
                Toast.makeText(NewRequestActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
