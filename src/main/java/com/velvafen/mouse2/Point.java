/*
 * One x, y position in base-layout units, tied to the HitZoneLayout that built it.
 */
package com.velvafen.mouse2;

public final class Point {
	final HitZoneLayout owner;
	int x;
	int y;
	Point(HitZoneLayout owner, int x, int y) {
		this.owner = owner;
		this.x = x;
		this.y = y;
	}
}
