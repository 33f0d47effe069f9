/*
 * Builds one large, centred text view in code, with no layout file, that shows the app label and
 * the version name below it.
 */
package cn.com.gartarex.yellowiptv;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        TextView about = new TextView(this);
        about.setGravity(Gravity.CENTER);
        about.setTextSize(30);
        // If looking up this package's own info throws NameNotFoundException, the text falls back
        // to the label alone.
        try
        {
            about.setText(pm.getApplicationLabel(getApplicationInfo()) + "\n"
                    + pm.getPackageInfo(getPackageName(), 0).versionName);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            about.setText(pm.getApplicationLabel(getApplicationInfo()));
        }
        setContentView(about);
    }
}
