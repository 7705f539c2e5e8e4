/*
 * Activity with no layout that only starts MyService and finishes at once, so launching it just
 * starts the service.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StartLockScreen extends Activity {
 
	@Override
	protected  void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		startService(new Intent(StartLockScreen.this, MyService.class));
		this.finish();
		
	}
}
