/*
 * Reacts to screen and boot broadcasts. On screen-off and on boot completion, it starts TLActivity
 * in a new task when the "set_background" setting is "on", which is also the default when the
 * setting is unset. The screen-on branch updates screenOn but starts no activity. The static
 * screenOn flag keeps the last screen-off or screen-on state.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public  class lockScreenReeiver extends BroadcastReceiver
{
	/**
	 * Starts true and is shared process-wide; only screen-off and screen-on broadcasts change it.
	 */
	public static boolean screenOn = true;

	@Override
	public void onReceive(Context context, Intent intent) {
	if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) 
	{
	//Fires when the Screen Goes Off      
		screenOn = false;       
		android.content.SharedPreferences preferences = context.getSharedPreferences("cube2settings", 0);
		String s = preferences.getString("set_background", "on");
		if(s.equals("on"))
		{ 
		Intent in = new Intent(context, TLActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity.
		in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    context.startActivity(in);
		}
    } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) 
	{
	//Fires when the Screen Goes On
		screenOn = true;
		android.content.SharedPreferences preferences = context.getSharedPreferences("cube2settings", 0);
		String s = preferences.getString("set_background", "on");
		if(s.equals("on"))
		{
		
		Intent in = new Intent(context, TLActivity.class);
		in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
	}else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED))
		{
		
		android.content.SharedPreferences preferences = context.getSharedPreferences("cube2settings", 0);
		String s = preferences.getString("set_background", "on");
		if(s.equals("on"))
		{
			
			Intent in = new Intent(context, TLActivity.class);
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    context.startActivity(in);
		}
	
		}

	}

}
