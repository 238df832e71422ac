/*
 * The adapter takes a list of service charges and binds each entry's service name and charge into
 * service_rate_layout rows, with the rupee sign before the charge. The list is held by reference,
 * and its size gives the row count.
 */
package com.app.hireanhourprovider.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hireanhourprovider.R;
import com.app.hireanhourprovider.model.ServiceRateModel;

import java.util.List;

/**
 * One row per service with its charge.
 */
public class ServiceRateAdapter extends RecyclerView.Adapter<ServiceRateAdapter.MyViewHolder> {

    private final List<ServiceRateModel.Data> rates;

    public ServiceRateAdapter(List<ServiceRateModel.Data> rates) {
        this.rates = rates;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context, so the adapter needs no Context of its own.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_rate_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvService.setText(rates.get(position).getService());
        // The charge is inserted through %s as given, with no number formatting; for example,
        // "250" shows as "₹ 250".
        holder.tvCharge.setText(String.format("₹ %s", rates.get(position).getCharge()));
    }

    @Override
    public int getItemCount() {
        return rates.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvService, tvCharge;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvService = itemView.findViewById(R.id.tvService);
            tvCharge = itemView.findViewById(R.id.tvCharge);
        }
    }
}
