/*
 * Smoke-runs the app under Robolectric against the local VideoApiServer. For every activity that
 * the package answers a main/launcher intent with, it builds and resumes the activity and pumps
 * the main looper while network answers arrive. It steps into any activity the current screen
 * starts, then prints the visible text of the screen it reached.
 */
package com.cyralio.dozimap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.cyralio.dozimap.watchvideoearnmoney.Utils.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import videoapi.VideoApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric: `mvn -q test -Dtest=StartApp`. With the video API stand-in
 * running, it opens each launcher activity of the manifest, follows the screens it opens, and
 * prints what the last one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server listens on the port of ApiClient.BASE_URL so the app's requests reach it;
        // URI.getPort gives -1 unless BASE_URL names a port explicitly.
        VideoApiServer.start(URI.create(ApiClient.BASE_URL).getPort());
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own launcher activities.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            // asSubclass throws ClassCastException if a resolved name is not an Activity; setup()
            // takes it through create, start and resume so its first requests go out.
            Activity shown = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class)).setup().get();
            // About two seconds for the video API's answers.
            for (int i = 0; i < 40; i++) {
                // The sleep lets background HTTP calls finish, and the idle then runs the
                // callbacks they posted to the main looper.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                // When the current screen has started another activity, Screens.next is given it
                // and its result becomes the screen to watch, so a splash that opens a list is
                // followed to the list.
                if (shadowOf(shown).peekNextStartedActivity() != null) {
                    shown = Screens.next(shown);
                }
            }
            System.out.println("== " + info.activityInfo.name + " -> " + shown.getClass().getSimpleName() + ": " + shown.getTitle());
            print(shown.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // The walk is depth-first in child order and prints only visible TextViews with text,
        // buttons included since they extend TextView.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
