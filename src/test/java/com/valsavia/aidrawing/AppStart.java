package com.valsavia.aidrawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valsavia.aidrawing.ui.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start in its host: Robolectric launches the manifest's launcher activity with the
 * stand-in servers up, agrees to the privacy consent, runs on to the main screen, prints the texts
 * it shows and saves a PNG of it as target/main-screen.png, drawn by Android's own renderer. Run it
 * with {@code mvn -B test -Dtest=AppStart}.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity main = startApp();
        View screen = main.getWindow().getDecorView();
        System.out.println("== main screen ==\n" + texts(screen));
        // Relative path, resolved against the working directory Maven runs the test in.
        File png = new File("target/main-screen.png");
        // createBitmap throws if the decor view was never laid out and has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }
}
