/*
 * Drives the app as a user would, one screen at a time. Each screen is built from the intent the
 * previous one started, the main looper is run until idle, and the window is drawn to a numbered
 * PNG. The list server's address reaches the app through the AppConfig.SERVER_URL_PROPERTY system
 * property, and the server is stopped however the walk ends. Screens whose more-apps grid fills
 * from the server are polled until the grid has an adapter.
 */
package independenceday.lockscreen.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import moreapps.MoreAppsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppConfig;

/**
 * Run by StartCommand, not by the test suite: starts the stand-in list server, then the app from
 * the manifest's launcher, and follows it screen by screen (the splash's timer, the more-apps
 * screen's start button, the start screen's Start and back, the main screen's settings, the back
 * screen's back), printing each screen's name and saving a PNG of it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppWalk {
    private final File outDir = new File("target/screens");
    /**
     * Counts saved screenshots; its value prefixes each file name so the files sort in walk order,
     * as 01-, 02-.
     */
    private int shot;

    @Test
    public void walk() throws Exception {
        MoreAppsServer server = new MoreAppsServer(new File("stubs/moreapps/apps.json"), 0).start();
        // Set before the first screen is built, so the address is in place for any fetch during
        // the walk.
        System.setProperty(AppConfig.SERVER_URL_PROPERTY, server.baseUrl());
        outDir.mkdirs();
        try {
            System.out.println("list server: " + server.baseUrl());
            System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity splash = show(launch);
            // Moves the looper's clock on five seconds, running the splash's delayed step that
            // starts the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("splash timer fired after 5 s");

            Activity more = show(next(splash));
            waitForList((RecyclerView) more.findViewById(R.id.grid_More_Apps));
            snap(more);
            more.findViewById(R.id.iv_start).performClick();

            // The start button first starts intents with no component, which cannot be built as
            // activities here.
            Activity start = show(skipSettingsScreens(more));
            waitForList((RecyclerView) start.findViewById(R.id.grid_More_Apps));
            snap(start);
            start.findViewById(R.id.Start_btn).performClick();

            Activity main = show(next(start));
            main.findViewById(R.id.setting1).performClick();
            show(next(main));

            // Back on the start screen is expected to start the back screen, which is taken from
            // the start screen's queue.
            start.onBackPressed();
            Activity back = show(next(start));
            waitForList((RecyclerView) back.findViewById(R.id.grid_More_Apps));
            snap(back);
            back.onBackPressed();
            show(next(back));
        } finally {
            server.stop();
        }
    }

    /**
     * Pops the oldest intent the activity started that has not yet been taken; null when there is
     * none.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The start screen first opens the system's permission screens; the walk goes past them. */
    private static Intent skipSettingsScreens(Activity activity) {
        Intent intent = next(activity);
        // A null component marks an implicit intent, such as a system settings action; the loop
        // stops at the first explicit intent or at null.
        while (intent != null && intent.getComponent() == null) {
            intent = next(activity);
        }
        return intent;
    }

    /**
     * The intent must name a component. visible() attaches the window so the decor view can be
     * sized and drawn.
     */
    private Activity show(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + name);
        snap(activity);
        return activity;
    }

    /**
     * The grid's adapter is set by work posted back to the main looper, so each round runs that
     * queue, then sleeps 20 ms while the fetch goes on. After 10 s it gives up and prints "none".
     */
    private void waitForList(RecyclerView list) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  more-apps list: " + (list.getAdapter() == null ? "none" : list.getAdapter().getItemCount() + " apps"));
    }

    private void snap(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A decor not yet laid out has size 0. The 720 by 1280 fallback is the configured 360 by
        // 640 dp at xhdpi's factor of 2.
        int w = decor.getWidth() > 0 ? decor.getWidth() : 720;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1280;
        // Measure and layout at exactly w by h before drawing, so every view has its size on the
        // bitmap.
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // shot is incremented first, so the first file is 01-<class name>.png.
        File file = new File(outDir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getPath());
    }
}
