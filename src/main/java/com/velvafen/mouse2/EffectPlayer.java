/*
 * Per-spot animation timer and particle ager, moved on by repeated update calls. animState runs
 * 1→2→3→4→5→0, each step after 100 ms except state 3. A restart request jumps to state 6, which
 * returns to 0 after 200 ms. Separately, at most once per 40 ms every particle ages and the old
 * ones are dropped.
 */
package com.velvafen.mouse2;

import android.graphics.Bitmap;

import java.util.Vector;

public final class EffectPlayer {
	
	int animState;	
	int counter;
	
	
	GameLoop owner;
	int posX;
	int posY;
	Bitmap holeBitmap;
	Bitmap moleBitmap;
	Bitmap moleHitBitmap;
	Bitmap[][] frames=new Bitmap[5][3]; 
	int[] sizes=new int[5];
	long lastTime=0;
	boolean restart=false;	
	
	
	Vector particles=new Vector();
    long lastCleanup=0;
	
	EffectPlayer(GameLoop owner, int x, int y, Bitmap hole, Bitmap mole, Bitmap moleHit, Bitmap[][] frames, int[] sizes) {
		this.owner=owner;
		this.posX=x;
		this.posY=y;
		this.holeBitmap=hole;
		this.moleHitBitmap=moleHit;
		this.moleBitmap=mole;
		this.frames=frames;
		this.sizes=sizes;
	}
	
	
	public final void update() {
		// The request is consumed here, so it takes effect on one update only.
		if(this.restart) {
			this.animState=6;
			this.lastTime=System.currentTimeMillis();
			restart=false;
		}
		long curTime;
		// advance to the next animation state once the current state's time has passed
		switch(animState) {
			// State 0 is idle: update never leaves it on its own.
			case 0:
				break;
			case 1:
				curTime=System.currentTimeMillis();
				if(curTime-this.lastTime>100) {
					this.animState=2;		
					this.lastTime=curTime;
				}
				break;
			case 2:
				curTime=System.currentTimeMillis();
				if(curTime-this.lastTime>100) {
					this.animState=3;		
					this.lastTime=curTime;
				}				
				break;
			case 3:
				curTime=System.currentTimeMillis();
				// State 3's hold shrinks by 50 ms per stored best level: best level 1 gives 1000
				// ms, 5 gives 800 ms, 0 gives 1050 ms.
				if(curTime-this.lastTime>1000-(owner.scoreStore.maxLevel-1)*50) {

					this.animState=4;	
					this.lastTime=curTime;
				}				
				break;
			case 4:
				curTime=System.currentTimeMillis();
				if(curTime-this.lastTime>100) {
					this.animState=5;	
					this.lastTime=curTime;
				}				
				break;
			case 5:
				curTime=System.currentTimeMillis();
				if(curTime-this.lastTime>100) {
					this.animState=0;		
					this.lastTime=curTime;
				}				
				break;	
			case 6:
				curTime=System.currentTimeMillis();
				if(curTime-this.lastTime>200) {
					this.animState=0;			
					this.lastTime=curTime;
				}				
				break;				
				
		}
		
		

		curTime=System.currentTimeMillis();
		if(curTime-this.lastCleanup>40) {
			this.lastCleanup=curTime;
			
			Vector cleanItemIndex=new Vector();
	        for(int i=0;i<this.particles.size();i++) {
	        	((Particle)this.particles.get(i)).age++;
	        	
	        	// A particle reaches age 21 on its 21st cleanup pass and is dropped then, more
	        	// than 0.84 s after it began aging.
	        	if(((Particle)this.particles.get(i)).age>20) {
	        		cleanItemIndex.add(i);
	        	}
	        }
	        int index;
	        // remove from the highest index down so earlier removals don't shift later ones
	        for(int i=cleanItemIndex.size()-1;i>=0;i--) {
	        	// Unboxing to int makes Vector.remove(int) remove by index rather than by object.
	        	index=(Integer)cleanItemIndex.get(i);
	        	this.particles.remove(index);
	        }	
		}

	}	


	
}
