/*
 * Checks that the manifest makes ApplicationLoader the running application and that, by test
 * start, it has set both its instance and applicationContext fields to itself.
 */
package independenceday.lockscreen.photo;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telmelix.galmerix.media.ApplicationLoader;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestStartsTheAppsApplication() {
        assertSame(RuntimeEnvironment.getApplication(), ApplicationLoader.instance);
        assertSame(ApplicationLoader.instance, ApplicationLoader.applicationContext);
    }
}
