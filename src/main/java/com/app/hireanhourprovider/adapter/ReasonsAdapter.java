/*
 * Each row is inflated through view binding, and the index of the chosen reason is kept in
 * selectedPosition. A tap updates that index, copies the reason text into NewRequestAdapter's
 * static field and redraws every row, so the old check hides and the new one shows.
 */
package com.app.hireanhourprovider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hireanhourprovider.databinding.ReasonsLayoutBinding;
import com.app.hireanhourprovider.model.ReasonsModel;

import java.util.List;

/**
 * Rows of the cancel-reasons sheet. A tap picks that reason: only its row shows the check, and
 * its text is written to NewRequestAdapter.reason, which the sheet's Submit sends.
 */
public class ReasonsAdapter extends RecyclerView.Adapter<ReasonsAdapter.MyViewHolder> {

    private final Context context;
    private final List<ReasonsModel.Data> reasons;
    /**
     * -1 means nothing is picked yet, so at first no row shows its check.
     */
    private int selectedPosition = -1;

    public ReasonsAdapter(Context context, List<ReasonsModel.Data> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ReasonsLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.binding.tvReason.setText(reasons.get(position).getReason());
        // INVISIBLE keeps the check's space, so the row text does not shift when the pick changes.
        holder.binding.imgCheck.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.binding.getRoot().setOnClickListener(view -> {
            selectedPosition = position;
            NewRequestAdapter.reason = reasons.get(position).getReason();
            // Redrawing every row is what clears the check on the previous pick. Updating only the
            // tapped row would leave two checks showing.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final ReasonsLayoutBinding binding;

        public MyViewHolder(ReasonsLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
