/*
 * Lets a vendor ask for an extension of their validity period. The reason spinner decides which
 * extra inputs appear and which validator runs. "Date Extension Failed" shows the recharge details
 * (amount, transaction time, recharge date), and "Other Reason" shows a free-text box. Listeners
 * share state through fields: the spinner sets selectedReason and the two flags, and the pickers
 * set mTransactionTime and mRechargeDate. The submit button reads all of these. It then calls
 * sendRequest with validUpTo, derived from the stored expiry date. On success, sendRequest clears
 * the form and shows a confirmation popup.
 */
package com.app.hireanhourprovider.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.hireanhourprovider.R;
import com.app.hireanhourprovider.model.BasicModel;
import com.app.hireanhourprovider.rest.ApiUtils;
import com.app.hireanhourprovider.utils.PreferenceHelper;
import com.app.hireanhourprovider.utils.Utilities;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DateExtensionActivity extends AppCompatActivity {
    Toolbar toolbar;

    LinearLayout llRechargeDetails;
    Spinner spinReason;
    EditText etAmount, etTransactionTime, etRechargeDate, etReason, etTotalDays;
    Button btnSubmit;

    Utilities utilities;
    /**
     * Item order is significant: the spinner listener tests fixed positions 0, 4 and 5 against
     * this list.
     */
    List<String> reasons;
    /**
     * selectedReason is the reason text that gets sent. validUpTo stays empty unless a stored
     * expiry date exists and parses. mTransactionTime and mRechargeDate stay null until their
     * pickers are used.
     */
    String selectedReason = "", mTransactionTime, mRechargeDate, totalDays, validUpTo = "",
            mAmount;
    /**
     * The spinner listener sets these so that at most one is true. They choose both the validator
     * and which arguments submit sends.
     */
    boolean otherReasonSelected = false, failedSelected = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_extension);
        toolbar = findViewById(R.id.toolbar);
        spinReason = findViewById(R.id.spinReason);
        llRechargeDetails = findViewById(R.id.llRechargeDetails);
        etAmount = findViewById(R.id.etAmount);
        etTransactionTime = findViewById(R.id.etTransactionTime);
        etRechargeDate = findViewById(R.id.etRechargeDate);
        etReason = findViewById(R.id.etReason);
        etTotalDays = findViewById(R.id.etTotalDays);
        btnSubmit = findViewById(R.id.btnSubmit);


        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> finish());

        utilities = new Utilities(this);

        // Reformats the stored expiry from yyyy-MM-dd to dd MMM, yyyy. The month name follows the
        // device locale. A value that does not parse leaves validUpTo empty.
        if (PreferenceHelper.getExpiryDate() != null) {
            validUpTo = formatDateFromString("yyyy-MM-dd", "dd MMM, yyyy", PreferenceHelper.getExpiryDate());
        }

        // The first entry is a placeholder. Selecting it counts as no reason.
        reasons = new ArrayList<>();
        reasons.add("Select Reason");
        reasons.add("Sick");
        reasons.add("Marriage");
        reasons.add("Out Of Station");
        reasons.add("Date Extension Failed");
        reasons.add("Other Reason");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, reasons);
        spinReason.setAdapter(dataAdapter);
        spinReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                // The placeholder resets the reason, both flags and the free text, and hides both
                // optional sections.
                if (position == 0) {
                    etReason.setText("");
                    selectedReason = "";
                    otherReasonSelected = false;
                    failedSelected = false;
                    etReason.setVisibility(View.GONE);
                    llRechargeDetails.setVisibility(View.GONE);
                } else if (position == 4) {
                    otherReasonSelected = false;
                    failedSelected = true;
                    selectedReason = adapter.getItemAtPosition(position).toString();
                    etReason.setVisibility(View.GONE);
                    llRechargeDetails.setVisibility(View.VISIBLE);
                } else if (position == 5) {
                    otherReasonSelected = true;
                    failedSelected = false;
                    selectedReason = "";
                    etReason.setVisibility(View.VISIBLE);
                    llRechargeDetails.setVisibility(View.GONE);
                } else {
                    etReason.setText("");
                    otherReasonSelected = false;
                    failedSelected = false;
                    selectedReason = adapter.getItemAtPosition(position).toString();
                    etReason.setVisibility(View.GONE);
                    llRechargeDetails.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        etTransactionTime.setOnClickListener(view -> {
            // The picker opens at the current time. The final false argument selects a 12-hour
            // clock display.
            Calendar mcurrentTime = Calendar.getInstance();
            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            int minute = mcurrentTime.get(Calendar.MINUTE);
            TimePickerDialog timePicker = new TimePickerDialog(DateExtensionActivity.this, android.R.style.Theme_Holo_Light_Dialog, (timePicker1, selectedHour, selectedMinute) -> {
                String am = "";
                // Converts the 24-hour picker value to a 12-hour label with no space before the
                // suffix. For example, 15:30 gives "03:30PM" and 12:05 gives "12:05PM". Hour 0 is
                // not adjusted, so 00:05 gives "00:05AM".
                if (selectedHour > 12) {
                    selectedHour -= 12;
                    am = "PM";
                } else if (selectedHour == 12) {
                    am = "PM";
                } else {
                    am = "AM";
                }

                String timeHour = selectedHour < 10 ? "0" + selectedHour : String.valueOf(selectedHour);
                String timeMinute = selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute);
                mTransactionTime = timeHour + ":" + timeMinute + am;

                etTransactionTime.setText(timeHour + ":" + timeMinute + am);
            }, hour, minute, false);
            timePicker.setTitle("Select Time");
            Objects.requireNonNull(timePicker.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            timePicker.show();
        });

        etRechargeDate.setOnClickListener(view -> {
            Calendar mCurrentDate = Calendar.getInstance();
            int mYear = mCurrentDate.get(Calendar.YEAR);
            int mMonth = mCurrentDate.get(Calendar.MONTH);
            int mDay = mCurrentDate.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog mDatePicker = new DatePickerDialog(DateExtensionActivity.this, android.R.style.Theme_Holo_Light_Dialog, (datePicker, selectedYear, selectedMonth, selectedDay) -> {
                // Builds dd-MM-yyyy with zero padding. The picker's month is zero-based, so day 7
                // with month index 2 gives "07-03-" followed by the year.
                String fDate = selectedDay < 10 ? "0" + selectedDay : String.valueOf(selectedDay);
                String mMonth1 = (selectedMonth + 1) < 10 ? "0" + (selectedMonth + 1) : String.valueOf(selectedMonth + 1);

                mRechargeDate = fDate + "-" + mMonth1 + "-" + selectedYear;
                etRechargeDate.setText(mRechargeDate);
            }, mYear, mMonth, mDay);
            // The maximum date is today, so a future recharge date cannot be chosen.
            mDatePicker.getDatePicker().setMaxDate(mCurrentDate.getTimeInMillis());
            mDatePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDatePicker.show();
        });
        btnSubmit.setOnClickListener(view -> {
            // Total days is read on every submit, whichever reason branch runs.
            totalDays = etTotalDays.getText().toString().trim();
            if (failedSelected) {
                mAmount = etAmount.getText().toString().trim();
                if (validateFailedExtension(selectedReason, mAmount, mTransactionTime, mRechargeDate, totalDays)) {
                    sendRequest(PreferenceHelper.getLoginData().getUser_id(), mAmount, mTransactionTime, mRechargeDate, validUpTo, selectedReason, totalDays);
                }
            } else {
                // For "Other Reason", the typed text becomes the reason just before validation, so
                // edits made after choosing the item are picked up.
                if (otherReasonSelected) {
                    selectedReason = etReason.getText().toString().trim();
                }
                if (validateRequest(selectedReason, totalDays)) {
                    // Outside the failed-extension case, amount, transaction time and recharge
                    // date are sent as empty strings.
                    sendRequest(PreferenceHelper.getLoginData().getUser_id(), "", "", "", validUpTo, selectedReason, totalDays);
                }
            }
        });

    }

    /**
     * Checks run in order, and the first failure shows one toast and returns false. An empty
     * reason gets a prompt that matches the mode: "Enter Reason" when the free-text box is in use,
     * otherwise "Select Reason".
     */
    private boolean validateRequest(String reason, String totalDays) {
        if (ApiUtils.isEmptyString(reason)) {
            if (otherReasonSelected) {
                Toast.makeText(this, "Enter Reason", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Select Reason", Toast.LENGTH_SHORT).show();
            }
        } else if (ApiUtils.isEmptyString(totalDays)) {
            Toast.makeText(this, "Enter Total Days", Toast.LENGTH_SHORT).show();
        } else if (new BigInteger(totalDays).signum() <= 0) {
            Toast.makeText(this, "Total Days can't be 0/less than 0", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Same first-failure-wins order as validateRequest, with the three recharge details checked
     * between the reason and the total days.
     */
    private boolean validateFailedExtension(String reason, String mAmount, String mTransactionTime, String mRechargeDate, String totalDays) {
        if (ApiUtils.isEmptyString(reason)) {
            Toast.makeText(this, "Select Reason", Toast.LENGTH_SHORT).show();
        } else if (ApiUtils.isEmptyString(mAmount)) {
            Toast.makeText(this, "Enter Amount", Toast.LENGTH_SHORT).show();
        } else if (ApiUtils.isEmptyString(mTransactionTime)) {
            Toast.makeText(this, "Enter Transaction Time", Toast.LENGTH_SHORT).show();
        } else if (ApiUtils.isEmptyString(mRechargeDate)) {
            Toast.makeText(this, "Enter Recharge Date", Toast.LENGTH_SHORT).show();
        } else if (ApiUtils.isEmptyString(totalDays)) {
            Toast.makeText(this, "Enter Total Days", Toast.LENGTH_SHORT).show();
        } else if (new BigInteger(totalDays).signum() <= 0) {
            Toast.makeText(this, "Total Days can't be 0/less than 0", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * The parameter names shadow fields of the same names, which is why the success callback
     * qualifies field writes with DateExtensionActivity.this.
     */
    private void sendRequest(String vendorId, String mAmount, String mTransactionTime, String mRechargeDate, String validUpTo, String selectedReason, String mTotalDays) {
        utilities.showDialog();
        // The two literal empty strings fill the requestDateExtension parameters that this screen
        // never supplies.
        Call<BasicModel> call = ApiUtils.getClient().requestDateExtension(
                vendorId,
                mAmount,
                mTransactionTime,
                mRechargeDate,
                validUpTo,
                selectedReason,
                "",
                "",
                mTotalDays
        );

        call.enqueue(new Callback<BasicModel>() {
            @Override
            public void onResponse(@NonNull Call<BasicModel> call, @NonNull Response<BasicModel> response) {
                // A non-2xx response or a null body shows no message. Only the progress dialog is
                // dismissed.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            // These qualified writes clear the activity's fields, not the
                            // shadowing parameters of sendRequest. That way the next submit cannot
                            // reuse stale values.
                            DateExtensionActivity.this.selectedReason = "";
                            DateExtensionActivity.this.mAmount = "";
                            DateExtensionActivity.this.totalDays = "";
                            DateExtensionActivity.this.mRechargeDate = "";
                            DateExtensionActivity.this.mTransactionTime = "";
                            otherReasonSelected = false;
                            // Returning the spinner to the placeholder lets its listener hide the
                            // optional sections and reset failedSelected when the selection
                            // changes. otherReasonSelected is also cleared directly above.
                            spinReason.setSelection(0);
                            etAmount.setText("");
                            etTransactionTime.setText("");
                            etRechargeDate.setText("");
                            etReason.setText("");
                            etTotalDays.setText("");
                            showPopup();
                        } else {
                            Toast.makeText(DateExtensionActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                utilities.dismissDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BasicModel> call, @NonNull Throwable t) {
                Toast.makeText(DateExtensionActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
                utilities.dismissDialog();
            }
        });
    }

    /**
     * Parses inputString with inputPattern and reformats it with outputPattern, both in the
     * default locale. Any parse failure returns an empty string instead of throwing.
     */
    public static String formatDateFromString(String inputPattern, String outputPattern, String inputString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        String outputString = "";
        try {
            Date date = inputFormat.parse(inputString);
            outputString = outputFormat.format(date);
        } catch (ParseException e) {
            // The parse error is logged with an empty tag, and the caller receives an empty
            // string.
            Log.e("", "ParseException - dateFormat");
        }
        return outputString;
    }

    /**
     * Shows a confirmation dialog built from message_popup. Because it is non-cancelable, back
     * presses and outside touches do not close it, and only btnClose dismisses it.
     */
    private void showPopup() {
        AlertDialog.Builder alert = new AlertDialog.Builder(DateExtensionActivity.this);
        View messageView = getLayoutInflater().inflate(R.layout.message_popup, null);

        // build alert dialog
        alert.setCancelable(false);
        alert.setView(messageView);
        final AlertDialog alertDialog = alert.create();
        // The window exists only after create(). A transparent background lets the inflated layout
        // draw its own shape, centred on screen.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setGravity(Gravity.CENTER);

        Button btnClose = messageView.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(v1 -> alertDialog.dismiss());
        alertDialog.show();
    }
}
