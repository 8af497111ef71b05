/*
 * Shows photo albums as list rows. Each row gets a cover thumbnail from the image loader, the
 * album name, and a photo count. The count is queried from MediaStore by bucket display name each
 * time the row is bound. setAlbums replaces the list contents and redraws. A tap on a row's
 * container reads the position stored in its tag and passes that album's name, stored photoCount
 * and cover path to PhotoDisplayActivity.openFolder, so the context must be that activity.
 */
package galmerix.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import independenceday.lockscreen.photo.R;

import java.util.ArrayList;

import telmelix.galmerix.PhotoDisplayActivity;
import telmelix.galmerix.media.ApplicationLoader;

import unnamed.DisplayImageOptions;
import unnamed.ImageLoader;
import unnamed.MediaGallery;

public class AlbumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

	public ImageLoader imageLoader;
	public Context context;
	public AssetManager assetManager;
	/**
	 * Returned for every position; onCreateViewHolder builds a holder only for type 0.
	 */
	public int itemViewType = 0;
	/**
	 * Holds the most recently created holder and is what onCreateViewHolder returns, so if
	 * inflation throws, the previous holder (or null at first) is returned.
	 */
	public AlbumViewHolder currentHolder = null;
	public ArrayList<MediaGallery.AlbumInfo> albums = new ArrayList<MediaGallery.AlbumInfo>();

	public AlbumListAdapter(Context context, ImageLoader imageLoader) {
		this.imageLoader = imageLoader;
		this.context = context;
		assetManager = context.getAssets();
	}

	public static class AlbumViewHolder extends RecyclerView.ViewHolder {
		public TextView countText;
		public TextView nameText;
		public ImageView thumbnail;
		public LinearLayout container;

		public AlbumViewHolder(View view) {
			super(view);
		}
	}

	public void setAlbums(ArrayList<MediaGallery.AlbumInfo> albums) {
		this.albums.clear();
		// Copies the caller's elements into this adapter's own list, so later edits to the
		// caller's list show only after another setAlbums call.
		this.albums.addAll(albums);
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		AlbumViewHolder albumHolder = (AlbumViewHolder) holder;

		DisplayImageOptions.DisplayImageOptionsBuilder optionsBuilder = new DisplayImageOptions.DisplayImageOptionsBuilder();
		optionsBuilder.stubImageRes = android.R.color.transparent;
		optionsBuilder.cacheInMemory = true;
		optionsBuilder.cacheOnDisk = true;
		optionsBuilder.considerExifParams = true;
		// Power-of-two subsampling together with RGB_565 (2 bytes per pixel) keeps the decoded
		// covers small.
		optionsBuilder.imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
		optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		imageLoader.displayImage(String.valueOf(albums.get(position).coverPhoto.path), albumHolder.thumbnail,
				optionsBuilder.build());

		final String bucketName = albums.get(position).name;

		int photocount = 0;
		try {
			String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";
			final String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";


			// Matches every image whose bucket display name equals the album name, so folders
			// sharing a display name are counted together; only the row count is used, so the sort
			// order has no effect on it. A failing or null query leaves the count at 0 through the
			// catch.
			final Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, selection, new String[]{bucketName}, orderBy);
			if (cursor.getCount() > 0) photocount = cursor.getCount();
			cursor.close();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		// Stored on the album so onClick can pass the count without querying again; an album has
		// no count until its row has been bound once.
		albums.get(position).photoCount = photocount;
		albumHolder.countText.setText(String.valueOf(photocount));

		albumHolder.nameText.setText(albums.get(position).name);
		albumHolder.nameText.setTypeface(Typeface.createFromAsset(assetManager, "fonts/AvenirLTStd-Medium.otf"));
		// The position stored here is read back in onClick to find the tapped album, because one
		// listener serves all rows.
		albumHolder.container.setTag(position);

		// Rows alternate backgrounds by position: row 4 gives 4 % 2 = 0 and uses list_thumb_1, row
		// 5 uses list_thumb_2.
		if (position % 2 == 0) {
			albumHolder.container.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_thumb_1));
		} else {
			albumHolder.container.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_thumb_2));
		}

	}

	@Override
	public int getItemCount() {
		return albums.size();
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		// Parses the count text of the last created holder, not the tapped row; the value is not
		// used.
		final int count = Integer.parseInt(currentHolder.countText.getText().toString());

		switch (id) {
            case R.id.linear: {
                ((PhotoDisplayActivity) context).openFolder(Integer.parseInt(String.valueOf(v.getTag())),
                        albums.get(Integer.parseInt(String.valueOf(v.getTag()))).name,
                        albums.get(Integer.parseInt(String.valueOf(v.getTag()))).photoCount,
                        String.valueOf(albums.get(Integer.parseInt(String.valueOf(v.getTag()))).coverPhoto.path));

                break;
            }
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case 0:
				try {
					final View view = LayoutInflater.from(ApplicationLoader.applicationContext).inflate(R.layout.item_album_list, parent, false);

					currentHolder = new AlbumViewHolder(view);
					currentHolder.thumbnail = (ImageView) view.findViewById(R.id.iv_coverphoto);
					currentHolder.nameText = (TextView) view.findViewById(R.id.tv_bucketname);
					currentHolder.countText = (TextView) view.findViewById(R.id.tv_imae);
					currentHolder.container = (LinearLayout) view.findViewById(R.id.linear);
					// The adapter itself handles clicks for every row's container.
					currentHolder.container.setOnClickListener(this);

				} catch (Exception e) {
				}
				break;
		}

		return currentHolder;
	}

	@Override
	public int getItemViewType(int position) {
		return itemViewType;
	}
}
