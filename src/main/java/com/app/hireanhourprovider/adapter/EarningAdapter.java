/*
 * Shows one row per earning record, giving the booking date reformatted, the primary task and the
 * hours worked. Rows are inflated from earning_layout and bound directly from the list passed to
 * the constructor, whose size is the item count.
 */
package com.app.hireanhourprovider.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hireanhourprovider.R;
import com.app.hireanhourprovider.model.EarningModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EarningAdapter extends RecyclerView.Adapter<EarningAdapter.MyViewHolder> {

    private Context context;
    private final List<EarningModel.Data> earnings;


    public EarningAdapter(Context context, List<EarningModel.Data> earnings) {
        this.context = context;
        this.earnings = earnings;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.earning_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // A yyyy-MM-dd booking date is shown as day, short month and year; a value that fails to
        // parse shows as blank.
        String inputDate = earnings.get(position).getBooking_date();
        holder.tvDate.setText(formatDateFromString("yyyy-MM-dd", "dd MMM, yyyy", inputDate));

        // substring(1) drops the first character of the primary task before display, so the stored
        // value needs at least one character.
        holder.tvName.setText(earnings.get(position).getPrimary_task().substring(1));

        String hours = "";

        // An empty hours string shows as 0, so the label reads "0Hrs"; the unit has no leading
        // space.
        if (earnings.get(position).getTotal_hrs_work().equalsIgnoreCase("")) {
            hours = "0";
        } else {
            hours = earnings.get(position).getTotal_hrs_work();

        }

        holder.tvHours.setText(hours + "Hrs");
    }

    @Override
    public int getItemCount() {
        return earnings.size();
    }

    /**
     * Returns "" on a parse failure. Both patterns use the device locale, as in
     * formatDateFromString of CompletedRequestAdapter.
     */
    public static String formatDateFromString(String inputFormat, String outputFormat, String inputDate) {
        Date parsed = null;
        String outputDate = "";

        SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, Locale.getDefault());

        try {
            parsed = df_input.parse(inputDate);
            outputDate = df_output.format(parsed);

        } catch (ParseException e) {
            Log.e("", "ParseException - dateFormat");
        }

        return outputDate;
    }


    /**
     * Static, unlike the holder in CompletedRequestAdapter, since it only caches the three text
     * views.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvDate, tvHours;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvHours = itemView.findViewById(R.id.tvHours);

        }
    }


}
