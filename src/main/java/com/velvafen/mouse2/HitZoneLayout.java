/*
 * Builds a fixed table of ten position sets, each a Vector of nine Point objects in base-layout
 * coordinates, stored in order in layouts. Every set is built the same way: a fresh Vector, nine
 * adds, then one add to layouts. Nothing but the constructor fills the table.
 */
package com.velvafen.mouse2;

import java.util.Vector;

public final class HitZoneLayout {
	
	/**
	 * Raw Vector whose elements are Vectors of Point, so readers must cast twice; index 0 is the
	 * first set built below.
	 */
	Vector layouts;
	
	HitZoneLayout() {
		layouts=new Vector();
		Vector items;
		
        // The first set is close to a 3 by 3 grid, with x near 20, 172 and 320 and y near 245, 390
        // and 555, listed row by row from the top left.
        items=new Vector();
        items.add(new Point(this, 20, 243));
        items.add(new Point(this, 172, 253));
        items.add(new Point(this, 318, 245));
        items.add(new Point(this, 25, 385));
        items.add(new Point(this, 175, 398));
        items.add(new Point(this, 323, 390));
        items.add(new Point(this, 22, 550));
        items.add(new Point(this, 170, 565));
        items.add(new Point(this, 320, 552));
        layouts.add(items);        
        
        
        // Sets two to six and eight to ten keep the same listing order: three points per band, top
        // band first, each band left to right. Their points drift off a grid, though; in the
        // fourth set the top band's y values are 195, 290 and 206.
        items=new Vector();
        items.add(new Point(this, 13, 204));
        items.add(new Point(this, 153, 261));
        items.add(new Point(this, 314, 238));
        items.add(new Point(this, 11, 370));
        items.add(new Point(this, 179, 417));
        items.add(new Point(this, 323, 384));
        items.add(new Point(this, 17, 541));
        items.add(new Point(this, 162, 607));
        items.add(new Point(this, 318, 558));        
        layouts.add(items);
        
        
        items=new Vector();
        items.add(new Point(this, 15, 190));
        items.add(new Point(this, 148, 283));
        items.add(new Point(this, 312, 208));
        items.add(new Point(this, 11, 349));
        items.add(new Point(this, 157, 439));
        items.add(new Point(this, 310, 371));
        items.add(new Point(this, 11, 514));
        items.add(new Point(this, 133, 628));
        items.add(new Point(this, 316, 526));        
        layouts.add(items);
        
        
        items=new Vector();
        items.add(new Point(this, 53, 195));
        items.add(new Point(this, 210, 290));
        items.add(new Point(this, 327, 206));
        items.add(new Point(this, 12, 331));
        items.add(new Point(this, 123, 430));
        items.add(new Point(this, 326, 401));
        items.add(new Point(this, 11, 611));
        items.add(new Point(this, 165, 558));
        items.add(new Point(this, 317, 598));        
        layouts.add(items);
        
        
        items=new Vector();
        items.add(new Point(this, 4, 148));
        items.add(new Point(this, 164, 236));
        items.add(new Point(this, 325, 207));
        items.add(new Point(this, 11, 307));
        items.add(new Point(this, 139, 378));
        items.add(new Point(this, 276, 430));
        items.add(new Point(this, 17, 601));
        items.add(new Point(this, 169, 571));
        items.add(new Point(this, 325, 586));        
        layouts.add(items);
        
        
        items=new Vector();
        items.add(new Point(this, 42, 133));
        items.add(new Point(this, 190, 259));
        items.add(new Point(this, 332, 207));
        items.add(new Point(this, 13, 277));
        items.add(new Point(this, 105, 413));
        items.add(new Point(this, 315, 381));
        items.add(new Point(this, 15, 556));
        items.add(new Point(this, 152, 625));
        items.add(new Point(this, 282, 558));        
        layouts.add(items);
        
        
        
        
        // The seventh set breaks that order. Its nine points are listed by strictly increasing y,
        // so x zigzags 16, 163, 314, then 169, 16, 170, then 316, 176, 16, and an index does not
        // sit in the same column as in the other sets.
        items=new Vector();
        items.add(new Point(this, 16, 153));
        items.add(new Point(this, 163, 196));
        items.add(new Point(this, 314, 257));
        items.add(new Point(this, 169, 332));
        items.add(new Point(this, 16, 390));
        items.add(new Point(this, 170, 463));
        items.add(new Point(this, 316, 517));
        items.add(new Point(this, 176, 601));
        items.add(new Point(this, 16, 625));        
        layouts.add(items);
        
        // The eighth and ninth sets nearly share their last two points: (148, 611) in both, and
        // (310, 598) against (309, 598).
        items=new Vector();
        items.add(new Point(this, 14, 187));
        items.add(new Point(this, 167, 204));
        items.add(new Point(this, 310, 286));
        items.add(new Point(this, 1, 350));
        items.add(new Point(this, 145, 365));
        items.add(new Point(this, 259, 466));
        items.add(new Point(this, 15, 529));
        items.add(new Point(this, 148, 611));
        items.add(new Point(this, 310, 598));        
        layouts.add(items);
        
        items=new Vector();
        items.add(new Point(this, 18, 184));
        items.add(new Point(this, 157, 238));
        items.add(new Point(this, 315, 245));
        items.add(new Point(this, 13, 349));
        items.add(new Point(this, 153, 407));
        items.add(new Point(this, 310, 430));
        items.add(new Point(this, 18, 513));
        items.add(new Point(this, 148, 611));
        items.add(new Point(this, 309, 598));        
        layouts.add(items);
        
        items=new Vector();
        items.add(new Point(this, 20, 185));
        items.add(new Point(this, 149, 261));
        items.add(new Point(this, 298, 228));
        items.add(new Point(this, 12, 424));
        items.add(new Point(this, 157, 404));
        items.add(new Point(this, 313, 419));
        items.add(new Point(this, 14, 605));
        items.add(new Point(this, 162, 555));
        items.add(new Point(this, 308, 620));  
        layouts.add(items); 
        
        
        
        
	}
}
