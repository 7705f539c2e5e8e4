/*
 * Keeps the MainActivity3D it was built with, but its click callback has an empty body, so
 * attaching it makes clicks on the view do nothing.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import android.view.View;

final class ImageMapClickListener
        implements android.view.View.OnClickListener
{

    final MainActivity3D activity;

    ImageMapClickListener(MainActivity3D activity)
    {
        super();
        this.activity = activity;
    }


    @Override
    public final void onClick(View view)
    {
    }


}
