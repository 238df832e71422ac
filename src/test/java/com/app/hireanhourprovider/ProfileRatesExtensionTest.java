/*
 * Covers the profile, the service rates list and the date extension form, each reached from
 * MainActivity after signing in as the default provider. The profile test reads the filled fields,
 * and the rates test checks how repeated and NA entries are merged. The extension tests fill the
 * form through pick and submit, then either look for the request in the server's provider record
 * or check that a validation toast stopped it. The last test drives the time and date pickers and
 * reads the text they leave behind.
 */
package com.app.hireanhourprovider;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hireanhourprovider.activity.DateExtensionActivity;
import com.app.hireanhourprovider.activity.MainActivity;
import com.app.hireanhourprovider.activity.ProfileActivity;
import com.app.hireanhourprovider.activity.ServiceRateActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The profile, the service rates and the date extension request. */
public class ProfileRatesExtensionTest extends AppTestBase {

    private ProfileActivity openProfile() {
        MainActivity main = signIn(EMAIL, PASSWORD);
        main.findViewById(R.id.tvProfile).performClick();
        return follow(main, ProfileActivity.class);
    }

    private DateExtensionActivity openDateExtension() {
        MainActivity main = signIn(EMAIL, PASSWORD);
        main.findViewById(R.id.tvDateExtension).performClick();
        return follow(main, DateExtensionActivity.class);
    }

    /** Picks a reason as a tap on the spinner's list would. */
    private static void pick(DateExtensionActivity screen, int position) {
        Spinner spinner = screen.findViewById(R.id.spinReason);
        spinner.setSelection(position);
        // The listener is also called directly, so the screen reacts to the choice at once, as it
        // would after a tap.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    /**
     * Returns the latest toast, so a validation message can be read straight away. A valid
     * submit's result arrives later over the network.
     */
    private static String submit(DateExtensionActivity screen, String totalDays) {
        ((EditText) screen.findViewById(R.id.etTotalDays)).setText(totalDays);
        screen.findViewById(R.id.btnSubmit).performClick();
        return lastToast();
    }

    @Test
    public void theProfileShowsTheSignedInProvider() {
        ProfileActivity profile = openProfile();
        assertEquals("Asha Devi", text(profile, R.id.et_name));
        assertEquals("EMP101", text(profile, R.id.etId));
        assertEquals("Central Hub", text(profile, R.id.etHub));
        assertEquals("Pune", text(profile, R.id.etCity));
        assertEquals("9000000101", text(profile, R.id.et_phone));
        assertEquals("1990-04-12", text(profile, R.id.et_dob));
        assertEquals("asha@standin.test", text(profile, R.id.et_email));
        assertEquals(4.5f, ((RatingBar) profile.findViewById(R.id.ratingBar)).getRating(), 0.01f);
        // Tasks are grouped by category as the category name, " :  ", then its tasks, with a blank
        // line between categories.
        assertEquals("House Cleaning :  Dusting, Mopping\n\nDeep Cleaning :  Bathroom Cleaning", text(profile, R.id.et_task));
    }

    @Test
    public void theRatesListEachServiceOnceWithTheLaterChargeAndWithoutNA() {
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.tvSeeRates).performClick();
        ServiceRateActivity rates = follow(profile, ServiceRateActivity.class);
        RecyclerView list = rates.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null);
        // A reply with repeated and NA entries must give two rows: each service once, the later
        // charge kept and NA dropped. Dusting's charge shows as ₹ 175.
        assertEquals(View.VISIBLE, rates.findViewById(R.id.llMain).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Dusting", text(row(list, 0), R.id.tvService));
        assertEquals("₹ 175", text(row(list, 0), R.id.tvCharge));
        assertEquals("Mopping", text(row(list, 1), R.id.tvService));
    }

    @Test
    public void aRequestIsStoredByTheServerAndThePopupShows() {
        DateExtensionActivity screen = openDateExtension();
        // Position 1 is the reason that the server stores as Sick.
        pick(screen, 1);
        submit(screen, "5");
        await(() -> provider(USER_ID).has("extension_requests"));
        JsonObject request = provider(USER_ID).getAsJsonArray("extension_requests").get(0).getAsJsonObject();
        assertEquals("Sick", request.get("request_reason").getAsString());
        assertEquals("5", request.get("total_days").getAsString());
        // valid_upto is the current expiry, three days ago, written as day, short month and year
        // in the default locale. It is built the same way here, so the check holds in any locale.
        Date expiry = Date.from(LocalDate.now().minusDays(3).atStartOfDay(ZoneId.systemDefault()).toInstant());
        assertEquals(new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(expiry),
                request.get("valid_upto").getAsString());
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnClose) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After success a popup with a close button shows and the days field is cleared.
        assertEquals("", text(screen, R.id.etTotalDays));
    }

    @Test
    public void aDayCountPastTheIntRangeIsSentWithoutACrash() {
        DateExtensionActivity screen = openDateExtension();
        pick(screen, 1);
        // Eleven digits exceed Integer.MAX_VALUE (2147483647), so the value must be sent as typed,
        // without being parsed to an int.
        submit(screen, "99999999999");
        await(() -> provider(USER_ID).has("extension_requests"));
        assertEquals("99999999999", provider(USER_ID).getAsJsonArray("extension_requests").get(0).getAsJsonObject().get("total_days").getAsString());
    }

    @Test
    public void eachMissingFieldIsNamedAndNothingIsSent() {
        DateExtensionActivity screen = openDateExtension();
        // The checks run in order: reason, then empty days, then days that are not above zero.
        // Reason 4 also shows the recharge details and needs an amount, and reason 5 needs a typed
        // reason.
        assertEquals("Select Reason", submit(screen, "5"));
        pick(screen, 1);
        assertEquals("Enter Total Days", submit(screen, ""));
        assertEquals("Total Days can't be 0/less than 0", submit(screen, "0"));
        pick(screen, 4);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llRechargeDetails).getVisibility());
        assertEquals("Enter Amount", submit(screen, "5"));
        pick(screen, 5);
        assertEquals("Enter Reason", submit(screen, "5"));
        // settle lets any stray call arrive before the check that no request reached the server.
        settle();
        assertFalse(provider(USER_ID).has("extension_requests"));
    }

    @Test
    public void theTransactionTimeIsTwelveHourAndTheRechargeDateDayFirst() {
        DateExtensionActivity screen = start(DateExtensionActivity.class);
        // Each entry is hour, minute and expected text: 14:05 becomes 02:05PM, noon stays 12:30PM,
        // and 9:07 is padded to 09:07AM, with no space before the marker.
        String[][] times = {{"14", "5", "02:05PM"}, {"12", "30", "12:30PM"}, {"9", "7", "09:07AM"}};
        for (String[] time : times) {
            screen.findViewById(R.id.etTransactionTime).performClick();
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(Integer.parseInt(time[0]), Integer.parseInt(time[1]));
            // Clicking the positive button runs the picker's set callback, as the user's OK would.
            picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
            assertEquals(time[2], text(screen, R.id.etTransactionTime));
        }
        screen.findViewById(R.id.etRechargeDate).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so index 2 shows as 03, after the two-digit day.
        datePicker.updateDate(2026, 2, 7);
        datePicker.onClick(datePicker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("07-03-2026", text(screen, R.id.etRechargeDate));
    }
}
