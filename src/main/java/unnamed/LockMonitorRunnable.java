package unnamed;

import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import applock.suport.act.AppLockActivity;
import applock.suport.act.MyAppLockService;

import independenceday.lockscreen.photo.Applock2;
import independenceday.lockscreen.photo.Applock3;
import independenceday.lockscreen.photo.Applock4;
import independenceday.lockscreen.photo.Applock5;
import independenceday.lockscreen.photo.Applock6;
import independenceday.lockscreen.photo.Applock7;
import independenceday.lockscreen.photo.LockPatternDot;
import independenceday.lockscreen.photo.LockPatternVerify;

import java.util.List;

/**
 * The app-lock monitor's loop: while the service runs, it looks at the app in the foreground and
 * puts the lock screen of the chosen theme over a locked one.
 */
public class LockMonitorRunnable implements Runnable {

    /** Pause between two looks at the foreground, in ms. */
    public static final long INTERVAL = 500;

    public final MyAppLockService service;

    public LockMonitorRunnable(MyAppLockService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // running is checked again after the sleep, so a stop during the pause skips the last
        // look.
        while (service.running) {
            try {
                Thread.sleep(INTERVAL);
            } catch (InterruptedException e) {
                // An interrupt ends the loop at once.
                return;
            }
            if (service.running) {
                checkForegroundApp();
            }
        }
    }

    /** One look: when a new app came to the front and it is locked, its lock screen starts. */
    public void checkForegroundApp() {
        String top = foregroundPackage();
        if (top == null) {
            return;
        }
        service.currentPackage = top;
        // Only a change of foreground acts. A locked app that stays in front starts its lock
        // screen once, not every 500 ms.
        if (top.equals(service.lastPackage)) {
            return;
        }
        service.lastPackage = top;
        String ownPackage = service.getPackageName();
        // Switching to this app (its own lock screen) or back to the app let through does not
        // reset. Any other switch rereads the locked list from the database.
        if (!top.equals(ownPackage) && !top.equals(MyAppLockService.unlockedPackage)) {
            // The user left the app let through last, so every locked app is locked again.
            MyAppLockService.unlockedPackage = null;
            AppLockDbHelper db = new AppLockDbHelper(service);
            MyAppLockService.lockedPackages = db.getLockedApps();
            db.close();
        }
        // With no list loaded, nothing is locked.
        if (MyAppLockService.lockedPackages == null) {
            return;
        }
        service.packageIterator = MyAppLockService.lockedPackages.iterator();
        while (service.packageIterator.hasNext()) {
            if (top.equals(service.packageIterator.next())) {
                // Marked before the lock screen starts, so coming back to this app does not reload
                // the locked list.
                MyAppLockService.unlockedPackage = top;
                service.serviceIntent = new Intent(service, lockScreenFor(service, MyAppLockService.lockTheme));
                // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK.
                service.serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(service.serviceIntent);
                return;
            }
        }
    }

    /** The lock screen of a theme; 8 and 9 are the pattern screens once a pattern is saved. */
    public static Class<?> lockScreenFor(Context context, int theme) {
        switch (theme) {
            case 2:
                return Applock2.class;
            case 3:
                return Applock3.class;
            case 4:
                return Applock4.class;
            case 5:
                return Applock5.class;
            case 6:
                return Applock6.class;
            case 7:
                return Applock7.class;
            case 8:
                // Themes 8 and 9 fall back to the PIN screen while no pattern is saved.
                return BitmapUtils.getSavedPattern(context) != null ? LockPatternVerify.class : AppLockActivity.class;
            case 9:
                return BitmapUtils.getSavedPattern(context) != null ? LockPatternDot.class : AppLockActivity.class;
            default:
                return AppLockActivity.class;
        }
    }

    /** Package of the app in front: the last one moved to the foreground, or the front task's. */
    @SuppressWarnings("deprecation")
    public String foregroundPackage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            UsageStatsManager usage = (UsageStatsManager) service.getSystemService(Context.USAGE_STATS_SERVICE);
            long now = System.currentTimeMillis();
            // Looks back one minute. The last MOVE_TO_FOREGROUND in that window wins; with none
            // (or no usage access), null is returned and the look is skipped.
            UsageEvents events = usage.queryEvents(now - 60 * 1000, now);
            UsageEvents.Event event = new UsageEvents.Event();
            String top = null;
            while (events != null && events.hasNextEvent()) {
                events.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    top = event.getPackageName();
                }
            }
            return top;
        }
        // Below API 22 the front task's top activity is used. getRunningTasks(1) returns at most
        // that one task.
        List<ActivityManager.RunningTaskInfo> tasks = service.activityManager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return null;
        }
        return tasks.get(0).topActivity.getPackageName();
    }
}
