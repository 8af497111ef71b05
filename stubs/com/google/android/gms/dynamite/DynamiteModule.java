// Stand-in for a Google Play services type; only what the unused library copies in unnamed/ call.
package com.google.android.gms.dynamite;

import android.content.Context;

public class DynamiteModule {
    /**
     * Both methods always return 0 here, while the library reads real versions.
     */
    public static int getRemoteVersion(Context context, String moduleId, boolean flag) throws LoadingException {
        return 0;
    }

    public static int getLocalVersion(Context context, String moduleId) {
        return 0;
    }

    public static class LoadingException extends Exception {
    }

    public interface VersionPolicy {
        interface IVersions {
            int getRemoteVersion(Context context, String moduleId, boolean flag) throws LoadingException;

            int getLocalVersion(Context context, String moduleId);
        }
    }
}
