/*
 * Lists the provider's running requests. onCreate starts the first load with the logged-in user
 * id, and pull-to-refresh repeats it. Each load calls getRunningRequest: a non-empty result gets a
 * fresh RunningRequestAdapter, while an empty or failed result hides the list and shows a toast.
 * requestList and adapter are replaced on every load that returns items.
 */
package com.app.hireanhourprovider.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.hireanhourprovider.R;
import com.app.hireanhourprovider.adapter.RunningRequestAdapter;
import com.app.hireanhourprovider.model.NewRequestModel;
import com.app.hireanhourprovider.rest.ApiUtils;
import com.app.hireanhourprovider.utils.PreferenceHelper;
import com.app.hireanhourprovider.utils.Utilities;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RunningRequestActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    RunningRequestAdapter adapter;
    Utilities utilities;
    List<NewRequestModel.Data> requestList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_running_request);

        toolbar=findViewById(R.id.my_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> finish());
        utilities=new Utilities(this);
        // The load starts before recyclerView is assigned below; this works because Retrofit on
        // Android delivers callbacks on the main thread, which runs them only after onCreate
        // returns.
        if(PreferenceHelper.getLoginData()!=null){
            setData(PreferenceHelper.getLoginData().getUser_id());
        }

    recyclerView = findViewById(R.id.recyclerView);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    mSwipeRefreshLayout = findViewById(R.id.swipeToRefresh);
    mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
    // The swipe spinner is stopped at once, and the progress dialog from setData covers the actual
    // wait; with no login data a swipe does nothing but stop the spinner.
    mSwipeRefreshLayout.setOnRefreshListener(() -> {
        if (PreferenceHelper.getLoginData() != null) {
            setData(PreferenceHelper.getLoginData().getUser_id());
        }
        mSwipeRefreshLayout.setRefreshing(false);
    });

    }

    /**
     * Three outcomes give three different toasts: status true with an empty or null list, status
     * false, or a null body such as from a non-2xx response. Only the first two hide the list.
     */
    private void setData(String user_id) {
        utilities.showDialog();

        ApiUtils.getClient().
                getRunningRequest(user_id)
                .enqueue(new Callback<NewRequestModel>() {
                    @Override
                    public void onResponse(Call<NewRequestModel> call, Response<NewRequestModel> response) {
                        NewRequestModel model = response.body();
                        if (model != null) {
                            if (model.getStatus()) {
                                requestList = model.getData();
                                // Visibility is reset to VISIBLE here because an earlier empty
                                // result may have hidden the list.
                                if (requestList != null && requestList.size() > 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // A new adapter is made for each load rather than updating the
                                    // old one, so refreshed data fully replaces what was shown.
                                    adapter = new RunningRequestAdapter(RunningRequestActivity.this, requestList);
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    recyclerView.setVisibility(View.GONE);

                                    Toast.makeText(RunningRequestActivity.this, "No Running Request Available",
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                recyclerView.setVisibility(View.GONE);

                                Toast.makeText(RunningRequestActivity.this, "No Running Request Found",
                                        Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(RunningRequestActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                        utilities.dismissDialog();
                    }

                    @Override
                    public void onFailure(Call<NewRequestModel> call, Throwable t) {
                        // Covers network or conversion errors; a list already on screen stays as
                        // it was.
                        Toast.makeText(RunningRequestActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                        utilities.dismissDialog();
                    }
                });

    }
}
