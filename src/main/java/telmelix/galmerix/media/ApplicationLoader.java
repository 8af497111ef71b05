/*
 * Keeps the running Application and its context in static fields once onCreate runs, so code
 * without a Context can reach them.
 */
package telmelix.galmerix.media;

import android.app.Application;
import android.content.Context;

public class ApplicationLoader extends Application {

    public static volatile Context applicationContext;
    public static volatile ApplicationLoader instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = getApplicationContext();
    }
}
