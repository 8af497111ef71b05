package unnamed;

import android.os.AsyncTask;

import applock.suport.act.AppLockActivity;

/**
 * Sets up AppLockActivity's keypad, dots and shake once onCreate has returned: initViews runs on
 * the main thread after the (empty) background step.
 */
public class LockInitTask extends AsyncTask<Void, Void, Void> {
    public final AppLockActivity activity;

    public LockInitTask(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... params) {
        return null;
    }

    /**
     * onPostExecute is posted to the main looper, so initViews runs on the main thread after
     * onCreate has returned.
     */
    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.initViews();
    }
}
