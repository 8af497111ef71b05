/*
 * When run, asks DataFetcher for splash_43/ plus AppConfig.splashName and passes a
 * SplashFetchCallback holding this runnable.
 */
package unnamed;

import independenceday.lockscreen.photo.MainActivity;

public class FetchSplashRunnable implements Runnable{
	public final MainActivity activity;
	
	public FetchSplashRunnable(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run(){
		DataFetcher.fetch("", AppUtils.newBuilder("splash_43/").append(AppConfig.splashName).toString(), false, new SplashFetchCallback(this));
	}
}
