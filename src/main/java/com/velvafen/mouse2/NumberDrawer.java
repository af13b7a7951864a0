package com.velvafen.mouse2;

import android.graphics.Bitmap;

public final class NumberDrawer {
    int value=0;
    int x;
    int y;
    
    int pad=0;
    Bitmap[] digits;
    int digitWidth;
    int digitHeight;
    
    /**
     * Every digit is assumed to share digits[0]'s size. The digits are cut from a scaled strip, so
     * the width is taken back to base units. Widths of 10 or less get 2 of spacing added.
     */
    NumberDrawer(Bitmap[] digits) {
    	this.digits=digits;
    	this.digitWidth=Math.round(digits[0].getWidth()/Config.scaleX);
    	this.digitHeight=digits[0].getHeight();
    	if(this.digitWidth<=10) {
    		digitWidth+=2;
    	}

    }
    /**
     * The array order is 1 to 9 and then 0: digit 0 maps to index 9, and digit d to d-1.
     */
    private Bitmap getDigitBitmap(int digit) {
    	if(digit==0) {
    		digit=10;
    	}
    	return digits[digit-1];
    }
    /**
     * Draws 0 up to 999,999,999 with x as the left edge. Negative or larger values draw nothing.
     * Example: 305 with width 18 draws 5 at x+36, 0 at x+18 and 3 at x.
     */
    public final void drawNumber(GameCanvas canvas, int number, int x, int y) {
    	int digitCount=-1;
    	if(number<0) {
    		return;
    	}else if(number>=0&&number<10) {
    		digitCount=1;
    	}else if(number>=10&&number<100){
    		digitCount=2;
    	}else if(number>=100&&number<1000) {
    		digitCount=3;
    	}else if(number>=1000&&number<10000) {
    		digitCount=4;
    	}else if(number>=10000&&number<100000) {
    		digitCount=5;
    	}else if(number>=100000&&number<1000000) {
    		digitCount=6;
    	}else if(number>=1000000&&number<10000000) {
    		digitCount=7;
    	}else if(number>=10000000&&number<100000000) {
    		digitCount=8;
    	}else if(number>=100000000&&number<1000000000) {
    		digitCount=9;
    	}else {
    		return;
    	}
		this.value=number;
		this.x=x;
		this.y=y;
		int remaining=number;
		int digit=remaining%10;
		int position=0;      		
		// digits are drawn right to left starting at the last position
		x+=this.digitWidth*(digitCount-1);
		if(number>=0) {
    		while(remaining>0) {
    	    	canvas.drawScaled(this.getDigitBitmap(digit), x-position*this.digitWidth, y);
    	    	remaining/=10;
    	    	position++;
    	    	digit=remaining%10;
    	    	
    	    }	    	
	    	
	    	// The loop draws nothing for 0, so the single zero is drawn here.
	    	if(number==0) {
	    		canvas.drawScaled(this.getDigitBitmap(0), x, y);
	    	}  
    	}
    }
}
