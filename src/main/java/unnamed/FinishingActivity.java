/*
 * Logs, sets state to 3 and finishes the wrapped activity as soon as onCreate runs.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

@Stable
public final class FinishingActivity extends ActivityDelegate
{

    public FinishingActivity(Activity activity)
    {
        super(activity);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        BitmapUtils.logCreate();
        state = 3;
        activity.finish();
    }
}
