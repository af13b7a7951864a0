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
    private Bitmap getDigitBitmap(int i) {
    	if(i==0) {
    		i=10;
    	}
    	return digits[i-1];
    }
    /**
     * Draws 0 up to 999,999,999 with x as the left edge. Negative or larger values draw nothing.
     * Example: 305 with width 18 draws 5 at x+36, 0 at x+18 and 3 at x.
     */
    public final void drawNumber(GameCanvas canvas, int number, int x, int y) {
    	int topDigit=-1;
    	if(number<0) {
    		return;
    	}else if(number>=0&&number<10) {
    		topDigit=1;
    	}else if(number>=10&&number<100){
    		topDigit=2;
    	}else if(number>=100&&number<1000) {
    		topDigit=3;
    	}else if(number>=1000&&number<10000) {
    		topDigit=4;
    	}else if(number>=10000&&number<100000) {
    		topDigit=5;
    	}else if(number>=100000&&number<1000000) {
    		topDigit=6;
    	}else if(number>=1000000&&number<10000000) {
    		topDigit=7;
    	}else if(number>=10000000&&number<100000000) {
    		topDigit=8;
    	}else if(number>=100000000&&number<1000000000) {
    		topDigit=9;
    	}else {
    		return;
    	}
		this.value=number;
		this.x=x;
		this.y=y;
		int tmpNumber=number;
		int tmpDigit=tmpNumber%10;
		int tmpIndex=0;      		
		// digits are drawn right to left starting at the last position
		x+=this.digitWidth*(topDigit-1);
		if(number>=0) {
    		while(tmpNumber>0) {
    	    	canvas.drawScaled(this.getDigitBitmap(tmpDigit), (x-tmpIndex*this.digitWidth), y);
    	    	tmpNumber/=10;
    	    	tmpIndex++;
    	    	tmpDigit=tmpNumber%10;
    	    	
    	    }	    	
	    	
	    	// The loop draws nothing for 0, so the single zero is drawn here.
	    	if(number==0) {
	    		canvas.drawScaled(this.getDigitBitmap(0), x, y);
	    	}  
    	}
    }
}
