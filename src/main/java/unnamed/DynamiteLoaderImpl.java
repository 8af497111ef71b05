/*
 * Supplies remote and local module version lookups to DynamiteModule's version policy by
 * forwarding each call unchanged to the matching static DynamiteModule method.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteLoaderImpl
        implements DynamiteModule.VersionPolicy.IVersions
{
    @Override
    public final int getRemoteVersion(Context context, String moduleId, boolean flag)
            throws DynamiteModule.LoadingException
    {
        // The flag and any LoadingException pass straight through to the caller.
        return DynamiteModule.getRemoteVersion(context, moduleId, flag);
    }

    @Override
    public final int getLocalVersion(Context context, String moduleId) {
        return DynamiteModule.getLocalVersion(context, moduleId);
    }
}
