/*
 * Starts whichever activity the package manager reports in the package's launch intent and brings
 * it through setup. It then prints the app name, that activity's class name and the text of every
 * button in its view tree, marking the button with id more as the lock button.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: opens the app as a phone's launcher does, through the manifest's MAIN/LAUNCHER
 * activity, and prints what its screen shows. Run with mvn -B test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{

    @Test
    public void launch() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent names only a class; loading that class by name and narrowing it to
        // Activity lets Robolectric build it without the test naming it. A package with no
        // launcher gives a null intent and fails here.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println(context.getString(R.string.app_name) + ": " + launcher.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first walk from the decor view, so buttons print in layout order, parents before
     * children.
     */
    private static void print(View view)
    {
        if(view instanceof Button)
            System.out.println("[" + ((Button) view).getText() + "]" + (view.getId() == R.id.more ? " (lock button)" : ""));
        if(view instanceof ViewGroup)
            for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
