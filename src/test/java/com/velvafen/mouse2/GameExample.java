package com.velvafen.mouse2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the game, taps into play and hits a mole; saves target/game-title.png and target/game-play.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameExample {
    @Test
    public void play() throws Exception {
        RabbitActivity a = GameTest.launch();
        save(a, "game-title.png");
        GameTest.tap(a, 300, 400);
        GameLoop loop = a.gameView.gameLoop;
        loop.running = true; // what surfaceCreated does; Robolectric never creates the surface
        EffectPlayer up = null;
        for (long end = System.currentTimeMillis() + 15000; up == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            int shown = 0;
            for (EffectPlayer p : loop.holes) {
                shown += p.animState >= 1 && p.animState <= 5 ? 1 : 0;
                up = p.animState == 3 ? p : up;
            }
            up = shown >= 2 ? up : null; // wait for two moles, one of them up
        }
        GameTest.tap(a, up.posX + 70, up.posY + 60);
        Thread.sleep(50);
        save(a, "game-play.png");
        System.out.println("level " + loop.hud.stage + " score " + loop.hud.score + " time " + (loop.hud.limit - loop.hud.elapsed));
        a.finish();
    }

    static void save(RabbitActivity a, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(Config.screenWidth, Config.screenHeight, Bitmap.Config.ARGB_8888);
        GameCanvas c = new GameCanvas();
        c.canvas = new Canvas(b);
        a.gameView.drawFrame(c);
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/" + name);
    }
}
