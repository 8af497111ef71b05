package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Small helpers the screens share: app storage paths under
 * {@code <external storage>/Android/data/<package>/...}, date text, toasts, starting activities and
 * putting extras.
 */
public final class AppUtils {

    private static final String TAG = "AppUtils";

    private AppUtils() {
    }

    // ---- paths ------------------------------------------------------------------------------

    /** Appends the external storage root and then {@code path} to {@code builder}. */
    public static StringBuilder appendPath(StringBuilder builder, String path) {
        // Appends to whatever the builder already holds, so pass an empty builder for a plain
        // path.
        builder.append(Environment.getExternalStorageDirectory());
        builder.append(path);
        return builder;
    }

    /** {@code <external storage> + prefix + <package> + suffix}, e.g. the keypad photo files. */
    public static String buildPath(StringBuilder builder, String prefix, Context context, String suffix) {
        // Example: prefix "/Android/data/" and suffix "/a.png" give
        // <storage>/Android/data/<package>/a.png.
        appendPath(builder, prefix);
        return concat(builder, context.getPackageName(), suffix);
    }

    /** Decodes the file {@code builder + <package> + suffix}; null if it can't be decoded. */
    public static Bitmap decodeBitmap(Context context, StringBuilder builder, String suffix) {
        // The builder must already hold the directory prefix; it is appended to, not cleared.
        return BitmapFactory.decodeFile(concat(builder, context.getPackageName(), suffix));
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    // ---- strings ----------------------------------------------------------------------------

    /** {@code builder + first + second}. */
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** {@code text + number}, built in a builder of the given capacity. */
    public static String concat(int capacity, String text, int number) {
        // The capacity is only the starting size; longer text still fits.
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(text);
        builder.append(number);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    // ---- date -------------------------------------------------------------------------------

    /** Shows the current date in {@code view} in the given format and returns the calendar used. */
    public static Calendar setDateText(SimpleDateFormat format, TextView view) {
        Calendar calendar = Calendar.getInstance();
        // The calendar is taken once, so the shown text and the returned value are the same
        // moment.
        view.setText(format.format(calendar.getTime()));
        return calendar;
    }

    // ---- toasts and logs --------------------------------------------------------------------

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void log(String message, Object value) {
        // Debug level under tag AppUtils. value is concatenated, so null prints as "null".
        Log.d(TAG, message + value);
    }

    // ---- starting activities ----------------------------------------------------------------

    /** Starts {@code target}. */
    public static void startActivity(Context context, Class<?> target) {
        context.startActivity(new Intent(context, target));
    }

    /** Starts {@code target} for a result with the given request code. */
    public static void startActivityForResult(Activity activity, Class<?> target, int requestCode) {
        activity.startActivityForResult(new Intent(activity, target), requestCode);
    }

    /** Starts {@code intent} with the given transition and sets the activity's result. */
    public static void startActivityWithTransition(Activity activity, Intent intent, int enterAnim, int exitAnim, int resultCode) {
        activity.startActivity(intent);
        // Must follow startActivity to apply to that launch.
        activity.overridePendingTransition(enterAnim, exitAnim);
        activity.setResult(resultCode);
    }

    // ---- extras -----------------------------------------------------------------------------

    /** Puts the text of {@code field} into {@code intent} under {@code key}. */
    public static void putTextExtra(TextView field, Intent intent, String key) {
        // toString keeps the characters and drops any styling of the field's text.
        intent.putExtra(key, field.getText().toString());
    }

    /** Puts {@code value} into {@code intent} under {@code key}, then starts {@code toStart}. */
    public static void putExtraAndStart(Intent intent, String key, boolean value, Context context, Intent toStart) {
        // The extra goes into intent but toStart is started; the extra travels only when both are
        // the same Intent.
        intent.putExtra(key, value);
        context.startActivity(toStart);
    }

    // Stand-in members: only the unused library copies in unnamed/ call these.

    public static void sendBinder(BaseBinderProxy proxy, android.os.IInterface value, int code) {
    }
}
