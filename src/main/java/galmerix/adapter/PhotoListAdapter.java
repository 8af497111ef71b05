/*
 * Shows photos in a grid of square cells. Each cell loads its image through ImageRequestManager,
 * with mask_3 as placeholder and error image. Each cell's checkbox mirrors the photo's selected
 * flag, and check changes go to a PhotoCheckListener built for that holder and position. The photo
 * list is static, so every instance of this adapter shares it, and setPhotos on any instance
 * replaces it for all of them.
 */
package galmerix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import independenceday.lockscreen.photo.R;

import java.util.ArrayList;

import telmelix.galmerix.media.ApplicationLoader;

import unnamed.DisplayImageOptions;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.MediaGallery;
import unnamed.PhotoCheckListener;
import unnamed.ScreenUtils;

public class PhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

	public Context context;
	public int viewType = 0;
	public PhotoViewHolder currentHolder = null;

	public static class PhotoViewHolder extends RecyclerView.ViewHolder {
		public FrameLayout cell;
		public ImageView photoView;
		public CheckBox checkBox;

		public PhotoViewHolder(View view) {
			super(view);
		}
	}

	/**
	 * Static and shared across instances; it keeps its contents after the adapter or activity is
	 * gone, until the next setPhotos.
	 */
	public static ArrayList<MediaGallery.PhotoInfo> photos = new ArrayList<MediaGallery.PhotoInfo>();

	public PhotoListAdapter(Context context, ImageLoader imageLoader) {
		this.context = context;
	}

	public void setPhotos(ArrayList<MediaGallery.PhotoInfo> photos) {
		PhotoListAdapter.photos.clear();
		PhotoListAdapter.photos.addAll(photos);
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

		PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
		DisplayImageOptions.DisplayImageOptionsBuilder optionsBuilder = new DisplayImageOptions.DisplayImageOptionsBuilder();
		optionsBuilder.stubImageRes = android.R.color.transparent;
		optionsBuilder.cacheInMemory = true;
		optionsBuilder.cacheOnDisk = true;
		optionsBuilder.considerExifParams = true;
		optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		optionsBuilder.build();

		ImageRequestBuilder request = ImageRequestManager.with(context).load(photos.get(position).path);
		request.placeholderId = R.drawable.mask_3;
		// Asks the request to show a lower-resolution thumbnail at a 0.1 size multiplier before
		// the full image.
		request.thumbnail(0.1f);
		request.centerCrop();
		request.dontAnimate();
		request.errorId = R.drawable.mask_3;
		request.into(holder.photoView);

		holder.checkBox.setTag(position);
		// The listener is cleared before restoring the check state, so setChecked on a recycled
		// checkbox does not fire the previous row's listener and change that photo's selection.
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(photos.get(position).selected);
		// A fresh listener is bound to this holder and position on every bind, replacing the one
		// from the cell's earlier row.
		holder.checkBox.setOnCheckedChangeListener(new PhotoCheckListener(PhotoListAdapter.this, holder, position));


	}

	@Override
	public int getItemCount() {
		return photos.size();
	}

	@Override
	@SuppressLint("InlinedApi")
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case 0:
				try {
					final View view = LayoutInflater.from(ApplicationLoader.applicationContext).inflate(R.layout.row_video_grid, parent, false);

					currentHolder = new PhotoViewHolder(view);
					currentHolder.cell = (FrameLayout) view.findViewById(R.id.flGridCell);
					// The cell height is a third of the screen width, so cells are square in a
					// three-column grid as wide as the screen: a 1080 px width gives 360 px cells.
					currentHolder.cell.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth() / 3));
					currentHolder.photoView = (ImageView) view.findViewById(R.id.ivPhoto);
					currentHolder.checkBox = (CheckBox) view.findViewById(R.id.checkBox1);
					// The click handler is empty, so a tap only toggles the box; selection changes
					// arrive through the checked-change listener set in onBindViewHolder.
					currentHolder.checkBox.setOnClickListener(this);

				} catch (Exception e) {
				}
				break;
		}

		// Returns the last created holder, which may be an earlier holder or null if inflation
		// threw.
		return currentHolder;
	}

	@Override
	public int getItemViewType(int position) {
		return viewType;
	}

	@Override
	@SuppressLint("ShowToast")
	public void onClick(View v) {
	}
}
