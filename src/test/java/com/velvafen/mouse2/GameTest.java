package com.velvafen.mouse2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.adsmogo.adview.AdsMogoLayout;
import com.com.dszfk.dishuzaifengkuang.R;
import java.util.Vector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    static RabbitActivity launch() {
        for (int id : new int[] {R.raw.title_bg, R.raw.play_bg, R.raw.win, R.raw.failed}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.com.dszfk.dishuzaifengkuang/" + id),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        return Robolectric.buildActivity(RabbitActivity.class).setup().get();
    }

    static void tap(RabbitActivity a, int x, int y) {
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, Scale.scaleX(x), Scale.scaleY(y), 0));
    }

    /** Starts level 1 from the title and lets the begin picture pass. */
    static GameLoop play(RabbitActivity a) {
        tap(a, 300, 400);
        GameLoop loop = a.gameView.gameLoop;
        loop.phaseTime -= 2000;
        loop.update();
        return loop;
    }

    static void hitMole(RabbitActivity a, EffectPlayer p) {
        p.animState = 3;
        p.lastTime = System.currentTimeMillis();
        tap(a, p.posX + 70, p.posY + 60);
    }

    @Test
    public void startShowsFullScreenTitleWithMusicAtScreenScale() {
        RabbitActivity a = launch();
        DisplayMetrics dm = a.getResources().getDisplayMetrics();
        assertEquals(dm.widthPixels / 480f, Config.scaleX, 0);
        assertEquals(dm.heightPixels / 800f, Config.scaleY, 0);
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertSame(a.gameView, ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(0, a.gameView.gameState);
        assertTrue(a.gameView.soundPlayer.themeBg.isPlaying());
        assertFalse(a.gameView.soundPlayer.playBg.isPlaying());
        a.gameView.drawFrame(canvas());
    }

    @Test
    public void startsOnCommonPhoneScreens() {
        for (String screen : new String[] {"w360dp-h640dp-xxhdpi", "w360dp-h640dp-mdpi"}) {
            RuntimeEnvironment.setQualifiers(screen);
            RabbitActivity a = launch();
            assertEquals(360 * a.getResources().getDisplayMetrics().density, Config.screenWidth, 0);
            assertEquals(0, a.gameView.gameState);
            a.gameView.drawFrame(canvas());
        }
    }

    @Test
    public void numberDigitsSitOneDigitWidthApartWhenScaled() {
        Config.scaleX = 2.25f;
        Bitmap[] digits = new Bitmap[10];
        for (int i = 0; i < 10; i++) digits[i] = Bitmap.createBitmap(Scale.scaleX(18), 34, Bitmap.Config.ARGB_8888);
        java.util.List<Float> xs = new java.util.ArrayList<>();
        GameCanvas c = new GameCanvas();
        c.canvas = new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, android.graphics.Paint paint) {
                xs.add(left);
            }
        };
        new NumberDrawer(digits).drawNumber(c, 50, 0, 0);
        assertEquals(0f, xs.get(1), 0);
        assertEquals(digits[0].getWidth(), xs.get(0), 1);
    }

    @Test
    public void soundIconTogglesSoundMusicAndSavedSetting() {
        RabbitActivity a = launch();
        SharedPreferences save = a.getSharedPreferences("GameSave", 0);
        tap(a, 20, 575);
        assertFalse(Config.soundOn);
        assertFalse(a.gameView.soundPlayer.themeBg.isPlaying());
        assertFalse(save.getBoolean("open_sound", true));
        assertEquals(0, a.gameView.gameState);
        tap(a, 20, 575);
        assertTrue(Config.soundOn);
        assertTrue(a.gameView.soundPlayer.themeBg.isPlaying());
        assertTrue(save.getBoolean("open_sound", false));
    }

    @Test
    public void backIconEndsActivity() {
        RabbitActivity a = launch();
        tap(a, 20, 680);
        assertTrue(a.isFinishing());
        assertEquals(0, a.gameView.gameState);
    }

    @Test
    public void tapOnTitleStartsLevelOneWithRisingMoles() {
        RabbitActivity a = launch();
        GameLoop loop = play(a);
        SoundPlayer sp = a.gameView.soundPlayer;
        assertEquals(1, a.gameView.gameState);
        assertEquals(1, loop.hud.stage);
        assertTrue(sp.playBg.isPlaying());
        assertFalse(sp.themeBg.isPlaying());
        Vector points = (Vector) loop.zones.layouts.get(0);
        assertEquals(((Point) points.get(8)).y, loop.holes[8].posY);
        loop.spawnTime -= 1000;
        loop.update();
        int risen = 0;
        for (EffectPlayer p : loop.holes) risen += p.animState == 1 ? 1 : 0;
        assertEquals(1, risen);
        EffectPlayer p = loop.holes[0];
        p.animState = 3;
        p.lastTime -= 2000;
        loop.update();
        assertEquals(4, p.animState);
        a.gameView.drawFrame(canvas());
    }

    @Test
    public void tapOnRisenMoleScoresAndTapOnEmptyHoleDoesNot() {
        RabbitActivity a = launch();
        GameLoop loop = play(a);
        EffectPlayer p = loop.holes[4];
        hitMole(a, p);
        assertEquals(10, loop.hud.score);
        assertEquals(29, loop.hud.countdown);
        assertEquals(3, p.particles.size());
        assertTrue(shadowOf(a.gameView.soundPlayer.soundPool).wasResourcePlayed(R.raw.hit_good));
        loop.update();
        assertEquals(6, p.animState);
        tap(a, loop.holes[0].posX + 70, loop.holes[0].posY + 60);
        assertEquals(10, loop.hud.score);
        assertTrue(shadowOf(a.gameView.soundPlayer.soundPool).wasResourcePlayed(R.raw.hit_bad));
    }

    @Test
    public void wonLevelCarriesScoreOnAndLostLevelReturnsToTitleKeepingBest() {
        RabbitActivity a = launch();
        GameLoop loop = play(a);
        loop.hud.countdown = 1;
        hitMole(a, loop.holes[2]);
        assertEquals(2, loop.phase);
        assertTrue(a.gameView.soundPlayer.winPlayer.isPlaying());
        loop.phaseTime -= 2000;
        loop.update();
        assertEquals(2, loop.hud.stage);
        assertEquals(10, loop.hud.score);
        assertEquals(30, loop.hud.countdown);
        assertEquals(((Point) ((Vector) loop.zones.layouts.get(1)).get(0)).y, loop.holes[0].posY);

        loop.phaseTime -= 2000;
        loop.update();
        loop.hud.elapsed = loop.hud.limit;
        loop.update();
        assertEquals(3, loop.phase);
        assertTrue(a.gameView.soundPlayer.failedPlayer.isPlaying());
        loop.phaseTime -= 2000;
        loop.update();
        assertEquals(0, a.gameView.gameState);
        assertTrue(a.gameView.soundPlayer.themeBg.isPlaying());
        ScoreStore again = new ScoreStore(a);
        assertEquals(10, again.maxScore);
        assertEquals(2, again.maxLevel);
        play(a);
        assertEquals(0, loop.hud.score);
    }

    @Test
    public void bannerShowsForAdshowOrNewOnlineVersionOnly() {
        assertEquals(1, contentViews(launch()));
        SharedPreferences online = RuntimeEnvironment.getApplication().getSharedPreferences("ConfigReader", 0);
        online.edit().putString("ad_version", "1.0").commit();
        RabbitActivity a = launch();
        assertEquals(1, contentViews(a));
        online.edit().putString("ad_version", "2.0").commit();
        RabbitActivity shown = launch();
        assertEquals(2, contentViews(shown));
        assertTrue(((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(1) instanceof AdsMogoLayout);
        assertEquals(1, shown.getSharedPreferences("LCONF", 0).getInt("adshow", 0));
        online.edit().putString("ad_version", "1.0").commit();
        assertEquals(2, contentViews(launch()));
        AdManager closed = new AdManager();
        closed.activity = a;
        closed.showAd = 1;
        closed.adClosed = true;
        closed.checkAndShow();
        assertEquals(1, contentViews(a));
    }

    static int contentViews(RabbitActivity a) {
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount();
    }

    static GameCanvas canvas() {
        GameCanvas c = new GameCanvas();
        c.canvas = new Canvas(Bitmap.createBitmap(Config.screenWidth, Config.screenHeight, Bitmap.Config.ARGB_8888));
        return c;
    }
}
