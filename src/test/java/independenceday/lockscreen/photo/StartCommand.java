package independenceday.lockscreen.photo;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start command: runs the app in Robolectric (AppWalk) and exits with its result.
 * mvn -q test-compile exec:java -Dexec.mainClass=independenceday.lockscreen.photo.StartCommand -Dexec.classpathScope=test
 */
public class StartCommand {
    public static void main(String[] args) {
        // as the pom's surefire argLine
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            // Set only when unset, so a value passed with -D on the command line is kept.
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = JUnitCore.runClasses(AppWalk.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // A nonzero exit status lets a shell detect a failed walk.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
