/*
 * Shows the images in SnapGallary.snapFiles as ViewPager pages and lets the user delete the one on
 * screen. onCreate decodes every file into its own ImageView, hands the list to ImagePagerAdapter
 * and opens at SharedState.snapPage. The delete button's listener is replaced as the pager
 * scrolls. A delete removes the file, broadcasts a media scan of its path and returns to
 * SnapGallary; the back key and the back image also return there.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImagePagerAdapter;
import unnamed.GalleryLoader;
import unnamed.AppUtils;
import unnamed.BitmapUtils;
import unnamed.SharedState;

public class MyimageActivity extends Activity {

	public ViewPager viewPager;

	public List<ImageView> imageViews;

	public ImageView imgShow;

	public String imagePath;

	private PointF start = new PointF();

	private Matrix m = new Matrix();

	private PointF mid = new PointF();

	public int position;

	public ImageButton delete;

	@Override
	public void onBackPressed() {
		// Sends the task to the background, then still starts SnapGallary and finishes this
		// screen.
		moveTaskToBack(true);
		Intent j = new Intent(getApplicationContext(), SnapGallary.class);
		startActivity(j);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myimage);
		/* Adding Image to Viewer */
		new GalleryLoader(MyimageActivity.this);
		delete = (ImageButton) findViewById(R.id.imageButton1);
		imageViews = new ArrayList<ImageView>();
		// One page per entry of snapFiles. Every image is decoded up front, sampled down to about
		// the screen size.
		for (position = 0; position < SnapGallary.snapFiles.length; position++) {
			imgShow = new ImageView(this);
			imgShow.setScaleType(ImageView.ScaleType.CENTER);
			imageViews.add(imgShow);
			imagePath = SnapGallary.snapFiles[position].toString();
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the image size into options without allocating pixels. The
			// sample size is then chosen from that size and the screen's width and height, and the
			// second pass does the real decode.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);
			options.inSampleSize = BitmapUtils.calculateInSampleSize(options, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
			options.inJustDecodeBounds = false;
			Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
			imgShow.setImageBitmap(bitmap);
		}

		/* Adding Adapter */
		ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(imageViews);
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		// Opens at SharedState.snapPage, which must be a valid index into the pages.
		viewPager.setCurrentItem(SharedState.snapPage);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
			@Override
			public void onPageScrolled(int pos, float posOffset, int posOffSetPix) {
				// pos is the first visible page, so delete acts on the leftmost page from the
				// latest scroll event. Mid-swipe between pages 2 and 3, in either direction, it is
				// 2. A new listener object is made on every scroll callback.
				delete.setOnClickListener(new DeleteClickListener(pos));
			}
			@Override
			public void onPageSelected(int pos) {
			}
			class DeleteClickListener implements View.OnClickListener {
				public File file;

				public DeleteClickListener(int position){
					// The File is fixed when the listener is built, so a tap deletes the page
					// index captured at that time.
					file = new File((SnapGallary.snapFiles[position].toString()));
				}

				@SuppressLint({"ShowToast", "WrongConstant"})
				@Override
				public void onClick(View v) {
					if (file.exists()){
						file.delete();
						// Scanning the now-missing path lets the media store drop its entry for
						// the file.
						Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						Uri fileContentUri = Uri.fromFile(file);
						intent.setData(fileContentUri);
						sendBroadcast(intent);
						AppUtils.startActivity(MyimageActivity.this,SnapGallary.class);
						MyimageActivity.this.finish();
					}else {
						AppUtils.showToast(MyimageActivity.this, "file not Deleted ", 2000);
					}
				}
			}
		});

		ImageView back = (ImageView) findViewById(R.id.backpressedd111);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),SnapGallary.class);
				startActivity(i);
				finish();
			}
		});

	}
}
