package com.valsavia.aidrawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsavia.aidrawing.ui.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

/**
 * The program's start in its host: Robolectric launches the manifest's launcher activity with the
 * stand-in servers up, agrees to the privacy consent, runs on to the main screen, prints the texts
 * it shows and saves a PNG of it as target/main-screen.png. Run it with
 * {@code mvn -B test -Dtest=AppStart}.
 * <p>
 * The PNG is drawn by Android's own renderer where Robolectric has it for the machine (Linux x86_64,
 * macOS); on Linux Arm, where Robolectric 4.18.1 ships none, it is a sketch of the same screen: each
 * view's bounds and solid colours, and its text.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity main = startApp();
        View screen = main.getWindow().getDecorView();
        System.out.println("== main screen ==\n" + texts(screen));
        File png = new File("target/main-screen.png");
        if (System.getProperty("os.name").startsWith("Linux") && System.getProperty("os.arch").matches("aarch64|arm.*")) {
            ImageIO.write(sketch(screen), "png", png);
        } else {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    private static BufferedImage sketch(View screen) {
        BufferedImage image = new BufferedImage(screen.getWidth(), screen.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 28));
        draw(screen, g, 0, 0);
        g.dispose();
        return image;
    }

    private static void draw(View view, Graphics2D g, int left, int top) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int x = left + view.getLeft() - (view.getParent() instanceof View ? ((View) view.getParent()).getScrollX() : 0);
        int y = top + view.getTop() - (view.getParent() instanceof View ? ((View) view.getParent()).getScrollY() : 0);
        fill(g, view.getBackground(), x, y, view.getWidth(), view.getHeight());
        if (view instanceof ImageView) {
            fill(g, ((ImageView) view).getDrawable(), x + view.getPaddingLeft(), y + view.getPaddingTop(),
                    view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(),
                    view.getHeight() - view.getPaddingTop() - view.getPaddingBottom());
        }
        if (view instanceof TextView) {
            g.setColor(new Color(((TextView) view).getCurrentTextColor(), true));
            g.drawString(((TextView) view).getText().toString(), x + view.getPaddingLeft(), y + view.getHeight() / 2 + 10);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                draw(((ViewGroup) view).getChildAt(i), g, x, y);
            }
        }
    }

    private static void fill(Graphics2D g, Drawable drawable, int x, int y, int width, int height) {
        Integer color = drawable instanceof ColorDrawable ? Integer.valueOf(((ColorDrawable) drawable).getColor())
                : drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null
                ? Integer.valueOf(((GradientDrawable) drawable).getColor().getDefaultColor()) : null;
        if (color != null) {
            g.setColor(new Color(color, true));
            g.fillRect(x, y, width, height);
        } else if (drawable != null) {
            g.setColor(Color.LIGHT_GRAY);
            g.drawRect(x, y, width - 1, height - 1);
        }
    }
}
