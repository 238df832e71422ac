/*
 * Binds a list of booking requests to rows for a service provider and sends the provider's Accept,
 * Deny or Cancel decision to the server. onBindViewHolder fills each row from its
 * NewRequestModel.Data, and the row's status decides which controls show: accepted rows get OTP,
 * phone, directions and, inside a daily time window, Cancel, while other rows get Accept and Deny.
 * Cancel opens a bottom sheet of reasons, and the static reason field carries the chosen reason
 * from ReasonsAdapter back to Submit. sendResponse posts the decision and, once the server
 * replies, asks the hosting NewRequestActivity to reload the list through setData, so the adapter
 * must be hosted by that activity.
 */
package com.app.hireanhourprovider.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hireanhourprovider.R;
import com.app.hireanhourprovider.activity.NewRequestActivity;
import com.app.hireanhourprovider.model.BasicModel;
import com.app.hireanhourprovider.model.NewRequestModel;
import com.app.hireanhourprovider.rest.ApiUtils;
import com.app.hireanhourprovider.utils.PreferenceHelper;
import com.app.hireanhourprovider.utils.Utilities;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewRequestAdapter extends RecyclerView.Adapter<NewRequestAdapter.MyViewHolder> {

    private final Context context;
    private final List<NewRequestModel.Data> requestList;
    /**
     * Assigned by every MyViewHolder constructor, so sendResponse uses the Utilities of the most
     * recently created holder; a row must have been created before any request is sent.
     */
    Utilities utilities;

    /**
     * The reasons sheet opened last by showReasons; the sendResponse callback dismisses it again
     * after a successful cancel.
     */
    BottomSheetDialog mBottomSheetDialog;

    /**
     * Holds the cancel reason chosen in the reasons sheet. showReasons clears it, and a tap on a
     * row of ReasonsAdapter writes that reason here, so Submit works only after a reason is
     * picked.
     */
    public static String reason;
    /**
     * Passed to NewRequestActivity.setData after each server reply; nothing in this file changes
     * it.
     */
    boolean loaderView = true;
    /**
     * Start and end of the daily window in which an accepted booking shows Cancel. Both must match
     * dateFormat's "hh:mm a" pattern or parsing fails; dateFormat and the current time use English
     * AM/PM markers whatever the device locale is.
     */
    String showTime = "02:00 pm";
    String hideTime = "07:00 pm";
    /**
     * Built once here and reused on every bind to parse showTime, hideTime and the current time
     * into comparable dates.
     */
    SimpleDateFormat dateFormat;

    public NewRequestAdapter(Context context, List<NewRequestModel.Data> requestList) {
        this.context = context;
        this.requestList = requestList;
        dateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_request_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("LogNotTimber")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {


        // Formatted with the same pattern as dateFormat and parsed back below, so all three times
        // fall on the same day and differ only in hour and minute. Seconds are dropped, so the
        // equality checks hold for the whole first minute. For example, at 15:30 this gives "03:30
        // PM", which is after 2:00 pm and before 7:00 pm, so Cancel shows.
        String currentTime = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date());

        // The OTP is set for every row, but its block is visible only for accepted bookings.
        holder.tvStartOtp.setText(requestList.get(position).getOTP());

        holder.tvBookingId.setText(requestList.get(position).getBook_id_final());
        holder.tvUserName.setText(requestList.get(position).getCustomer_name());
        holder.tvBookedBy.setText(requestList.get(position).getUser_name());
        holder.tvMaidPhone.setText(requestList.get(position).getUser_mobile());
        holder.tvUserAddress.setText(requestList.get(position).getUser_address());
        holder.tvAppHours.setText(String.format("%s Hrs", requestList.get(position).getApprox_hrs()));
        // A null instruction shows "..." so a recycled row does not keep the previous booking's
        // text.
        if(requestList.get(position).getSpecific_instructions()!=null)
        holder.tvInstruction.setText(requestList.get(position).getSpecific_instructions());
        else
            holder.tvInstruction.setText("...");

        // The type code "adv" is shown as "Advance"; any other type is shown as received.
        if(requestList.get(position).getBooking_type().equalsIgnoreCase("adv"))
        {
            holder.tvBookingType.setText("Advance");
        }
        else {
            holder.tvBookingType.setText(requestList.get(position).getBooking_type());
        }

        // Booking time is shown only for types other than Instant and adv. Both branches set
        // visibility because views are reused.
        if (requestList.get(position).getBooking_type().equalsIgnoreCase("Instant")) {
            holder.llBookingTime.setVisibility(View.GONE);
        }else if (requestList.get(position).getBooking_type().equalsIgnoreCase("adv")) {
            holder.llBookingTime.setVisibility(View.GONE);
        }else {
            holder.llBookingTime.setVisibility(View.VISIBLE);
            holder.tvBookingTime.setText(requestList.get(position).getBooking_time());
        }

        // Accepted bookings switch the row to its working state. Each view set in one branch is
        // also set in the other, so a recycled row never keeps the previous status's layout.
        // Cancel visibility in this branch depends on the time window.
        if (requestList.get(position).getStatus().equalsIgnoreCase("ACCEPTED")) {

            try {
                Date timeShow = dateFormat.parse(showTime);
                Date timeHide = dateFormat.parse(hideTime);
                Date timeNow = dateFormat.parse(currentTime);

                if (timeNow.after(timeHide) && timeNow.before(timeShow)) {
                    // Now is later than 7:00 pm and earlier than 2:00 pm
                    holder.btnCancel.setVisibility(View.GONE);
                } else if (timeNow.after(timeShow) && timeNow.before(timeHide)) {
                    // Now is between 2:00 pm and 7:00 pm
                    holder.btnCancel.setVisibility(View.VISIBLE);
                } else if (timeNow.equals(timeShow)) {
                    // Now is equal to 2:00 pm
                    holder.btnCancel.setVisibility(View.VISIBLE);
                } else if (timeNow.equals(timeHide)) {
                    // Now is equal to 7:00 pm
                    holder.btnCancel.setVisibility(View.GONE);
                } else {
                    // Now is earlier than 2:00 pm or later than 7:00 pm
                    holder.btnCancel.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                // On a parse failure the stack trace is printed and Cancel's visibility is left as
                // it was.
                e.printStackTrace();
            }

            holder.ll.setVisibility(View.VISIBLE);
            holder.llOtp.setVisibility(View.VISIBLE);
            holder.btnAccept.setVisibility(View.GONE);
            holder.btnDeny.setVisibility(View.GONE);
            holder.imgDirection.setVisibility(View.VISIBLE);
            holder.llMaidPhone.setVisibility(View.VISIBLE);

        } else {
            holder.btnCancel.setVisibility(View.GONE);
            holder.llOtp.setVisibility(View.GONE);
            holder.ll.setVisibility(View.GONE);
            holder.btnAccept.setVisibility(View.VISIBLE);
            holder.btnDeny.setVisibility(View.VISIBLE);
            holder.imgDirection.setVisibility(View.GONE);
            holder.llMaidPhone.setVisibility(View.GONE);
        }

        // For CLEANING the sub service goes in the primary task field and the label is relabelled,
        // so tvService is cleared in this branch. Both branches set the label and tvService
        // because rows are recycled.
        if (requestList.get(position).getService_category().equalsIgnoreCase("CLEANING")) {
            holder.textView7.setText("Service :");
            holder.tvService.setText("");
            holder.tvPrimaryTask.setText(requestList.get(position).getSub_service());

        } else {
            holder.textView7.setText("Primary Task : ");
            holder.tvService.setText(requestList.get(position).getSub_service());
            holder.tvPrimaryTask.setText(requestList.get(position).getPrimary_task());
        }

        // An empty amount hides the price row; a non-empty one is shown exactly as received.
        if ((requestList.get(position).getAmount()).equalsIgnoreCase("")) {
            holder.ll_4.setVisibility(View.GONE);
        } else{
            holder.ll_4.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(requestList.get(position).getAmount());
        }

        // date_created is parsed once per output pattern. If it does not match yyyy-MM-dd
        // HH:mm:ss, both parts come back empty and the row reads " at ". In an English locale a
        // creation time of 18:05:00 becomes "06:05 PM".
        String formattedDate = formatDateFromString("yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy", requestList.get(position).getDate_created());
        String formattedTime = formatDateFromString("yyyy-MM-dd HH:mm:ss", "hh:mm aa", requestList.get(position).getDate_created());
        holder.tvDateTime.setText(String.format("%s at %s", formattedDate, formattedTime));

        String latitude = requestList.get(position).getLatitude();
        String longitude = requestList.get(position).getLongitude();

        // The provider's position comes from stored preferences, not from a live location fix.
        String mLat = PreferenceHelper.getLatitude();
        String mLong = PreferenceHelper.getLongitude();

        // Distance is shown only when both the request and the stored provider position exist
        // and are not empty. Non-numeric coordinates would throw in parseDouble.
        if (ApiUtils.isEmptyString(latitude) || ApiUtils.isEmptyString(longitude) || ApiUtils.isEmptyString(mLat) || ApiUtils.isEmptyString(mLong)) {
            holder.llDistance.setVisibility(View.GONE);
        } else {
            holder.llDistance.setVisibility(View.VISIBLE);
            Location loc1 = new Location("user");
            loc1.setLatitude(Double.parseDouble(latitude));
            loc1.setLongitude(Double.parseDouble(longitude));

            Location loc2 = new Location("provider");
            loc2.setLatitude(Double.parseDouble(PreferenceHelper.getLatitude()));
            loc2.setLongitude(Double.parseDouble(PreferenceHelper.getLongitude()));

            // distanceTo gives metres, so dividing by 1000 gives kilometres and %.2f rounds to two
            // places; for example 2345.6 m shows as "2.35 Km". The decimal separator follows the
            // default locale.
            double distanceInMeters = loc1.distanceTo(loc2);
            double distanceInKm = distanceInMeters / 1000;
            String result = String.format("%.2f", distanceInKm);
            holder.tvDistance.setText(String.format("%s Km", result));

        }

        // ACTION_DIAL opens the dialer with the number shown in the row filled in, and the user
        // places the call.
        holder.tvMaidPhone.setOnClickListener(view -> {
            Intent intent;
            intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + holder.tvMaidPhone.getText().toString()));
            context.startActivity(intent);
        });

        // The listeners capture the position passed to this bind and read the booking at that
        // index when tapped. Accept and Deny send an empty reason.
        holder.btnAccept.setOnClickListener(view -> sendResponse(requestList.get(position).getId(), requestList.get(position).getUser_id(), "ACCEPTED", "", requestList.get(position).getTemp_bookid()));

        holder.btnDeny.setOnClickListener(view -> sendResponse(requestList.get(position).getId(), requestList.get(position).getUser_id(), "DENY", "", requestList.get(position).getTemp_bookid()));

        // Cancel goes through the reasons sheet instead of calling sendResponse directly.
        holder.btnCancel.setOnClickListener(view -> showReasons(position));

        holder.imgDirection.setOnClickListener(view -> {

            // matches("") is true only for an empty string, so this checks only for null or empty
            // coordinates.
            if ((latitude == null || latitude.matches("")) || (longitude == null || longitude.matches(""))) {
                Toast.makeText(context, "User Location Not Defined", Toast.LENGTH_SHORT).show();
            } else {
                // google.navigation:q starts turn-by-turn navigation to the coordinates, and
                // setPackage sends the intent only to Google Maps.
                Uri uri = Uri.parse("google.navigation:q=" + latitude + "," + longitude);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.google.android.apps.maps");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Opens a bottom sheet listing NewRequestActivity.reasons and sends a CANCELLED response for
     * the booking at pos once a reason is chosen. reason is cleared first so that a reason picked
     * for an earlier booking cannot be submitted for this one. The cast of context means this only
     * works inside NewRequestActivity.
     */
    private void showReasons(int pos) {
        reason = "";
        mBottomSheetDialog = new BottomSheetDialog(context);
        View sheetView = ((NewRequestActivity) context).getLayoutInflater().inflate(R.layout.reasons_pop, null);
        mBottomSheetDialog.setContentView(sheetView);

        Button btnSubmit = sheetView.findViewById(R.id.btnSubmit);
        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // With no reasons loaded the list stays empty, so reason stays empty and Submit only shows
        // the prompt.
        if (NewRequestActivity.reasons != null) {
            ReasonsAdapter adapter = new ReasonsAdapter(context, NewRequestActivity.reasons);
            recyclerView.setAdapter(adapter);
        }

        btnSubmit.setOnClickListener(view -> {
            // reason is read when Submit is tapped, after ReasonsAdapter has written the user's
            // choice into it.
            if (!reason.equalsIgnoreCase("")) {
                mBottomSheetDialog.dismiss();
                sendResponse(requestList.get(pos).getId(), requestList.get(pos).getUser_id(), "CANCELLED", reason, requestList.get(pos).getTemp_bookid());
            } else
                Toast.makeText(context, "Please select a reason", Toast.LENGTH_SHORT).show();

        });

        mBottomSheetDialog.show();
    }


    // This api is for Accept, Deny & Cancel
    private void sendResponse(String request_id, String user_id, String status, String reason, String tempBookId) {

        // The provider id comes from stored login data, or is empty if none is stored. It is sent
        // with the request and reused to reload the list.
        String uid = PreferenceHelper.getLoginData() != null ? PreferenceHelper.getLoginData().getUser_id() : "";
        // The progress dialog stays up until onResponse or onFailure dismisses it.
        utilities.showDialog();
        // The call runs asynchronously, and Retrofit on Android delivers the callbacks on the main
        // thread, so they can show toasts and touch the activity.
        ApiUtils.getClient().sendResponse(status, request_id, user_id, uid, tempBookId, reason,"YOUR_API_KEY").enqueue(new Callback<BasicModel>() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onResponse(@NonNull Call<BasicModel> call, @NonNull Response<BasicModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Whether the server accepts or rejects the change, the list is reloaded
                        // so the row shows the server's current state; a rejection also shows the
                        // server's message.
                        if (response.body().getStatus()) {
                            // The sheet was already dismissed on Submit, and dismissing a dialog
                            // that is not showing has no further effect.
                            if (status.equalsIgnoreCase("CANCELLED")) mBottomSheetDialog.dismiss();
                            ((NewRequestActivity) context).setData(uid, loaderView);

                        } else{
                            Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            ((NewRequestActivity) context).setData(uid, loaderView);
                        }
                    }
                } else {
                    // A non-2xx reply shows an error without reloading, and a successful reply
                    // with no body only dismisses the dialog.
                    Toast.makeText(context, "Server Error", Toast.LENGTH_SHORT).show();
                }
                // Reached on every onResponse path, so the progress dialog never stays open after
                // a reply.
                utilities.dismissDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BasicModel> call, @NonNull Throwable t) {
                // Network or conversion failures only show a toast; the list is not reloaded.
                Toast.makeText(context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                utilities.dismissDialog();
            }
        });
    }

    @Override
    public int getItemCount() {
        return requestList.size();
    }

    /**
     * Looks up each row's views once, so that binds only set values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvStartOtp,tvBookingId,tvAppHours, tvBookingType, tvBookingTime, tvUserName, tvBookedBy,tvMaidPhone, tvUserAddress, tvService, tvDistance, tvPrice, tvPrimaryTask, tvDateTime,tvInstruction;
        LinearLayout ll, ll_4, llBookingTime, llOtp, llDistance,llMaidPhone;
        ImageView imgDirection;
        Button btnAccept, btnDeny, btnCancel;
        TextView text_approx, textView7;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            ll_4 = itemView.findViewById(R.id.ll_4);
            tvService = itemView.findViewById(R.id.tvService);
            tvStartOtp = itemView.findViewById(R.id.tvStartOtp);

            tvBookingType = itemView.findViewById(R.id.tvBookingType);
            llOtp = itemView.findViewById(R.id.llOtp);
            llBookingTime = itemView.findViewById(R.id.llBookingTime);
            llDistance = itemView.findViewById(R.id.llDistance);
            llMaidPhone = itemView.findViewById(R.id.llMaidPhone);

            imgDirection = itemView.findViewById(R.id.imgDirection);
            tvBookingTime = itemView.findViewById(R.id.tvBookingTime);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvMaidPhone = itemView.findViewById(R.id.tvMaidPhone);
            text_approx = itemView.findViewById(R.id.text_approx);
            tvPrimaryTask = itemView.findViewById(R.id.tvPrimaryTask);
            tvAppHours = itemView.findViewById(R.id.tvAppHours);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            tvUserAddress = itemView.findViewById(R.id.tvUserAddress);
            textView7 = itemView.findViewById(R.id.textView7);
            tvDistance = itemView.findViewById(R.id.tvDistance);
            tvInstruction = itemView.findViewById(R.id.tvInstruction);
            btnAccept = itemView.findViewById(R.id.btnAccept);
            btnDeny = itemView.findViewById(R.id.btnDeny);
            btnCancel = itemView.findViewById(R.id.btnCancel);
            tvBookingId = itemView.findViewById(R.id.tvBookingId);
            tvBookedBy = itemView.findViewById(R.id.tvBookedBy);
            // Each new holder replaces the adapter's shared Utilities with a new instance built on
            // the adapter's context.
            utilities = new Utilities(context);
        }
    }

    /**
     * Reformats a date string from one pattern to another, using the default locale for both, so
     * month names and AM/PM markers follow the device. Input that does not parse returns an empty
     * string instead of throwing.
     */
    public static String formatDateFromString(String inputDateFormat, String outputDateFormat, String inputDate) {
        String outputDate = "";

        SimpleDateFormat dfInput = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
        SimpleDateFormat dfOutput = new SimpleDateFormat(outputDateFormat, Locale.getDefault());

        Date date;

        try {
            date = dfInput.parse(inputDate);
            if (date != null) {
                outputDate = dfOutput.format(date);
            }
        } catch (ParseException e) {
            Log.e("", "ParseException - dateFormat");
        }
        return outputDate;
    }
}
