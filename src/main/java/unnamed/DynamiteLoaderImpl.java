package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Each method passes its arguments unchanged to the DynamiteModule static method with the same
 * name.
 */
public final class DynamiteLoaderImpl
        implements DynamiteModule.a.a_2
{
    @Override
    public final int a(Context context, String moduleId, boolean flag)
            throws DynamiteModule.LoadingException
    {
        return DynamiteModule.a(context, moduleId, flag);
    }

    @Override
    public final int a(Context context, String moduleId) {
        return DynamiteModule.a(context, moduleId);
    }
}
