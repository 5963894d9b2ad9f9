package com.syravel.welifeshop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.syravel.welifeshop.presentation.view.activity.MainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start, with Robolectric as its host: the launcher screen on to the main page, against
 * the shop API stand-in's default data. Prints the main page's text and writes target/main-page.png.
 * Run it with the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainPageActivity main = Host.start();
        long shown = System.currentTimeMillis() + 1500;
        Host.await(() -> System.currentTimeMillis() > shown);
        View screen = main.getWindow().getDecorView();
        System.out.println("---- main page ----\n" + Host.text(screen));
        Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(png));
        try (FileOutputStream out = new FileOutputStream("target/main-page.png")) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-page.png");
    }
}
