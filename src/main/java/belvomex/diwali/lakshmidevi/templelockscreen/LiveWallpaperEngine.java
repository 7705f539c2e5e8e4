/*
 * Renders a live wallpaper from a strip of drawables. Each draw decodes GanaWallpaper's frame
 * index into GanaWallpaper's shared bitmap, but only when the index has changed since the last
 * decode. It then scales that bitmap over the whole surface frame and, while visible, queues
 * itself again after REDRAW_DELAY_MS. GanaWallpaper owns frame and bitmap. The engine reads frame
 * and writes bitmap, so a frame advanced elsewhere appears on the next tick. onVisibilityChanged
 * starts the loop, and onVisibilityChanged or onDestroy stops it, all through the one handler.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Draws GanaWallpaper's current frame, scaled to the surface, and redraws it while visible so
 * that a frame moved on by onStill shows.
 */
final class LiveWallpaperEngine
        extends WallpaperService.Engine
{

    /**
     * Drawable ids indexed by frame number 0 to 12; wallpaper.frame must stay inside this range or
     * the lookup in draw throws.
     */
    static final int[] FRAMES = {
            R.drawable.frame0, R.drawable.frame1, R.drawable.frame2, R.drawable.frame3,
            R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7,
            R.drawable.frame8, R.drawable.frame9, R.drawable.frame10, R.drawable.frame11,
            R.drawable.frame12
    };
    static final long REDRAW_DELAY_MS = 200L;

    final GanaWallpaper wallpaper;
    private final Handler handler = new Handler();
    private final Runnable drawRunnable = new Runnable() {
        @Override
        public void run()
        {
            draw();
        }
    };
    /**
     * Decides in draw whether another run is queued; onDestroy clears it so that a draw reached
     * afterwards posts nothing.
     */
    private boolean visible;
    /**
     * -1 matches no valid index, so the first draw always decodes a bitmap.
     */
    private int drawnFrame = -1;

    LiveWallpaperEngine(GanaWallpaper ganaWallpaper)
    {
        // An inner Engine needs its enclosing WallpaperService instance, which the qualified super
        // call supplies.
        ganaWallpaper.super();
        wallpaper = ganaWallpaper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible)
    {
        visible = isVisible;
        if(visible)
            draw();
        else
            handler.removeCallbacks(drawRunnable);
    }

    @Override
    public void onDestroy()
    {
        visible = false;
        handler.removeCallbacks(drawRunnable);
        super.onDestroy();
    }

    void draw()
    {
        // Decoding only on a change keeps the 200 ms loop from reloading the same drawable each
        // tick.
        if(drawnFrame != wallpaper.frame)
        {
            drawnFrame = wallpaper.frame;
            wallpaper.bitmap = BitmapFactory.decodeResource(wallpaper.getResources(), FRAMES[drawnFrame]);
        }
        SurfaceHolder holder = getSurfaceHolder();
        // A surface that is not ready yet gives no canvas; the next redraw tries again.
        Canvas canvas = holder.lockCanvas();
        if(canvas != null)
        {
            canvas.drawBitmap(wallpaper.bitmap, null, holder.getSurfaceFrame(), null);
            holder.unlockCanvasAndPost(canvas);
        }
        // Dropping any pending run first keeps at most one redraw queued, even when draw is
        // reached from onVisibilityChanged while a run is already waiting.
        handler.removeCallbacks(drawRunnable);
        if(visible)
            handler.postDelayed(drawRunnable, REDRAW_DELAY_MS);
    }
}
