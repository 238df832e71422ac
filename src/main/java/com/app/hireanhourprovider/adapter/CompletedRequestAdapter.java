/*
 * Binds completed or cancelled bookings from a list of NewRequestModel.Data into RecyclerView
 * rows. Each row hides or relabels its parts by booking type, service category, address and
 * status. Unrated rows get a rate button that opens a popup which can't be cancelled; its submit
 * posts the score through ApiUtils.getClient().sendReview. On a true status the button is hidden
 * and the list item is marked rated, so rebinding keeps it hidden. The popup, the current score
 * and the progress-dialog helper live in adapter fields shared by every row.
 */
package com.app.hireanhourprovider.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hireanhourprovider.R;
import com.app.hireanhourprovider.model.BasicModel;
import com.app.hireanhourprovider.model.NewRequestModel;
import com.app.hireanhourprovider.rest.ApiUtils;
import com.app.hireanhourprovider.utils.Utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompletedRequestAdapter extends RecyclerView.Adapter<CompletedRequestAdapter.MyViewHolder> {

    private Context context;
    private List<NewRequestModel.Data> requestList;
    /**
     * Holds the popup last built by showreviewpopup; sendReview dismisses this one once a reply
     * with a body arrives.
     */
    AlertDialog popView;
    /**
     * Score the submit button sends; it is reset to 1 each time a popup opens, so submitting
     * without touching the bar sends 1.
     */
    float ratingvalue;
    /**
     * Assigned in the MyViewHolder constructor rather than here, so it is set only once a row
     * holder exists; sendReview shows and hides its progress dialog.
     */
    Utilities utilities;

    public CompletedRequestAdapter(Context context, List<NewRequestModel.Data> requestList) {
        this.context = context;
        this.requestList = requestList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.completed_request_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_bookingid.setText(requestList.get(position).getId());
        holder.tv_username.setText(requestList.get(position).getUser_name());
        holder.tv_primarytask.setText(requestList.get(position).getPrimary_task());

        // The short code "adv" is shown as "Advance"; any other type is shown as stored.
        if (requestList.get(position).getBooking_type().equalsIgnoreCase("adv")) {
            holder.tvBookingType.setText("Advance");
        } else {
            holder.tvBookingType.setText(requestList.get(position).getBooking_type());

        }

        // Instant and advance bookings show no booking time; every other type shows the stored
        // booking time.
        if (requestList.get(position).getBooking_type().equalsIgnoreCase("Instant")) {
            holder.llBookingTime.setVisibility(View.GONE);
        } else if (requestList.get(position).getBooking_type().equalsIgnoreCase("adv")) {
            holder.llBookingTime.setVisibility(View.GONE);
        } else {
            holder.llBookingTime.setVisibility(View.VISIBLE);
            holder.tvBookingTime.setText(requestList.get(position).getBooking_time());
        }
        // Row ll_3 is hidden only for the CLEANING category.
        if (requestList.get(position).getService_category().equalsIgnoreCase("CLEANING")) {
            holder.ll_3.setVisibility(View.GONE);

        } else {
            holder.ll_3.setVisibility(View.VISIBLE);
        }



        // The rate button appears unless the item is already flagged "Y"; sendReview sets that
        // flag, so a recycled row comes back without the button.
        if (requestList.get(position).getIs_user_rated().equalsIgnoreCase("Y")) {

            holder.btnRate.setVisibility(View.GONE);

        } else {
            holder.btnRate.setVisibility(View.VISIBLE);

        }

        // The created timestamp is parsed twice with the same input pattern, once for the date and
        // once for the 12-hour time; 14:05:00 becomes "02:05 PM" after "at" in an English locale,
        // and a value that fails to parse leaves each part empty.
        holder.tv_datetime.setText(formatDateFromString("yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy", requestList.get(position).getDate_created())
                + " at " + formatDateFromString("yyyy-MM-dd HH:mm:ss", "hh:mm aa", requestList.get(position).getDate_created()));
        // The address row shows only for a non-null, non-empty address.
        if (requestList.get(position).getUser_address() != null && !requestList.get(position).getUser_address().equalsIgnoreCase("")) {
            holder.ll_9.setVisibility(View.VISIBLE);
            holder.tv_useradd.setText(requestList.get(position).getUser_address());
        } else {
            holder.ll_9.setVisibility(View.GONE);
        }
        // Status is trimmed and compared without case; anything other than CANCELLED is labelled
        // Completed.
        if (requestList.get(position).getStatus().trim().equalsIgnoreCase("CANCELLED")) {
            holder.tv_status.setText("Cancelled");
        } else {
            holder.tv_status.setText("Completed");
        }

        // Row ll_2 depends on category: HOURLY shows hours worked, CLEANING shows area, and every
        // other category hides it.
        if (requestList.get(position).getService_category().equalsIgnoreCase("HOURLY")) {

            holder.text_approx.setText("Total Hours Worked :");

            holder.tv_hours.setText(requestList.get(position).getTotal_hrs_work() + " Hrs");

            // For HOURLY the row is hidden when the approximate hours are empty, though the value
            // shown is the total hours worked.
            if (requestList.get(position).getApprox_hrs().equalsIgnoreCase("")) {
                holder.ll_2.setVisibility(View.GONE);
            } else {
                holder.ll_2.setVisibility(View.VISIBLE);
                holder.text_approx.setText("Total Hours Worked :");
                holder.tv_hours.setText(requestList.get(position).getTotal_hrs_work() + " Hrs");
            }
        } else if (requestList.get(position).getService_category().equalsIgnoreCase("CLEANING")) {

            // For CLEANING an empty approximate area hides the row; otherwise the area is shown
            // followed by " Sq.Ft.".
            if (requestList.get(position).getApprox_area().equalsIgnoreCase("")) {
                holder.ll_2.setVisibility(View.GONE);
            } else {
                holder.ll_2.setVisibility(View.VISIBLE);

                holder.text_approx.setText("Total Area Worked :");

                holder.tv_hours.setText(requestList.get(position).getApprox_area() + " Sq.Ft.");

            }
        } else {
            holder.ll_2.setVisibility(View.GONE);
        }


        // The listener keeps the position from this bind, and sendReview uses it to mark the same
        // list item rated.
        holder.btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showreviewpopup(requestList.get(position).getId(), holder.btnRate,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return requestList.size();
    }

    /**
     * Not static, so its constructor can set the adapter's utilities field from the adapter's
     * context.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_2, ll_3, ll_9;
        TextView tv_username, text_approx, tv_hours, tv_primarytask, tv_datetime, tv_useradd, tv_status, tv_bookingid,
                tvBookingType, tvBookingTime;
        LinearLayout llBookingTime;
        Button btnRate;

        public MyViewHolder(View itemView) {
            super(itemView);

            ll_2 = itemView.findViewById(R.id.ll_2);
            ll_3 = itemView.findViewById(R.id.ll_3);
            ll_9 = itemView.findViewById(R.id.ll_9);
            tv_username = itemView.findViewById(R.id.tv_username);
            llBookingTime = itemView.findViewById(R.id.llBookingTime);
            tvBookingType = itemView.findViewById(R.id.tvBookingType);
            tvBookingTime = itemView.findViewById(R.id.tvBookingTime);
            text_approx = itemView.findViewById(R.id.text_approx);
            tv_hours = itemView.findViewById(R.id.tv_hours);
            tv_primarytask = itemView.findViewById(R.id.tv_primarytask);
            tv_datetime = itemView.findViewById(R.id.tv_datetime);
            tv_useradd = itemView.findViewById(R.id.tv_useradd);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_bookingid = itemView.findViewById(R.id.tv_bookingid);
            btnRate = itemView.findViewById(R.id.btnRate);
            utilities = new Utilities(context);

        }
    }

    /**
     * Builds the review popup from review_pop and keeps it in popView; submit hands the booking
     * id, the current score, this row's button and its position to sendReview.
     */
    private void showreviewpopup(String id, Button button, int position) {
        ratingvalue = 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.review_pop, null);
        // Since it can't be cancelled, the popup closes only through sendReview's dismiss.
        builder.setCancelable(false);
        builder.setView(view);

        popView = builder.create();
        popView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final RatingBar ratingBar = view.findViewById(R.id.rating);
        Button submitbtn = view.findViewById(R.id.submitbtn);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingbar, float rating, boolean fromuser) {

                // A bar dragged below one star is set back to one, the lowest score sent.
                ratingvalue = Math.max(rating, 1.0f);
                ratingBar.setRating(ratingvalue);
            }
        });

        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReview(id, ratingvalue, button, position);
            }
        });
        popView.show();
    }

    /**
     * Sends the score with the booking id and the literal "user", showing the progress dialog
     * until either callback runs.
     */
    private void sendReview(String bookingid, float ratingvalue, Button button, int position) {
        utilities.showDialog();
        Call<BasicModel> modelCall = ApiUtils.getClient().sendReview(bookingid, ratingvalue, "user");
        modelCall.enqueue(new Callback<BasicModel>() {
            @Override
            public void onResponse(Call<BasicModel> call, Response<BasicModel> response) {
                // A reply with a body closes the popup whatever its status; a null body or a
                // network failure leaves it open, so submit can be pressed again.
                if (response.body() != null) {
                    popView.dismiss();
                    // On success the button is hidden at once and the model flag is set, so later
                    // binds of this item keep it hidden.
                    if (response.body().getStatus()) {
                        button.setVisibility(View.GONE);
                        requestList.get(position).setIs_user_rated("Y");
                        Toast.makeText(context, "Review Submitted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Review Not Submitted", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Review Not Submitted", Toast.LENGTH_SHORT).show();
                }
                utilities.dismissDialog();
            }

            @Override
            public void onFailure(Call<BasicModel> call, Throwable t) {
                Toast.makeText(context, "Failed !!Try Again", Toast.LENGTH_SHORT).show();
                utilities.dismissDialog();

            }
        });
    }

    /**
     * Reformats inputDate from one SimpleDateFormat pattern to another using the device locale; a
     * ParseException is logged and yields "", so the caller shows blank text.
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
}
