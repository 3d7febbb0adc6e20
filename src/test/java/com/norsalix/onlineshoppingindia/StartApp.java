/*
 * Launches MainActivity against a local ShopServer the way ShopListTest does, then prints each
 * grid cell's shop name and the counts of cells and downloaded entries. Finally it draws the
 * window into a PNG under target. It reuses ShopListTest's static start, launch and stop methods,
 * so startServer must run before the launch.
 */
package com.norsalix.onlineshoppingindia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test (the normal test run leaves it out): the shop server stand-in on
 * loopback, MainActivity launched as the host launches it and pointed there. It prints the shops
 * the grid shows and how many entries came back, and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ShopListTest.startServer();
        MainActivity activity = ShopListTest.launchAndDownload();
        GridView grid = activity.findViewById(R.id.gridView);
        // getChildCount covers only the cells laid out in the window, which can be fewer than
        // grid.getCount.
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println(((TextView) grid.getChildAt(i).findViewById(R.id.commonName)).getText());
        }
        System.out.println(grid.getCount() + " shops in the grid, "
                + ShopListTest.shownFragment(activity).shopLinks.size() + " entries from the shop server");

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Writing fails with an exception if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShopListTest.stopServer();
    }
}
