/*
 * After reading three string extras and showing the amount and days, a tap on Pay starts a
 * three-step flow. getOrderId posts the amount and receives an order id, startPayment opens the
 * checkout with that id, and the PaymentResultListener methods on this activity receive the
 * outcome. Only onPaymentSuccess contacts the server again: it sends the user, package, amount,
 * days, method name and payment id. The screen closes only when that call reports success.
 */
package com.app.hireanhourprovider.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.hireanhourprovider.R;
import com.app.hireanhourprovider.model.OTPModel;
import com.app.hireanhourprovider.model.OrderDetailsModel;
import com.app.hireanhourprovider.rest.ApiUtils;
import com.app.hireanhourprovider.utils.PreferenceHelper;
import com.app.hireanhourprovider.utils.Utilities;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays for one package: asks the server for an order, opens the Razorpay checkout for it, and
 * records the purchase with the payment id only when the checkout reports success. The extras
 * packageId, amount (whole rupees) and days come from PackageAdapter.
 */
public class PayActivity extends AppCompatActivity implements PaymentResultListener {
    /**
     * Kept as strings from the Intent. amount goes unchanged to both server calls and is parsed
     * only to build the checkout amount.
     */
    String packageId, amount, days;
    Utilities utilities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> finish());
        utilities = new Utilities(this);

        packageId = getIntent().getStringExtra("packageId");
        amount = getIntent().getStringExtra("amount");
        days = getIntent().getStringExtra("days");

        TextView tvAmount = findViewById(R.id.tvAmount);
        TextView tvDays = findViewById(R.id.tvDays);
        Button btnPay = findViewById(R.id.btnPay);
        tvAmount.setText(String.format("₹ %s", amount));
        tvDays.setText(String.format("%s Days", days));
        // Payment starts only from this tap; opening the screen makes no server call.
        btnPay.setOnClickListener(view -> getOrderId());
    }

    private void getOrderId() {
        utilities.showDialog();
        // The server creates the order from the amount alone. Package and days are not sent until
        // the checkout succeeds.
        ApiUtils.getClient().getOrderId(amount).enqueue(new Callback<OrderDetailsModel>() {
            @Override
            public void onResponse(@NonNull Call<OrderDetailsModel> call, @NonNull Response<OrderDetailsModel> response) {
                OrderDetailsModel model = response.body();
                // A null body or a false status shows a toast, and the checkout never opens.
                if (model != null && model.getStatus()) {
                    startPayment(model.getOrder_id());
                } else {
                    Toast.makeText(PayActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                // The dialog is closed once startPayment returns, because checkout.open only shows
                // the payment screen and the result arrives later through the listener methods.
                utilities.dismissDialog();
            }

            @Override
            public void onFailure(@NonNull Call<OrderDetailsModel> call, @NonNull Throwable t) {
                Toast.makeText(PayActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                utilities.dismissDialog();
            }
        });
    }

    private void startPayment(String orderId) {
        Checkout checkout = new Checkout();
        // The key is read from PreferenceHelper each time a payment starts.
        checkout.setKeyID(PreferenceHelper.getRazorpayKey());
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            // order_id ties this checkout to the order the server has just created.
            options.put("order_id", orderId);
            options.put("currency", "INR");
            // Razorpay takes the amount in paise.
            options.put("amount", Integer.parseInt(amount) * 100);
            // Shows Razorpay's checkout over this activity; the result comes back through
            // onPaymentSuccess or onPaymentError below. Example amount: "500" rupees is sent as
            // 50000 paise.
            checkout.open(this, options);
        } catch (JSONException e) {
            Toast.makeText(this, "Payment could not start", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        // The paymentId from the checkout goes to makePayment with the method name "razorpay" so
        // the server records the purchase.
        utilities.showDialog();
        ApiUtils.getClient().makePayment(PreferenceHelper.getLoginData().getUser_id(), packageId, amount, days,
                "razorpay", paymentId).enqueue(new Callback<OTPModel>() {
            @Override
            public void onResponse(@NonNull Call<OTPModel> call, @NonNull Response<OTPModel> response) {
                OTPModel model = response.body();
                if (model != null && model.getStatus()) {
                    Toast.makeText(PayActivity.this, "Payment Successful", Toast.LENGTH_SHORT).show();
                    // Only a true status closes the screen; otherwise the user stays here and sees
                    // the server's message.
                    finish();
                } else {
                    Toast.makeText(PayActivity.this, model != null ? model.getMsg() : "Server Error", Toast.LENGTH_SHORT).show();
                }
                utilities.dismissDialog();
            }

            @Override
            public void onFailure(@NonNull Call<OTPModel> call, @NonNull Throwable t) {
                Toast.makeText(PayActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                utilities.dismissDialog();
            }
        });
    }

    @Override
    public void onPaymentError(int code, String response) {
        // code and response are not displayed. The user sees only a generic toast, and no server
        // call is made.
        Toast.makeText(this, "Payment failed, nothing was bought", Toast.LENGTH_SHORT).show();
    }
}
