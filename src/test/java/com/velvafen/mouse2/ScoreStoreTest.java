/*
 * Checks that ScoreStore keeps the higher of two scores and of two levels, reading them back
 * through a new instance on the same context, and that Config.soundOn is false once a store has
 * been built over a saved false sound flag.
 */
package com.velvafen.mouse2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreStoreTest {
    @Test
    public void keepsOnlyBestScoreAndLevelAcrossRestart() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("GameSave", 0).edit().putBoolean("open_sound", false).commit();
        ScoreStore store = new ScoreStore(context);
        store.setMaxScore(120);
        store.setMaxScore(80);
        store.setMaxLevel(3);
        store.setMaxLevel(2);
        // A second store over the same context has only the saved preferences to read from, so 120
        // and 3 here show that the lower later values were not written over them.
        ScoreStore again = new ScoreStore(context);
        assertEquals(120, again.maxScore);
        assertEquals(3, again.maxLevel);
        assertFalse(Config.soundOn);
    }
}
