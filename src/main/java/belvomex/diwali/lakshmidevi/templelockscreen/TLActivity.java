/*
 * Full-screen lock screen activity that is shown over the keyguard. onCreate fills in the date,
 * starts the rotating image animation and a SlideHintRunnable, and sets click listeners on the
 * third and fourth images. It then starts MyService, listens for call state, and sizes the droid
 * and home images from the screen dimensions before giving the droid a SlideUnlockTouchListener.
 * Key handling is split: dispatchKeyEvent filters keys first, onKeyDown consumes some of the rest,
 * and back does nothing. The call-state listener registered in onCreate is removed in onDestroy.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class TLActivity extends Activity
implements android.view.animation.Animation.AnimationListener {

	int lastValue;
	DigitalClock digitalClock;
	ImageView droidImage;
	ImageView homeImage;
	RelativeLayout.LayoutParams droidLayoutParams;
	ImageView rotatingImage;
	int screenHeight;
	int screenWidth;
	TextView blinkText;
	TextView dateTextView;
	String dateString;
	SimpleDateFormat dateFormat;
	
	
	
	
	
	
	/**
	 * Power and volume-down are reported as unhandled. Home and delete are reported as handled
	 * without any action. All other keys go through the normal dispatch, down events to onKeyDown.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean value=true;
		if(event.getKeyCode() == KeyEvent.KEYCODE_POWER||event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN
				)
{
			value=false;
}else if(event.getKeyCode() == KeyEvent.KEYCODE_HOME||event.getKeyCode() == KeyEvent.KEYCODE_DEL
)
{
	
}else{
	
	  value= super.dispatchKeyEvent(event);
}
		

		return  value;
	}
	/**
	 * As the animation listener, the activity shows the rotating image while the animation plays
	 * or repeats and hides it after the animation ends.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		rotatingImage.setVisibility(View.INVISIBLE);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		rotatingImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationStart(Animation animation) {
		rotatingImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAttachedToWindow() {

		// Repeats the window flags set in onCreate, now that the window is attached.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_FULLSCREEN
						| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
	}

	/**
	 * The body is empty, so a back press that reaches this method closes nothing.
	 */
	@Override
	public void onBackPressed() {

	    }	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_FULLSCREEN
						| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity);

		rotatingImage = (ImageView) findViewById(R.id.imageview1);
		secondImage = (ImageView) findViewById(R.id.imageview2);
		thirdImage = (ImageView) findViewById(R.id.imageview3);
		fourthImage = (ImageView) findViewById(R.id.imageview4);
		droidImage = (ImageView) findViewById(R.id.droid);
		dateTextView = (TextView) findViewById(R.id.text);
		blinkText = (TextView) findViewById(R.id.blink);
		
		Date todayDate = new Date();
		java.text.DateFormat formate = DateFormat
				.getDateFormat(getApplicationContext());
		 dateString = formate.format(todayDate).toString();
		
		digitalClock = (DigitalClock) findViewById(R.id.digiclock);
		 // Replaces the locale date string made just above with the full weekday name, the short
		 // month name and a two-digit day, in the default locale.
		 dateFormat = new SimpleDateFormat("EEEE MMM dd");
		 dateString = dateFormat.format(todayDate);
		 dateTextView.setText(dateString);

		thirdImage.setOnClickListener(new AnimateBellClickListener(TLActivity.this));
		fourthImage.setOnClickListener(new AnimateBellClickListener2(TLActivity.this));

		
        
		rotateAnimation = AnimationUtils.loadAnimation(this,
				R.layout.rotate);
		rotateAnimation.setAnimationListener(this);
		rotatingImage.startAnimation(rotateAnimation);


		
		    // The handler belongs to the main thread, so the posted hint runnable runs only after
		    // onCreate returns.
		    handler = new Handler();
	        handler.post(new SlideHintRunnable(TLActivity.this));
		
		// finish only schedules the close, so for a kill extra of 1 the rest of onCreate still
		// runs.
		if (getIntent() != null && getIntent().hasExtra("kill")
				&& getIntent().getExtras().getInt("kill") == 1) {

			// Exit current activity
			finish();
		}

		// Everything below shares one try block. Any exception skips the remaining layout and
		// listener setup, so the screen, which could not be unlocked, is closed.
		try {

			startService(new Intent(TLActivity.this, MyService.class));
			
			
			
			phoneStateListener = new CallStateListener(
					TLActivity.this);

			TelephonyManager telephonyManager = (TelephonyManager) this
					.getSystemService(Context.TELEPHONY_SERVICE);

			// Call-state changes go to CallStateListener until onDestroy unregisters it.
			telephonyManager.listen(phoneStateListener,
					PhoneStateListener.LISTEN_CALL_STATE);

			// Margins use integer division before multiplying. A 1080x1920 screen gives a left
			// margin of 1080/24 = 45 and a top margin of (1920/32)*28 = 1680, which places the
			// droid 28/32 of the way down.
			screenWidth = getWindowManager().getDefaultDisplay().getWidth();
			screenHeight = getWindowManager().getDefaultDisplay().getHeight();

			// Copies the droid's current layout params into margin params so that only the margins
			// change, then wraps them for the RelativeLayout parent.
			ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
					droidImage.getLayoutParams());
			margin.setMargins(screenWidth / 24, ((screenHeight / 32) * 28), 0,
					0);
			RelativeLayout.LayoutParams droidParams = new RelativeLayout.LayoutParams(margin);
			droidImage.setLayoutParams(droidParams);

			LinearLayout linearLayout = (LinearLayout) findViewById(R.id.homelinearlayout);
			// The bottom padding and the home image's right margin are both (height/32)*2, which
			// is 120 for a height of 1920. The right margin is also derived from the height, not
			// the width.
			linearLayout.setPadding(0, 0, 0, ((screenHeight / 32) * 2));
			homeImage = (ImageView) findViewById(R.id.home);
			ViewGroup.MarginLayoutParams homeImageLayout = new ViewGroup.MarginLayoutParams(
					homeImage.getLayoutParams());
			homeImageLayout.setMargins(0, 0, ((screenHeight / 32) * 2), 0);

			LinearLayout.LayoutParams homeLinearLayoutParams = new LinearLayout.LayoutParams(
					homeImageLayout);
			homeImage.setLayoutParams(homeLinearLayoutParams);

			droidImage.setOnTouchListener(new SlideUnlockTouchListener(
					TLActivity.this));

		} catch (Exception e) {

			Log.v("", "onCreate" + e.toString());
			finish();
		}

	}


	ImageView thirdImage;
	ImageView fourthImage;
	ImageView secondImage;
	Context context = this;
	Animation secondAnimation;
	Animation rotateAnimation;

	Handler handler;
	CallStateListener phoneStateListener;
	int[] droidLocation;
	int homeX;
	int homeY;
	Random random = new Random();



	

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The listener is null when onCreate failed before creating it, and then there is nothing
		// to unregister.
		if (phoneStateListener != null)
			((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener,
					PhoneStateListener.LISTEN_NONE);
	}

	/**
	 * dispatchKeyEvent already returns early for power, volume-down and home, so in effect only
	 * volume-up and camera are consumed here. Every other key returns false without the default
	 * handling in super.onKeyDown.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
				|| (keyCode == KeyEvent.KEYCODE_POWER)
				|| (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
				|| (keyCode == KeyEvent.KEYCODE_CAMERA)
				|| (keyCode == KeyEvent.KEYCODE_HOME)) {
			return true;
		} else {

			return false;
		}

	}

	@Override
	protected void onPause() {
		// Only logs the pause, with an empty tag.
		super.onPause();

		try {

			Log.v("", "onPause");
		} catch (Exception e) {

			Log.v("", "onPause" + e.toString());
		}

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	protected void onStop() {

		super.onStop();
	}

}
