// The host's part of a local run: Robolectric stands in for the Android device. It starts the API
// stand-in, opens the manifest's launcher activity (SplashActivity) with the location permission
// granted as a user tapping Allow would, follows each screen the app opens while its network calls
// are answered, then prints the screen it ends on with its texts and saves a screenshot.
// Run: mvn test -Dtest=StartApp   (screenshot: target/screenshot.png)
package stubserver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.app.hireanhourprovider.activity.SplashActivity;
import com.app.hireanhourprovider.rest.ApiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    @Test
    public void run() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty(ApiUtils.BASE_URL_PROPERTY, server.url());
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        try {
            Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next;
            while ((next = awaitNextScreen(current)) != null) {
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                current = Robolectric.buildActivity(screen, next).setup().get();
            }
            System.out.println("Screen: " + current.getClass().getSimpleName());
            printTexts(current.getWindow().getDecorView());
            View root = current.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 360, 640);
            Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screenshot.png");
        } finally {
            server.stop();
        }
    }

    /** Lets the looper run for up to 5 s while the app waits on the network; null when it stays. */
    private static Intent awaitNextScreen(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().length() > 0 ? textView.getText().toString()
                    : textView.getHint() != null ? "(" + textView.getHint() + ")" : "";
            if (!text.isEmpty()) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
