/*
 * Runs one headless launch of the app under Robolectric with native graphics. An optional pack
 * list read from a file goes to AppHost, and simulated time is advanced. The decor view's texts, a
 * rendered image, the collected errors and the activities the run started are then reported in
 * that order. Started activities are read last, so an error activity launched at any point during
 * the run is still found and its message printed.
 */
package br.com.as2.aplicativos.daystickers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The app's start (README): runs main in its host, prints the screen's texts, writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    @Test
    public void run() throws Exception {
        List<String[]> packs = null;
        // The packs system property names a text file; when it is unset or empty, packs stays null
        // and AppHost receives null.
        String file = System.getProperty("packs");
        if (file != null && !file.isEmpty()) {
            packs = new ArrayList<String[]>();
            // Only lines that contain a bar are kept, each split at its first bar into two parts,
            // so "a|b|c" gives "a" and "b|c".
            for (String line : Files.readAllLines(Paths.get(file)))
                if (line.contains("|"))
                    packs.add(line.split("\\|", 2));
        }
        AppHost host = new AppHost(packs);
        main activity = host.start();
        // Simulated run time comes from the runMillis system property, in milliseconds, and is
        // 12000 when the property is unset.
        host.advance(Long.getLong("runMillis", 12000L));
        View screen = activity.getWindow().getDecorView();
        System.out.println("=== screen texts");
        for (String t : AppHost.visibleTexts(screen))
            System.out.println(t.replace('\n', ' '));
        // Bitmap.createBitmap rejects a width or height of zero, so a view with no size is drawn
        // onto a 1 by 1 bitmap.
        Bitmap b = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== wrote target/screen.png");
        // Wrapped exceptions are printed as their cause.
        for (Throwable e : host.errors)
            System.out.println("=== error: " + (e.getCause() != null ? e.getCause() : e));
        Intent next;
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue and
        // stops on null.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("=== started activity: " + next.getComponent());
            // Only an activity class whose name ends in .msgerro is built from its own intent, so
            // that its error label can be printed.
            if (next.getComponent() != null && next.getComponent().getClassName().endsWith(".msgerro")) {
                msgerro m = Robolectric.buildActivity(msgerro.class, next).setup().get();
                System.out.println(m._lblerro.getText());
            }
        }
    }
}
