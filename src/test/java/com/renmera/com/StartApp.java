/*
 * Launches SplashActivity as on a first launch and lets one second of main-looper time pass. It
 * then renders the screen to target/screen.png and prints which activity shows. The decor view is
 * drawn first. A showing dialog is drawn over a dim layer, centred, and its first text is added to
 * the printed line.
 */
package com.renmera.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmera.com.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): the host starts SplashActivity as on a first launch, with the
 * stand-in server up; prints the screen that shows and saves it as target/screen.png.
 */
public class StartApp extends ScreenTest {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the looper clock one second so that work delayed during setup runs before the
        // capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = splash.getWindow().getDecorView();
        // createBitmap rejects a zero size, so this relies on setup having laid out the decor
        // view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        String showing = splash.getClass().getSimpleName();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // 0x99000000 is black at alpha 153 of 255, about 60 %, dimming the screen under the
            // dialog.
            canvas.drawColor(0x99000000);
            // Centring example: a 1080×1920 screen and a 900×600 dialog translate by (90, 660).
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            showing += " with the dialog \"" + firstText(top) + "\"";
        }
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // target does not exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + showing + " (saved as " + png.getAbsolutePath() + ")");
    }

    private static CharSequence firstText(View view) {
        // Searches depth first and returns the first TextView's text even when it is empty. It
        // returns null only when the tree holds no TextView.
        if (view instanceof TextView) {
            return ((TextView) view).getText();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CharSequence text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
