/*
 * Checks the static PrefMethods and Utils helpers under Robolectric. It covers typed reads and
 * writes on the UserData preference store with their defaults, and Base64 photo decoding. It also
 * covers the progress dialog, the bounce animations, the images folder made by getFile, and
 * network checks that follow Robolectric's connectivity shadow. Each test that reads preferences
 * first calls sharedPreferences("UserData").
 */
package com.cyralio.dozimap.watchvideoearnmoney.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;

import com.cyralio.dozimap.Utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrefMethodsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void userDataReadsBackWithDefaultsDaysLongsAndClear() {
        PrefMethods.sharedPreferences("UserData");
        // Before any write the defaults show: points "0", slot "5", email and referral code empty.
        assertEquals("0", PrefMethods.getPoints());
        assertEquals("5", PrefMethods.getSlot());
        assertEquals("", PrefMethods.getEmail());
        assertEquals("", PrefMethods.getRefCode());

        PrefMethods.editor("point", "120");
        PrefMethods.editor("spin", "3");
        PrefMethods.editor("email", "a@b.in");
        assertEquals("120", PrefMethods.getPoints());
        // The keyed getter reads the same "120" written under "point", the key the no-argument
        // getPoints reads.
        assertEquals("120", PrefMethods.getPoints("point"));
        assertEquals("3", PrefMethods.getSpin());
        assertEquals("a@b.in", PrefMethods.getEmail());

        // A day flag reads false until set, and removeDay brings it back to false rather than
        // leaving the stored true.
        assertFalse(PrefMethods.getDay("monday"));
        PrefMethods.setDay("monday", true);
        assertTrue(PrefMethods.getDay("monday"));
        PrefMethods.removeDay("monday");
        assertFalse(PrefMethods.getDay("monday"));

        PrefMethods.putLong("last", 42L);
        assertEquals(42L, PrefMethods.getLong("last", 0L));

        // editorClear drops every key, so points fall back to "0" and the long to the given
        // default 0.
        PrefMethods.editorClear();
        assertEquals("0", PrefMethods.getPoints());
        assertEquals(0L, PrefMethods.getLong("last", 0L));
    }

    @Test
    public void getPhotoGivesNullWithoutAPhotoAndABitmapForABase64Png() {
        PrefMethods.sharedPreferences("UserData");
        assertNull(PrefMethods.getPhoto());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×4 ARGB bitmap compressed to PNG and stored Base64 under "photo" is enough for
        // getPhoto to decode a non-null bitmap; with no "photo" key it gave null.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        PrefMethods.editor("photo", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        assertNotNull(PrefMethods.getPhoto());
    }

    @Test
    public void theProgressDialogShowsAndClosesAndTheBouncesAnimate() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PrefMethods.progressDialogShow(activity);
        // getLatestDialog is the dialog most recently shown, here the progress dialog;
        // progressDialogClose takes no activity yet closes that same dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        PrefMethods.progressDialogClose();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        View view = new View(activity);
        PrefMethods.bounceClick(view);
        // bounceClick starts an animation driven by MyBounceInterpolator; bounceContinue replaces
        // it with one repeating INFINITE times.
        assertTrue(view.getAnimation().getInterpolator() instanceof MyBounceInterpolator);
        PrefMethods.bounceContinue(view);
        assertEquals(Animation.INFINITE, view.getAnimation().getRepeatCount());
    }

    @Test
    public void getFileMakesTheImagesFolderAndNetworkChecksFollowConnectivity() throws Exception {
        File file = Utils.getFile(folder.getRoot(), "a.jpg");
        // getFile maps a root and a name to root/images/name, creating the images folder but not
        // the file.
        assertEquals(new File(new File(folder.getRoot(), "images"), "a.jpg"), file);
        assertTrue(file.getParentFile().isDirectory());
        assertFalse(file.exists());

        Activity activity = Robolectric.setupActivity(Activity.class);
        // Robolectric starts with a connected network, so both checks pass.
        assertTrue(Utils.isNetworkConnected(activity));
        assertTrue(PrefMethods.isNetworkConnected(activity));
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the active network info and the network list are cleared, so both helpers report
        // offline whichever of the two they read.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).clearAllNetworks();
        assertFalse(Utils.isNetworkConnected(activity));
        assertFalse(PrefMethods.isNetworkConnected(activity));
    }
}
