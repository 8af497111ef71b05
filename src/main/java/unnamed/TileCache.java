package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/** The tiles cut from the background of the tile themes (6, 7, 8), shared by their screens. */
public class TileCache {

    /**
     * Null until a screen assigns it; being static, it outlives any one screen.
     */
    public static ArrayList<Bitmap> tiles;
}
