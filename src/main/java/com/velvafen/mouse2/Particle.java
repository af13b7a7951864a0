/*
 * Particle record: a kind and an age that EffectPlayer raises and expires past 20.
 */
package com.velvafen.mouse2;

public final class Particle {
	final EffectPlayer owner;
	int kind;
	int age;
	public Particle(EffectPlayer owner) {
		this.owner=owner;
	}
}
