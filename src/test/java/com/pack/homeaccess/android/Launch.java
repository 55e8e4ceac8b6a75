package com.pack.homeaccess.android;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pack.homeaccess.android.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): Robolectric is the app's host. Starts the server stand-in, launches the
 * manifest's launcher activity through the real App as a new user would: agrees to the agreement,
 * pages through the guide, and opens the home screen; then opens the other two tabs. Then starts the
 * app again: the countdown, and home. Prints each screen's texts and writes a PNG of it under
 * target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppHost {

    @Test
    public void start() throws Exception {
        Activity splash = launch(com.pack.homeaccess.android.ui.SplashActivity.class);
        Dialog agreement = latestDialog();
        show("1-agreement", agreement.getWindow().getDecorView());
        click(agreement.findViewById(R.id.tv_agree));
        show("2-guide", splash.getWindow().getDecorView());
        click(splash, R.id.tv_join);

        MainActivity main = (MainActivity) next(splash);
        waitFor("the home screen's data", () -> main.findViewById(R.id.recyclerView) != null
                && ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.recyclerView)).getChildCount() > 0);
        show("3-home", main.getWindow().getDecorView());
        // Tab 1 is the orders tab and tab 2 is the profile, as the screen names say; idle lets
        // each one draw.
        onMain(() -> main.changeTab(1));
        idle();
        show("4-orders", main.getWindow().getDecorView());
        onMain(() -> main.changeTab(2));
        idle();
        show("5-me", main.getWindow().getDecorView());

        // a later start: the 5-second countdown, then the home screen again
        Activity again = launch(com.pack.homeaccess.android.ui.SplashActivity.class);
        show("6-countdown", again.getWindow().getDecorView());
        // Only a later start shows the countdown. The splash finishes itself when it ends, and
        // next() brings up what it started.
        waitFor("the end of the countdown", again::isFinishing);
        show("7-home-again", next(again).getWindow().getDecorView());
    }

    private static void show(String name, View root) throws Exception {
        // Settles pending main-thread work first, so the texts and pixels are the finished screen.
        idle();
        System.out.println("== " + name + ": " + texts(root));
        // Native graphics mode makes draw() give real pixels.
        Bitmap bitmap = onMain(() -> {
            // createBitmap rejects a zero width or height, so the root must already be laid out.
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            return b;
        });
        // The path is relative to the working directory; mkdirs creates the folder on first use.
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
