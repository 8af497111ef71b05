package telmelix.galmerix.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** The album list of the gallery: a RecyclerView declared in layouts. */
public class GridRecyclerView extends RecyclerView {

    /**
     * Three constructors let the view be built in code or inflated from layouts, with or without a
     * style.
     */
    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
