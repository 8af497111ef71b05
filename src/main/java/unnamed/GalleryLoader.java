package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Lists the intruder snaps that CameraView saved, newest first, into paths.
 */
public class GalleryLoader {
    /**
     * Static and shared, so readers see whatever the last constructed loader listed.
     */
    public static ArrayList<String> paths = new ArrayList<String>();

    public GalleryLoader(Context context) {
        paths.clear();
        File[] files = getSnapFolder(context).listFiles();
        // listFiles returns null when the folder is missing or unreadable; paths then stays empty.
        if (files == null) {
            return;
        }
        // Files sort by path name, so the order follows the names, not file dates.
        Arrays.sort(files);
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        // Snap names carry their time, so the sorted list reversed is newest first.
        Collections.reverse(paths);
    }

    /**
     * Where CameraView writes the snaps: <sd>/Android/data/<package>/Snaps.
     */
    public static File getSnapFolder(Context context) {
        return new File(Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/Snaps");
    }
}
