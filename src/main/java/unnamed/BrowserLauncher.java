/*
 * Builds VIEW intents for a URI and asks the held context's package manager which installed
 * activities can handle them. createBrowserIntent makes the intent. findDefaultBrowserResolver
 * returns the system default handler only when that handler is also among all matching activities,
 * and it copies those matches into a caller-supplied list. getDefaultBrowserResolver runs the same
 * lookup with a throwaway list, and withResolvedComponent copies an intent pinned to one chosen
 * handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class BrowserLauncher {
    public final Context context;
    public final ActivityHost host;
    public final View view;

    public BrowserLauncher(Context context, ActivityHost host, View view) {
        this.context = context;
        this.host = host;
        this.view = view;
    }

    /**
     * A null URI gives a null intent, so callers must check before launching.
     */
    public static Intent createBrowserIntent(Uri uri) {
        if (uri == null) {
            return null;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // A new task is needed when starting from a non-activity context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(uri);
        i.setAction(Intent.ACTION_VIEW);
        return i;
    }

    public final ResolveInfo getDefaultBrowserResolver(Intent intent) {
        return findDefaultBrowserResolver(intent, new ArrayList<ResolveInfo>());
    }

    /**
     * Any throwable during the lookup is reported and swallowed, so the result is then null and
     * the list is left unfilled.
     */
    public final ResolveInfo findDefaultBrowserResolver(Intent intent, ArrayList<ResolveInfo> availableBrowsers) {
        ResolveInfo resolveInfo = null;
        try {
            PackageManager packageManager = this.context.getPackageManager();

            if (packageManager == null) {
                return null;
            }
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // Matching is by activity class name only, so a default whose name is absent from the
            // query results leaves the result null.
            ResolveInfo defaultResolver = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfoList != null && defaultResolver != null) {
                for (int i = 0; i < resolveInfoList.size(); i++) {
                    ResolveInfo info = resolveInfoList.get(i);
                    if (defaultResolver.activityInfo.name.equals(info.activityInfo.name)) {
                        resolveInfo = defaultResolver;
                        break;
                    }
                }
            }

            availableBrowsers.addAll(resolveInfoList);
        } catch (Throwable t) {
            AdsRuntime runtime = AdsRuntime.instance;
            ExceptionReporter.getInstance(runtime.reporterConfig.context, runtime.reporterConfig.settings)
                    .report(t, "OpenSystemBrowserHandler.getDefaultBrowserResolverForIntent");
        }
        return resolveInfo;
    }


    /**
     * The copy keeps the source intent's action, data and flags, and setClassName makes it target
     * the chosen activity explicitly.
     */
    public static Intent withResolvedComponent(Intent sourceIntent, ResolveInfo resolveInfo) {
        Intent selectedBrowserIntent = new Intent(sourceIntent);
        selectedBrowserIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        return selectedBrowserIntent;
    }
}
