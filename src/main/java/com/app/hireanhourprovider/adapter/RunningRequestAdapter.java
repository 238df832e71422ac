/*
 * The completed_request_adapter row layout is reused, filled from NewRequestModel.Data, with the
 * rate button hidden so each row reads as a running booking. The booking-type text, the measure
 * label and the creation date and time are worked out per row. Date formatting goes through the
 * static helper on CompletedRequestAdapter.
 */
package com.app.hireanhourprovider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hireanhourprovider.R;
import com.app.hireanhourprovider.model.NewRequestModel;

import java.util.List;

/**
 * Binds running bookings into the completed-booking row layout: booking id, customer, address,
 * task, booking type and date, with no rating.
 */
public class RunningRequestAdapter extends RecyclerView.Adapter<RunningRequestAdapter.MyViewHolder> {

    private final Context context;
    private final List<NewRequestModel.Data> requestList;

    public RunningRequestAdapter(Context context, List<NewRequestModel.Data> requestList) {
        this.context = context;
        this.requestList = requestList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.completed_request_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        NewRequestModel.Data request = requestList.get(position);
        holder.tv_bookingid.setText(request.getId());
        holder.tv_username.setText(request.getCustomer_name());
        holder.tv_useradd.setText(request.getUser_address());
        holder.tv_primarytask.setText(request.getPrimary_task());
        // The status is fixed text; the row does not read a status from the request.
        holder.tv_status.setText("Running");
        // The rate button exists in the shared layout but is hidden here, so running bookings
        // can't be rated.
        holder.btnRate.setVisibility(View.GONE);

        // As in the other lists, "adv" reads "Advance" and only timed bookings show their time.
        String type = request.getBooking_type();
        // The match ignores case. Any other type, such as "Instant", is shown exactly as sent,
        // case included.
        holder.tvBookingType.setText(type.equalsIgnoreCase("adv") ? "Advance" : type);
        // The time row's visibility is set on both paths because row holders are reused. A row
        // showing a time could otherwise carry that visible state into an Instant row.
        if (type.equalsIgnoreCase("Instant") || type.equalsIgnoreCase("adv")) {
            holder.llBookingTime.setVisibility(View.GONE);
        } else {
            holder.llBookingTime.setVisibility(View.VISIBLE);
            holder.tvBookingTime.setText(request.getBooking_time());
        }

        // HOURLY shows the approximate hours, CLEANING the approximate area.
        if (request.getService_category().equalsIgnoreCase("CLEANING")) {
            holder.text_approx.setText("Approx Area :");
            // Example: an approx_area of 1200 shows as "1200 Sq.Ft.".
            holder.tv_hours.setText(request.getApprox_area() + " Sq.Ft.");
        } else {
            // Every category other than CLEANING lands here, not only HOURLY, and shows approx_hrs
            // followed by " Hrs".
            holder.text_approx.setText("Approx Hours :");
            holder.tv_hours.setText(request.getApprox_hrs() + " Hrs");
        }

        // date_created is parsed twice with the pattern yyyy-MM-dd HH:mm:ss, once to give the date
        // as dd MMM, yyyy and once to give the 12-hour time as hh:mm aa. The two parts are joined
        // with " at ".
        holder.tv_datetime.setText(CompletedRequestAdapter.formatDateFromString("yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy", request.getDate_created())
                + " at " + CompletedRequestAdapter.formatDateFromString("yyyy-MM-dd HH:mm:ss", "hh:mm aa", request.getDate_created()));
    }

    @Override
    public int getItemCount() {
        return requestList.size();
    }

    /**
     * Looks up every view once per inflated row, so binding only sets values.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_bookingid, tv_username, tv_useradd, tv_primarytask, tv_status, tvBookingType,
                tvBookingTime, text_approx, tv_hours, tv_datetime;
        LinearLayout llBookingTime;
        Button btnRate;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_bookingid = itemView.findViewById(R.id.tv_bookingid);
            tv_username = itemView.findViewById(R.id.tv_username);
            tv_useradd = itemView.findViewById(R.id.tv_useradd);
            tv_primarytask = itemView.findViewById(R.id.tv_primarytask);
            tv_status = itemView.findViewById(R.id.tv_status);
            tvBookingType = itemView.findViewById(R.id.tvBookingType);
            tvBookingTime = itemView.findViewById(R.id.tvBookingTime);
            llBookingTime = itemView.findViewById(R.id.llBookingTime);
            text_approx = itemView.findViewById(R.id.text_approx);
            tv_hours = itemView.findViewById(R.id.tv_hours);
            tv_datetime = itemView.findViewById(R.id.tv_datetime);
            btnRate = itemView.findViewById(R.id.btnRate);
        }
    }
}
