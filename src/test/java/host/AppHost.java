package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host here (not a test): runs the app in Robolectric from the launcher activity that the
 * manifest declares, or from the activity named by -Dscreen=<class>, lets it run as a user would see it
 * (main looper and clock advancing, the backend stand-in answering), follows every screen it opens and
 * saves a PNG of each under target/screens. -Dseconds=N sets how long it runs (default 8).
 * Started by the README's start command (mvn -Pstart test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("screen", "");
        Intent intent = screen.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, screen);
        File out = new File("target/screens");
        out.mkdirs();
        long seconds = Long.getLong("seconds", 8);
        Activity current = start(intent);
        int shot = 0;
        save(current, new File(out, String.format("%02d-%s.png", ++shot, current.getClass().getSimpleName())));
        for (long tick = 0; tick < seconds * 10; tick++) {
            // real time passes for the network, the main looper's clock for the app
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                System.out.println("not a screen of the app, left to the system: " + next);
            } else if (next != null) {
                save(current, new File(out, String.format("%02d-%s.png", ++shot, current.getClass().getSimpleName())));
                current = start(next);
            }
        }
        save(current, new File(out, String.format("%02d-%s.png", ++shot, current.getClass().getSimpleName())));
        System.out.println("screens saved under " + out.getAbsolutePath());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        int width = 720, height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("saved " + file);
    }
}
