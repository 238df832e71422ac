/*
 * Shows the provider's service rates. onCreate requests them with the logged-in user id.
 * getRateList drops entries whose service is "NA", collapses duplicates by service name, and hands
 * the result to ServiceRateAdapter, revealing llMain only on that path.
 */
package com.app.hireanhourprovider.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hireanhourprovider.R;
import com.app.hireanhourprovider.adapter.ServiceRateAdapter;
import com.app.hireanhourprovider.model.ServiceRateModel;
import com.app.hireanhourprovider.rest.ApiUtils;
import com.app.hireanhourprovider.utils.PreferenceHelper;
import com.app.hireanhourprovider.utils.Utilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceRateActivity extends AppCompatActivity {

    Utilities utilities;
    RecyclerView recyclerView;
    LinearLayout llMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_rate);

        Toolbar toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        llMain = findViewById(R.id.llMain);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> finish());

        utilities = new Utilities(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Without login data no request is made, and llMain keeps its layout visibility.
        if(PreferenceHelper.getLoginData()!=null){
            getRateList(PreferenceHelper.getLoginData().getUser_id());
        }
    }

    private void getRateList(String userId){
        utilities.showDialog();
        ApiUtils.getClient().getServiceRates(userId).enqueue(new Callback<ServiceRateModel>() {
            @Override
            public void onResponse(Call<ServiceRateModel> call, Response<ServiceRateModel> response) {
                ServiceRateModel model = response.body();
                if(model!=null){
                    if(model.getStatus()){
                        List<ServiceRateModel.Data> list = model.getData();
                        if(list!=null){
                            // LinkedHashMap keeps first-seen order while letting a later charge
                            // overwrite an earlier one for the same service. Example: Plumbing
                            // 100, NA 0, Plumbing 150, Wiring 80 becomes Plumbing 150, then Wiring
                            // 80.
                            Map<String, String> map = new LinkedHashMap<>();

                            for (ServiceRateModel.Data d : list){
                                // The comparison ignores case, so "na" or "Na" rows are skipped
                                // too.
                                if (!d.getService().equalsIgnoreCase("NA"))
                                    map.put(d.getService(), d.getCharge());
                            }

                            // The map entries are turned back into Data objects because the
                            // adapter takes a list.
                            List<ServiceRateModel.Data> rateList = new ArrayList<>();

                            for (Map.Entry<String,String> entry : map.entrySet()) {
                                rateList.add(new ServiceRateModel.Data(entry.getKey(), entry.getValue()));
                            }

                            // Reached even when the list is empty, which shows the container with
                            // no rows; the error paths leave llMain untouched.
                            llMain.setVisibility(View.VISIBLE);
                            ServiceRateAdapter adapter = new ServiceRateAdapter(rateList);
                            recyclerView.setAdapter(adapter);

                        }else
                            Toast.makeText(ServiceRateActivity.this,"No service found",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(ServiceRateActivity.this,"Something went wrong",
                                Toast.LENGTH_SHORT).show();
                    }
                }else
                    Toast.makeText(ServiceRateActivity.this,"Server Error",Toast.LENGTH_SHORT).show();
                utilities.dismissDialog();
            }

            @Override
            public void onFailure(Call<ServiceRateModel> call, Throwable t) {
                Toast.makeText(ServiceRateActivity.this,"Failed",Toast.LENGTH_SHORT).show();
                utilities.dismissDialog();
            }
        });
    }
}
