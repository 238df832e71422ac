package com.app.hireanhourprovider;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.app.hireanhourprovider.activity.LoginActivity;
import com.app.hireanhourprovider.activity.MainActivity;
import com.app.hireanhourprovider.activity.SplashActivity;
import com.app.hireanhourprovider.rest.ApiUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh API stand-in, with the location permission granted, and joins
 * the app's screens the way Android would: each started intent is opened in turn.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** A provider of the stand-in's data whose subscription ran out a few days ago. */
    protected static final String EMAIL = "asha@standin.test";
    protected static final String PASSWORD = "asha123";
    protected static final String USER_ID = "101";

    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0);
        System.setProperty(ApiUtils.BASE_URL_PROPERTY, server.url());
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper while the network answers, until the condition holds (at most 5 s). */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** Lets pending calls finish when no visible change tells that they have. */
    protected static void settle() {
        int[] rounds = {0};
        await(() -> ++rounds[0] > 10);
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Waits for the screen that activity opens and checks that it is the expected one. */
    protected static Intent nextScreen(Activity activity, Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Opens the screen that activity starts, as Android would. */
    protected static <T extends Activity> T follow(Activity activity, Class<T> expected) {
        return Robolectric.buildActivity(expected, nextScreen(activity, expected)).setup().get();
    }

    /** Signs in through the sign-in screen and the splash, as a user would. */
    protected static MainActivity signIn(String email, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        SplashActivity splash = follow(login, SplashActivity.class);
        return follow(splash, MainActivity.class);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The stand-in's live record of one provider. */
    protected JsonObject provider(String userId) {
        return record("providers", "user_id", userId);
    }

    /** Builds and binds the row at position, as the list would when it scrolls there. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The stand-in's live record of one booking. */
    protected JsonObject booking(String id) {
        return record("bookings", "id", id);
    }

    private JsonObject record(String table, String key, String value) {
        for (com.google.gson.JsonElement e : server.data().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + table + " " + value);
    }
}
