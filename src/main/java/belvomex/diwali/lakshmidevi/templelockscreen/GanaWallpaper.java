/*
 * Live wallpaper service that creates a MotionDetector with itself as IdleListener in onCreate,
 * gives each new engine a LiveWallpaperEngine built on this service, and stops the detector on
 * destroy.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;

public class GanaWallpaper extends WallpaperService implements IdleListener
{

	@Override
	public final void onStill() {
		// Keeps frame within 0..12: 12 advances to 13, which resets to 0.
		frame++;
		if(frame==13)
		frame=0;
		
	}

	int frame=1;
	Bitmap bitmap;
	MotionDetector motionDetector;
	
    @Override
    public void onCreate() {
        super.onCreate();
        motionDetector = new MotionDetector(this, this);
    }

    public Engine onCreateEngine() {
        return new LiveWallpaperEngine(this);
    }

    
    @Override
    public void onDestroy() {
        super.onDestroy();
        motionDetector.stop();
    }
}
