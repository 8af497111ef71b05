/*
 * RecyclerView adapter for a list of apps. Each row is inflated from list_appstore_splash and
 * shows a title and a thumbnail loaded from an image path. A click is handed to
 * ExitAppClickListener with the row's position. The three lists are parallel and are read by the
 * same index.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import independenceday.lockscreen.photo.Adapter.ExitAppClickListener;
import independenceday.lockscreen.photo.R;

import java.util.ArrayList;

/**
 * Binds titles and imagePaths by position, but the item count comes from appLinks. Both lists must be
 * at least as long as appLinks, or binding throws IndexOutOfBoundsException.
 */
public class ExitAppAdapter extends RecyclerView.Adapter
{
    public ArrayList<String> appLinks = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<String> imagePaths = new ArrayList<>();
    public Context context;

    /**
     * Parameters come in the order appLinks, imagePaths, titles, which differs from the field
     * order. The lists are kept by reference and replace the empty defaults.
     */
    public ExitAppAdapter(Context context, ArrayList<String> appLinks, ArrayList<String> imagePaths,ArrayList<String> titles)
    {
        this.context = context;
        this.appLinks = appLinks;
        this.titles = titles;
        this.imagePaths=imagePaths;
    }

   

    public class AppViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView thumbnail;
        public TextView title;

        public AppViewHolder(View view)
        {
            super(view);
            // Views are found once per holder, so binding does not search the layout again.
            thumbnail = (ImageView) view.findViewById(R.id.img_thumbnail);
            title = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {


        // The cast holds because onCreateViewHolder only ever creates AppViewHolder.
        final AppViewHolder viewHolder = (AppViewHolder) holder;

        viewHolder.title.setText(titles.get(position));
        // Selecting the title lets a marquee ellipsize, if the layout sets one, start scrolling.
        viewHolder.title.setSelected(true);
        ImageRequest request = ImageRequestManager.with(context).load(imagePaths.get(position));
        // The placeholder is set before into() hands the request its target view.
        request.placeholderResId = R.mipmap.ic_launcher;
        request.into(viewHolder.thumbnail);


        // The position is captured at bind time, so it is not updated if items move without a
        // rebind.
        viewHolder.itemView.setOnClickListener(new ExitAppClickListener(this,
                position));
        System.gc();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_appstore_splash, parent, false);

        return new AppViewHolder(itemView);

    }

    @Override
    public int getItemCount()
    {
        return appLinks.size();
    }


}
