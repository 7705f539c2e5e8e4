/*
 * Main settings screen. On creation it starts MyService, adds a banner ad, prepares an
 * interstitial ad, and wires three buttons to their click listeners, labelling the lock button
 * from the lock-screen value stored in shared preferences. The methods that take a View act on the
 * user's request: rate opens the app's store page, test loads an interstitial and opens
 * TLActivity, and wall asks the system to set GanaWallpaper as the live wallpaper. interstitialAd
 * is created only in onCreate, so test and wall depend on onCreate having run first.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity3D extends Activity
{
int exitCode;
	
	@Override
	public boolean onKeyDown(int i, KeyEvent keyevent)
	{
		// Back sets exitCode to 10 and finishes. Every key is still reported as unhandled.
		if(i == KeyEvent.KEYCODE_BACK)
		{
			 exitCode =10;
			finish();
		}
		return false;
	}
	/**
	 * Tries the store app's market URI first. If starting it throws, for example
	 * ActivityNotFoundException when nothing handles that scheme, it retries with the web store
	 * page. An exception from the retry is not caught.
	 */
	public void rate(View v)
	{
		
		 Uri uri;
		 String cont="";
         Intent gotomarket;
       
         cont = getPackageName();
         
         try
         {
             uri = Uri.parse("market://details?id=" + cont);
             gotomarket = new Intent(Intent.ACTION_VIEW, uri);
             startActivity(gotomarket);
         }
         catch(Exception exception)
         {
         	Uri uri2;
         	{
	             uri2 = Uri.parse("https://play.google.com/store/apps/details?id=" + cont);
	             gotomarket = new Intent(Intent.ACTION_VIEW, uri2);
	            startActivity(gotomarket);
         	}
         }
		
		
	}

	AdView adView;
		InterstitialAd interstitialAd = null;
	Button lockButton;
	private Button gestureButton;
	 
	 private Button imageMapButton;

	/**
	 * Starts an interstitial ad load and then opens the lock screen activity. The load is
	 * asynchronous, so it does not hold up the launch.
	 */
	public void test(View view)
	{
		interstitialAd.loadAd(new AdRequest.Builder().build());
		startActivity(new Intent().setClass(MainActivity3D.this,
				TLActivity.class));
	}
	/**
	 * On Jelly Bean (API 16) and later, it asks for GanaWallpaper directly through
	 * ACTION_CHANGE_LIVE_WALLPAPER, passing the wallpaper's component as an extra. Earlier
	 * versions only open the general live wallpaper chooser and show a toast naming the app. Every
	 * exception is swallowed, and the interstitial load at the end runs on both paths.
	 */
	public void wall(View view){
		Intent intent = new Intent(); 
		try{
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
  
           intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        String  packageName = this.getClass().getPackage().getName();
        String  className = GanaWallpaper.class.getCanonicalName();
ComponentName localComponentName = new ComponentName(packageName,
        className);
        intent = intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
			localComponentName);
       this.startActivityForResult(intent, 0);
           intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
       }else{
			try {
				intent = new Intent();
				intent
						.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				this.startActivity(intent);
				android.widget.Toast.makeText(MainActivity3D.this.getApplicationContext(),
						"Set " + getString(R.string.app_name) + " Live Wall",
						Toast.LENGTH_SHORT).show();
			} catch (ActivityNotFoundException ae) {

			} catch (Exception e) {

			}
       }
		}catch(Exception e)
		{
			
		}
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	int pendingState = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_main);
		startService(new Intent(MainActivity3D.this, MyService.class));
    
		// The banner is built in code, appended to the root layout and loaded at once.
		adView = new AdView(MainActivity3D.this);
		adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(new AdLoadListener(MainActivity3D.this));
		
		
		 LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                 RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         layout.addView(adView, params);

        adView.loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
	       interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
	        interstitialAd.setAdListener(new MainAdListener(MainActivity3D.this, MainActivity3D.this));
	        // Mode 0 is MODE_PRIVATE. A missing set_background value counts as on.
	        SharedPreferences	sharedPreferences = getSharedPreferences("cube2settings", 0);

	 		String background=	sharedPreferences.getString("set_background", "on");

		gestureButton = (Button) findViewById(R.id.btn_gestureimage);
		 lockButton = (Button) findViewById(R.id.more);
	
		
			   // When the value is on, the label names the opposite state. The value is also
			   // written back, so on first launch the default is stored explicitly.
			   if (background.equals("on"))
		   {
		       lockButton.setText("Lock Screen Off");
		               SharedPreferences.Editor editor1 = sharedPreferences.edit();
		                editor1.putString("set_background", "on");
		                editor1.commit();
		   }
		   else
		   {
		       lockButton.setText("Lock Screen On");
		   }
		  
		gestureButton.setOnClickListener(new ImageViewClickListener(MainActivity3D.this));

		imageMapButton = (Button) findViewById(R.id.btn_imagemapgestureview);
		  lockButton.setOnClickListener(new LockToggleClickListener(MainActivity3D.this));

		imageMapButton.setOnClickListener(new ImageMapClickListener(MainActivity3D.this));
		
	}
}
