/*
 * Keeps the best score and best level in private preferences named "GameSave". Both are loaded at
 * construction along with the sound switch, which is copied into Config.soundOn. Each setter
 * stores and commits a value only when it beats the one held.
 */
package com.velvafen.mouse2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class ScoreStore {
    int maxScore=0;
    int maxLevel=0;
    Context context;
    ScoreStore(Context context) {
    	
    	this.context=context;
        SharedPreferences prefs=this.context.getSharedPreferences("GameSave", Context.MODE_PRIVATE);
        this.maxScore=prefs.getInt("maxscore_new", 0);
        this.maxLevel=prefs.getInt("maxlevel", 0);    
        Config.soundOn=prefs.getBoolean("open_sound", true);
        Log.i("getCONF","maxscore_new="+this.maxScore);		
        Log.i("getCONF","maxlevel="+this.maxLevel);
        Log.i("getCONF","open_sound="+Config.soundOn);        
    }
    
    public final void setMaxScore(int score) {
    	// Only a strictly higher score is kept: with 500 stored, 500 or 400 changes and writes
    	// nothing, while 501 is saved and committed at once.
    	if(score>this.maxScore) {
    		this.maxScore=score;
            SharedPreferences.Editor editor=this.context.getSharedPreferences("GameSave", Context.MODE_PRIVATE).edit();
            editor.putInt("maxscore_new", this.maxScore);
            editor.commit();
            Log.i("setCONF","maxscore="+this.maxScore);
    	}		
    }
    public final void setMaxLevel(int level) {
    	if(level>this.maxLevel) {
    		this.maxLevel=level;
            SharedPreferences.Editor editor=this.context.getSharedPreferences("GameSave", Context.MODE_PRIVATE).edit();
            editor.putInt("maxlevel", this.maxLevel);
            editor.commit();
            Log.i("setCONF","maxlevel="+this.maxLevel);
    	}		
    }    
}
