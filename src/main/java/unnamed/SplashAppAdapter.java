package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import independenceday.lockscreen.photo.Adapter.SplashAppClickListener;

import java.util.ArrayList;

/**
 * The start screen's twin of ExitAppAdapter: one row per app link, with its title and icon; a tap
 * opens the link (SplashAppClickListener).
 */
public class SplashAppAdapter extends ExitAppAdapter
{
    public SplashAppAdapter(Context context, ArrayList<String> appLinks, ArrayList<String> imagePaths,ArrayList<String> titles)
    {
        super(context, appLinks, imagePaths, titles);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        // The parent binds title and icon first. The click listener is set after it, so this
        // listener replaces any the parent set.
        super.onBindViewHolder(holder, position);
        // The position is taken at bind time and stays with the row until it is bound again.
        holder.itemView.setOnClickListener(new SplashAppClickListener(this,
                position));
    }
}
