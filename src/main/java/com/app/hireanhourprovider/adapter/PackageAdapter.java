/*
 * Lists subscription packages with price, validity and any discount, and sends Buy Now to payment.
 * A package with neither a discount nor a grace period with a penalty goes straight to PayActivity
 * at its list price. Otherwise getProfile fetches and stores the provider's profile and compares
 * today with its expiry date. It then either opens PayActivity or shows showOfferLayout's sheet,
 * with the discount subtracted or the re-activation fee added. The sheet casts the context to
 * PayToCompanyActivity, so the adapter must be hosted by that activity.
 */
package com.app.hireanhourprovider.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hireanhourprovider.R;
import com.app.hireanhourprovider.activity.PayActivity;
import com.app.hireanhourprovider.activity.PayToCompanyActivity;
import com.app.hireanhourprovider.model.PackageModel;
import com.app.hireanhourprovider.model.ProfileModel;
import com.app.hireanhourprovider.rest.ApiUtils;
import com.app.hireanhourprovider.utils.PreferenceHelper;
import com.app.hireanhourprovider.utils.Utilities;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.MyViewHolder> {

    /**
     * Assigned by each MyViewHolder constructor; getProfile uses whichever instance was created
     * last.
     */
    private Utilities utilities;
    private final Context context;
    private final List<PackageModel.Data> packageList;

    public PackageAdapter(Context context, List<PackageModel.Data> packageList) {
        this.context = context;
        this.packageList = packageList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.package_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // All package values arrive as strings. Discount, days after expiry, penalty and price are
        // later parsed as whole numbers, so they must hold integer text when those paths run.
        String amount = packageList.get(position).getPrice();
        String discount = packageList.get(position).getDiscount_price();
        String days = packageList.get(position).getNumber_of_days();
        String daysAfterExpiry = packageList.get(position).getDays_after_expiry();
        String penaltyCharges = packageList.get(position).getPenalty_price();

        holder.tvPlan.setText(packageList.get(position).getDescription());
        holder.tvPayableAmount.setText(String.format("Payable Amount: ₹ %s", amount));
        holder.tvValidity.setText(String.format("No of Days: %s Days", days));
        holder.tvAmountPerDay.setText(String.format(" ₹ %s/%s Days", amount, days));

        // The || short-circuits, so an empty discount hides the offer line without being parsed.
        // For example, "0" hides it and "50" shows a ₹50 offer.
        if (ApiUtils.isEmptyString(discount) || Integer.parseInt(discount) <= 0) {
            holder.tvOffer.setVisibility(View.GONE);
        } else {
            holder.tvOffer.setVisibility(View.VISIBLE);
            holder.tvOffer.setText(String.format("Offer: Pay before expiry date & get ₹%s Off.", discount));
        }

        holder.btnBuyNow.setOnClickListener(view -> {
            // A discount above zero, or both a positive grace period and a positive penalty, needs
            // the provider's expiry date, so the profile is fetched first. For example, discount
            // "0", days after expiry "7" and penalty "200" take the profile path. With days after
            // expiry "0", penaltyCharges is not parsed and the direct intent is used.
            if ((!ApiUtils.isEmptyString(discount) && Integer.parseInt(discount)>0) || (Integer.parseInt(daysAfterExpiry)>0 && Integer.parseInt(penaltyCharges)>0)) {
                getProfile(packageList.get(position).getId(),amount,days,discount,daysAfterExpiry,penaltyCharges);
            } else {
                // Neither an offer nor a penalty can apply, so payment starts at the list price.
                Intent intent = new Intent(context, PayActivity.class);
                intent.putExtra("packageId", packageList.get(position).getId());
                intent.putExtra("amount", amount);
                intent.putExtra("days", days);
                context.startActivity(intent);
            }

        });
    }

    @Override
    public int getItemCount() {
        return packageList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvPlan, tvPayableAmount, tvValidity, tvAmountPerDay,tvOffer;
        Button btnBuyNow;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvPlan = itemView.findViewById(R.id.tvPlan);
            tvPayableAmount = itemView.findViewById(R.id.tvPayableAmount);
            tvValidity = itemView.findViewById(R.id.tvValidity);
            tvAmountPerDay = itemView.findViewById(R.id.tvAmountPerDay);
            tvOffer = itemView.findViewById(R.id.tvOffer);
            btnBuyNow = itemView.findViewById(R.id.btnBuyNow);
            // Each new holder replaces the adapter's Utilities instance.
            utilities = new Utilities(context);
        }
    }


    //Hit the Profile API
    private void getProfile(String packageId, String amount, String days, String discount, String daysAfterExpiry, String penaltyCharges) {
        // The progress dialog is shown before the request and dismissed in both callbacks. Stored
        // login data must exist here, because its user id is read without a null check.
        utilities.showDialog();
        String user_id = PreferenceHelper.getLoginData().getUser_id();

        ApiUtils.getClient().getProfile(user_id).enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                // The body is read before the success check but used only inside it.
                ProfileModel profileModel = response.body();
                if (response.isSuccessful()) {
                    // A false status opens nothing and only dismisses the dialog.
                    if (profileModel.getStatus()) {

                        // The profile is stored first, and the expiry date is then read back from
                        // PreferenceHelper. A missing or empty expiry shows the contact message
                        // instead of any sheet.
                        PreferenceHelper.saveProfileData(profileModel.getData());

                        if (PreferenceHelper.getProfileData().getExpire_on() != null && !(PreferenceHelper.getProfileData().getExpire_on().equalsIgnoreCase(""))) {

                            // Today is formatted and reparsed with the same yyyy-MM-dd pattern as
                            // the expiry, so both are midnight and their difference is a whole
                            // number of days.
                            String date_now = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                            String date_exp = PreferenceHelper.getProfileData().getExpire_on();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());


                            try {
                                Date date1 = sdf.parse(date_now);
                                Date date2 = sdf.parse(date_exp);

                                // Only an expiry strictly before today counts as expired; a
                                // package expiring today takes the offer branch.
                                if (date1.after(date2)) {
                                    // An expired package marks the provider as not enabled in
                                    // preferences before either path.
                                    PreferenceHelper.setEnable(false);
                                    long diffInMs = Math.abs(date1.getTime() - date2.getTime());
                                    long diffInDays = TimeUnit.DAYS.convert(diffInMs, TimeUnit.MILLISECONDS);
                                    // Past the grace period the penalty sheet is shown; inside it,
                                    // payment starts at the list price. For example, with
                                    // daysAfterExpiry "7", an expiry 10 days ago gives 10 > 7 and
                                    // the penalty sheet, while 5 days ago goes straight to
                                    // PayActivity.
                                    if (diffInDays > Long.parseLong(daysAfterExpiry)) {

                                        showOfferLayout("penalty", packageId, amount,days, discount, daysAfterExpiry, penaltyCharges);

                                    } else {
                                        Intent intent = new Intent(context, PayActivity.class);
                                        intent.putExtra("packageId", packageId);
                                        intent.putExtra("amount", amount);
                                        intent.putExtra("days", days);
                                        context.startActivity(intent);
                                    }

                                } else {

                                    // A package that has not expired is marked enabled and the
                                    // offer sheet is shown, even when the discount is zero or
                                    // empty (shown as zero).
                                    PreferenceHelper.setEnable(true);
                                    showOfferLayout("offer", packageId, amount,days, ApiUtils.isEmptyString(discount) ? "0" : discount, daysAfterExpiry, penaltyCharges);
                                }
                            } catch (ParseException e) {
                                // If either date fails to parse, nothing opens; the dialog is
                                // still dismissed afterwards.
                                e.printStackTrace();
                            }

                        } else
                            Toast.makeText(context, "Please contact to Sample Company", Toast.LENGTH_SHORT).show();
                    }
                } else
                    Toast.makeText(context, "Server Error", Toast.LENGTH_SHORT).show();

                // Runs after every onResponse path, including a false status or a missing expiry.
                utilities.dismissDialog();
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                utilities.dismissDialog();
                Toast.makeText(context, "Check Internet Connection", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Shows the payment summary sheet for one package. The type "offer" subtracts the discount,
     * and any other type adds the re-activation fee. The adjusted total, not the list price, is
     * passed to PayActivity as amount.
     */
    private void showOfferLayout(String type, String packageId, String amount,String days, String discount, String daysAfterExpiry, String penaltyCharges) {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);

        View sheetView = ((PayToCompanyActivity) context).getLayoutInflater().inflate(R.layout.offer_layout, null);
        mBottomSheetDialog.setContentView(sheetView);
        ImageView imgClose = sheetView.findViewById(R.id.imgClose);
        TextView tvOffer = sheetView.findViewById(R.id.tvOffer);
        TextView tvAmount = sheetView.findViewById(R.id.tvAmount);
        TextView tvDiscountLabel = sheetView.findViewById(R.id.tvDiscountLabel);
        TextView tvDiscount = sheetView.findViewById(R.id.tvDiscount);
        TextView tvPayableAmount = sheetView.findViewById(R.id.tvPayableAmount);
        Button btnPayNow = sheetView.findViewById(R.id.btnPayNow);

        String finalAmount;
        tvAmount.setText(String.format("₹ %s", amount));
        if(type.equals("offer"))
        {
            tvOffer.setText(String.format("Yay! Offer applied, You saved ₹%s.", discount));
            tvDiscountLabel.setText(R.string.discount);
            tvDiscount.setText(String.format("₹ %s", discount));
             // For example, amount "999" with discount "100" gives "899"; both must be integer
             // text for parseInt.
             finalAmount = String.valueOf(Integer.parseInt(amount)-Integer.parseInt(discount));
        }
        else {
            tvOffer.setText(String.format("A Re-activation Fee will be charged as you haven't reactivated your account for %s days.",daysAfterExpiry));
            tvOffer.setTextColor(context.getResources().getColor(R.color.red));
            tvDiscountLabel.setText(R.string.re_activation_fee);
            tvDiscount.setText(String.format("₹ %s", penaltyCharges));
            // For example, amount "999" with penalty "200" gives "1199".
            finalAmount = String.valueOf(Integer.parseInt(amount)+Integer.parseInt(penaltyCharges));
        }

        tvPayableAmount.setText(String.format("₹ %s", finalAmount));
        btnPayNow.setText(String.format("Pay ₹ %s", finalAmount));

        // Closing the sheet only dismisses it; no payment screen opens.
        imgClose.setOnClickListener(view -> mBottomSheetDialog.dismiss());
        btnPayNow.setOnClickListener(view -> {
            mBottomSheetDialog.dismiss();
            Intent intent = new Intent(context, PayActivity.class);
            intent.putExtra("packageId", packageId);
            intent.putExtra("amount", finalAmount);
            intent.putExtra("days", days);
            context.startActivity(intent);
        });

        mBottomSheetDialog.show();

    }

}
