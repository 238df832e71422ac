/*
 * Drives the booking screens through the real activities against ApiServer, checking both what the
 * rows show and what the server's records hold afterwards. Most tests sign in, open the new
 * requests list with openNewRequests, find a booking's row by its shown id and click its buttons.
 * clickAndAwaitReload then waits for the list to get a new adapter, which marks the refetch. The
 * shared list field is set only by openNewRequests, so positionOf, rowOf and rebind need it to run
 * first. The last test calls the messaging service directly and reads the notification it posts.
 */
package com.app.hireanhourprovider;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hireanhourprovider.activity.CompleteRequestActivity;
import com.app.hireanhourprovider.activity.MainActivity;
import com.app.hireanhourprovider.activity.NewRequestActivity;
import com.app.hireanhourprovider.activity.RunningRequestActivity;
import com.app.hireanhourprovider.utils.PreferenceHelper;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalTime;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking requests, running and completed bookings, rating, the push. */
public class BookingsTest extends AppTestBase {
    /**
     * Null until openNewRequests sets it. Every row helper below reads it.
     */
    private RecyclerView list;

    private NewRequestActivity openNewRequests() {
        MainActivity main = signIn(EMAIL, PASSWORD);
        main.findViewById(R.id.tvNewRequest).performClick();
        NewRequestActivity screen = follow(main, NewRequestActivity.class);
        list = screen.findViewById(R.id.recyclerView);
        // Waits for both the bookings adapter and the static reasons field to be set, so later
        // steps never find either one missing.
        await(() -> list.getAdapter() != null && NewRequestActivity.reasons != null);
        return screen;
    }

    /**
     * Binds each row in turn and compares its shown id, which is the booking id with HAH in front:
     * for 1001 it looks for HAH1001. Returns -1 when no row matches.
     */
    private int positionOf(String bookingId) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.tvBookingId).equals("HAH" + bookingId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null when the booking is not listed, which denyRemovesTheBooking relies on.
     */
    private View rowOf(String bookingId) {
        int position = positionOf(bookingId);
        return position < 0 ? null : row(list, position);
    }

    /** Binds the booking's row into a holder that showed another row, as a scrolling list would. */
    @SuppressWarnings("unchecked")
    private View rebind(RecyclerView.ViewHolder holder, String bookingId) {
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, positionOf(bookingId));
        return holder.itemView;
    }

    /**
     * A reload counts as done only when the list holds a different adapter object. The screen must
     * therefore set a new adapter after each action, or await fails on its timeout.
     */
    private void clickAndAwaitReload(View row, int button) {
        RecyclerView.Adapter<?> before = list.getAdapter();
        row.findViewById(button).performClick();
        await(() -> list.getAdapter() != before);
    }

    @Test
    public void theListShowsTheUsersPendingAndAcceptedBookings() {
        openNewRequests();
        // Expects three rows, 1001, 1002 and 1007, from the data the server starts with.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(rowOf("1001") != null && rowOf("1002") != null && rowOf("1007") != null);
    }

    @Test
    public void acceptMovesTheBookingToAcceptedAndTheReloadedRowShowsItsOtp() {
        openNewRequests();
        clickAndAwaitReload(rowOf("1001"), R.id.btnAccept);
        assertEquals("ACCEPTED", booking("1001").get("status").getAsString());
        // The row is rebuilt after the reload, so it must show the OTP the server holds for 1001,
        // with the OTP block shown and Accept hidden.
        View row = rowOf("1001");
        assertEquals(booking("1001").get("OTP").getAsString(), text(row, R.id.tvStartOtp));
        assertEquals(View.VISIBLE, row.findViewById(R.id.llOtp).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btnAccept).getVisibility());
    }

    @Test
    public void denyRemovesTheBooking() {
        openNewRequests();
        clickAndAwaitReload(rowOf("1007"), R.id.btnDeny);
        assertEquals("DENY", booking("1007").get("status").getAsString());
        // Besides the status change, the denied booking must drop out of the reloaded list.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(null, rowOf("1007"));
    }

    @Test
    public void cancelSendsOnlyWithAPickedReason() {
        openNewRequests();
        rowOf("1002").findViewById(R.id.btnCancel).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Submitting with no reason picked only shows a toast. settle gives any call time to run,
        // and the status check then shows that none changed the booking.
        sheet.findViewById(R.id.btnSubmit).performClick();
        settle();
        assertEquals("Please select a reason", lastToast());
        assertEquals("ACCEPTED", booking("1002").get("status").getAsString());

        RecyclerView reasons = sheet.findViewById(R.id.recyclerView);
        // Tapping the second reason marks it. The first stays unmarked as INVISIBLE, not GONE.
        row(reasons, 1).performClick();
        assertEquals(View.VISIBLE, row(reasons, 1).findViewById(R.id.imgCheck).getVisibility());
        assertEquals(View.INVISIBLE, row(reasons, 0).findViewById(R.id.imgCheck).getVisibility());
        sheet.findViewById(R.id.btnSubmit).performClick();
        await(() -> "CANCELLED".equals(booking("1002").get("status").getAsString()));
        // The saved reason is the second row's text, and the sheet closes once the cancel
        // succeeds.
        assertEquals("Emergency", booking("1002").get("cancel_reason").getAsString());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void rowsFollowTheBookingTypeCategoryAndDistanceRules() {
        // Blanking 1007's latitude before the list loads gives a booking with no position, whose
        // distance row is expected to be hidden.
        booking("1007").addProperty("latitude", "");
        openNewRequests();
        // The provider's position is set after loading but before row() binds each row, so every
        // distance is worked out from it at bind time.
        PreferenceHelper.setLatitude("18.52");
        PreferenceHelper.setLongitude("73.85");

        View instantHourly = rowOf("1001");
        assertEquals("Instant", text(instantHourly, R.id.tvBookingType));
        assertEquals(View.GONE, instantHourly.findViewById(R.id.llBookingTime).getVisibility());
        assertEquals("House Cleaning", text(instantHourly, R.id.tvService));
        assertEquals("Dusting, Mopping", text(instantHourly, R.id.tvPrimaryTask));
        assertEquals(View.VISIBLE, instantHourly.findViewById(R.id.llDistance).getVisibility());
        // Only the number's shape is checked, with either a dot or a comma as the decimal mark,
        // because the exact figure and separator vary.
        assertTrue(text(instantHourly, R.id.tvDistance).matches("\\d+[.,]\\d\\d Km"));

        View advanceCleaning = rowOf("1002");
        assertEquals("Advance", text(advanceCleaning, R.id.tvBookingType));
        assertEquals(View.GONE, advanceCleaning.findViewById(R.id.llBookingTime).getVisibility());
        // For this booking the label reads "Service :" and the primary task field holds Deep
        // Cleaning.
        assertEquals("Service :", text(advanceCleaning, R.id.textView7));
        assertEquals("Deep Cleaning", text(advanceCleaning, R.id.tvPrimaryTask));
        assertEquals(View.GONE, advanceCleaning.findViewById(R.id.llDistance).getVisibility());

        View timed = rowOf("1007");
        assertEquals(View.VISIBLE, timed.findViewById(R.id.llBookingTime).getVisibility());
        assertEquals("11:30 AM", text(timed, R.id.tvBookingTime));
        assertEquals(View.GONE, timed.findViewById(R.id.llDistance).getVisibility());

        // One holder is reused across bookings. Binding 1002 and then 1001 checks that the label
        // changed for 1002 is put back. Binding 1002 again checks that tvService is cleared and
        // does not keep 1001's text. A fresh holder for each row would hide such leftovers.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        rebind(holder, "1002");
        assertEquals("Primary Task : ", text(rebind(holder, "1001"), R.id.textView7));
        assertEquals("", text(rebind(holder, "1002"), R.id.tvService));
    }

    @Test
    public void cancelFollowsTheClockWhateverTheDeviceLocale() {
        Locale before = Locale.getDefault();
        // The Korean locale checks that the cancel rule does not rest on locale-formatted time
        // text. The previous default is restored in finally so that other tests keep theirs.
        Locale.setDefault(Locale.KOREA);
        try {
            openNewRequests();
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            int hour = LocalTime.now().getHour();
            // Cancel is expected only from 14:00 through 18:59; at 13:59 or 19:00 it is hidden.
            // The holder is first set to the opposite state, so the bind must set the visibility
            // in either case.
            int expected = hour >= 14 && hour < 19 ? View.VISIBLE : View.GONE;
            holder.itemView.findViewById(R.id.btnCancel).setVisibility(expected == View.VISIBLE ? View.GONE : View.VISIBLE);
            assertEquals(expected, rebind(holder, "1002").findViewById(R.id.btnCancel).getVisibility());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void runningAndCompletedListsShowTheRightBookings() {
        MainActivity main = signIn(EMAIL, PASSWORD);
        main.findViewById(R.id.tvRunning).performClick();
        // Only 1003 is running, and its time shows in 12-hour form.
        RecyclerView running = follow(main, RunningRequestActivity.class).findViewById(R.id.recyclerView);
        await(() -> running.getAdapter() != null);
        assertEquals(1, running.getAdapter().getItemCount());
        assertEquals("1003", text(row(running, 0), R.id.tv_bookingid));
        assertEquals("10:00 AM", text(row(running, 0), R.id.tvBookingTime));

        main.findViewById(R.id.tvCompleted).performClick();
        RecyclerView completed = follow(main, CompleteRequestActivity.class).findViewById(R.id.recyclerView);
        await(() -> completed.getAdapter() != null);
        // Three finished bookings: the first shows Completed and the third shows Cancelled.
        assertEquals(3, completed.getAdapter().getItemCount());
        assertEquals("Completed", text(row(completed, 0), R.id.tv_status));
        assertEquals("Cancelled", text(row(completed, 2), R.id.tv_status));
    }

    @Test
    public void ratingMarksTheBookingRated() {
        MainActivity main = signIn(EMAIL, PASSWORD);
        main.findViewById(R.id.tvCompleted).performClick();
        RecyclerView completed = follow(main, CompleteRequestActivity.class).findViewById(R.id.recyclerView);
        await(() -> completed.getAdapter() != null);
        View unrated = row(completed, 0);
        assertEquals("1004", text(unrated, R.id.tv_bookingid));
        unrated.findViewById(R.id.btnRate).performClick();
        RatingBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.rating);
        // The rating is set twice, so the check proves that the last value, 1, is sent rather than
        // the first.
        bar.setRating(4);
        bar.setRating(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.submitbtn).performClick();
        await(() -> "Y".equals(booking("1004").get("is_user_rated").getAsString()));
        assertEquals("1.0", booking("1004").get("user_rating").getAsString());
        // settle lets the reply arrive. The view kept from before the tap is then checked, so the
        // app must hide Rate on the very row that was tapped.
        settle();
        assertEquals(View.GONE, unrated.findViewById(R.id.btnRate).getVisibility());
        assertEquals("Review Submitted", lastToast());
    }

    @Test
    public void aNewRequestPushOpensNewRequestsAndAnyOtherOpensHome() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = service.getSystemService(NotificationManager.class);

        // A new-request message must give a notification that opens NewRequestActivity. The
        // channel's sound is checked to point at the raw resource with the given id.
        service.onMessageReceived(new RemoteMessage.Builder("provider").addData("message", "New request near you").build());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(NewRequestActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("New Booking Request Received", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Instant Booking", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("raw", service.getResources().getResourceTypeName(2131820546));
        assertEquals("android.resource://com.app.hireanhourprovider/2131820546",
                manager.getNotificationChannel(service.getString(R.string.default_notification_channel_id)).getSound().toString());

        // Any other message replaces the first notification, since only one is listed afterwards.
        // It opens MainActivity and carries a different title.
        service.onMessageReceived(new RemoteMessage.Builder("provider").addData("message", "Booking time changed").build());
        notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("Reserve Booking", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
