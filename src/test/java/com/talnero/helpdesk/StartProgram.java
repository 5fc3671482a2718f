package com.talnero.helpdesk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The program's start under Robolectric (README: "Start the program"): the stand-in server with one
 * account and agent, then the launcher screen, signed in and followed to the home screen and its
 * first page, which is saved as a PNG. Not a test: surefire runs it only when named (-Dtest=StartProgram).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON) // the program starts once the server holds the run's remote values
public class StartProgram {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server: https://" + AppDriver.server().domain() + ", agent agent@acme.test, password secret");
        Activity screen = AppDriver.signIn(AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent"));
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("start.png", "target/start.png"));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + screen.getClass().getName() + ", saved as " + file.getAbsolutePath());
    }
}
