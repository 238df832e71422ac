/*
 * Drives the app's screens end to end against the API answered through the test base. Each test
 * starts an activity, clicks its views and waits on the looper or for a toast. It then checks what
 * PreferenceHelper saved on the device and what the provider's record on the server side holds.
 * The tests cover routing out of SplashActivity, sign-in with good and bad passwords, the online
 * switch with an expired and a renewed subscription, the enable flag set again on a later start,
 * the splash with no network, and logout through the profile screen's dialog.
 */
package com.app.hireanhourprovider;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.app.hireanhourprovider.activity.LoginActivity;
import com.app.hireanhourprovider.activity.MainActivity;
import com.app.hireanhourprovider.activity.ProfileActivity;
import com.app.hireanhourprovider.activity.SplashActivity;
import com.app.hireanhourprovider.rest.ApiUtils;
import com.app.hireanhourprovider.utils.MyApplication;
import com.app.hireanhourprovider.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up routing, sign in, the home screen, logout. */
public class StartupTest extends AppTestBase {

    @Test
    public void freshStartEndsOnSignIn() {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof MyApplication);
        // With no saved login, following the screens the splash starts must end on LoginActivity.
        // The preference checks after it show that the splash stored the payment key and helpline
        // settings before it left.
        follow(start(SplashActivity.class), LoginActivity.class);
        assertEquals("rzp_test_standin", PreferenceHelper.getRazorpayKey());
        assertEquals("18000000000", PreferenceHelper.getHelpline());
    }

    @Test
    public void signInEndsOnHomeWithEarningsAndSavesTheLogin() {
        // A last-known GPS fix is set before sign-in so the app has a position to send. The checks
        // below expect it saved on the device as the strings "18.52" and "73.85" and stored on the
        // provider's server record.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        LocationManager locationManager = (LocationManager) ApplicationProvider.<Context>getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MainActivity main = signIn(EMAIL, PASSWORD);
        RecyclerView earnings = main.findViewById(R.id.recyclerView);
        // The earnings list may get its adapter only after the network answer arrives, so the test
        // waits before counting rows.
        await(() -> earnings.getAdapter() != null);
        assertEquals(2, earnings.getAdapter().getItemCount());
        assertTrue(PreferenceHelper.getUserLogin());
        assertEquals(USER_ID, PreferenceHelper.getLoginData().getUser_id());
        assertEquals("Asha Devi", PreferenceHelper.getProfileData().getName());
        assertEquals("18.52", PreferenceHelper.getLatitude());
        assertEquals("73.85", PreferenceHelper.getLongitude());
        assertEquals("18.52", provider(USER_ID).get("latitude").getAsString());
    }

    @Test
    public void wrongPasswordStaysOnSignInWithTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etEmail)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.etPassword)).setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        await(() -> lastToast() != null);
        assertEquals("Invalid email or password", lastToast());
        // No next started activity means the failed login stayed on the sign-in screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(PreferenceHelper.getUserLogin());
    }

    @Test
    public void goingOnlineIsRefusedWhileTheSubscriptionIsExpired() {
        MainActivity main = signIn(EMAIL, PASSWORD);
        assertFalse(PreferenceHelper.isEnable());
        SwitchCompat online = main.findViewById(R.id.switchOnline);
        online.performClick();
        settle();
        // This is the app's own text, not the server's "Subscription expired" that the next test
        // waits for, so the switch is refused while the enable flag is false.
        assertEquals("Your subscription has expired. Renew it to go online.", lastToast());
        assertFalse(online.isChecked());
        assertFalse(PreferenceHelper.getIsOnline());
        assertEquals("0", provider(USER_ID).get("is_online").getAsString());
    }

    @Test
    public void theOnlineStateIsSavedOnlyWhenTheServerAgrees() throws IOException {
        MainActivity main = signIn(EMAIL, PASSWORD);
        SwitchCompat online = main.findViewById(R.id.switchOnline);
        // A stale enable flag: the server still refuses, so nothing is saved.
        PreferenceHelper.setEnable(true);
        online.performClick();
        await(() -> "Subscription expired".equals(lastToast()));
        assertFalse(online.isChecked());
        assertFalse(PreferenceHelper.getIsOnline());

        // Records a 30-day package payment straight through the API client, which moves the
        // server's expiry past today so the second click is accepted.
        ApiUtils.getClient().makePayment(USER_ID, "1", "999", "30", "razorpay", "pay_startup").execute();
        online.performClick();
        // Waits on the saved online flag rather than a toast, because the flag is written only
        // once the server agrees.
        await(PreferenceHelper::getIsOnline);
        assertTrue(online.isChecked());
        assertEquals("1", provider(USER_ID).get("is_online").getAsString());
    }

    @Test
    public void aSignedInStartSetsTheEnableFlagFromTheExpiryDate() throws IOException {
        signIn(EMAIL, PASSWORD);
        assertFalse(PreferenceHelper.isEnable());
        // The test data leaves this provider three days expired, and sign-in saved that date.
        assertEquals(LocalDate.now().minusDays(3).toString(), PreferenceHelper.getExpiryDate());

        ApiUtils.getClient().makePayment(USER_ID, "1", "999", "30", "razorpay", "pay_restart").execute();
        // A fresh splash start with a saved login goes straight to MainActivity and sets the flag
        // again. The expiry counts from today because the old one had passed: for example, expired
        // three days ago plus 30 gives today plus 30.
        follow(start(SplashActivity.class), MainActivity.class);
        assertTrue(PreferenceHelper.isEnable());
        assertEquals(LocalDate.now().plusDays(30).toString(), PreferenceHelper.getExpiryDate());
    }

    @Test
    public void withNoNetworkTheSplashSaysSoAndStays() {
        ConnectivityManager connectivity = (ConnectivityManager) ApplicationProvider.<Context>getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app is made to see no connection, so the splash should
        // show its toast and start nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = start(SplashActivity.class);
        settle();
        assertEquals("No Internet Connection", lastToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void logoutEndsOnSignInWithStorageCleared() {
        MainActivity main = signIn(EMAIL, PASSWORD);
        main.findViewById(R.id.tvProfile).performClick();
        ProfileActivity profile = follow(main, ProfileActivity.class);
        profile.findViewById(R.id.tvLogout).performClick();
        // Clicking tvLogout only opens a confirmation dialog, and the dialog's btnLogout performs
        // the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLogout).performClick();
        follow(profile, LoginActivity.class);
        assertFalse(PreferenceHelper.getUserLogin());
        assertNull(PreferenceHelper.getLoginData());
        // An empty gcm_token on the server record shows that the logout request reached the
        // server, not just that local storage was cleared.
        assertEquals("", provider(USER_ID).get("gcm_token").getAsString());
    }
}
