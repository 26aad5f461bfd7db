/*
 * Mutable holder for an animal's width and height plus an x/y offset and a scale factor, read and
 * written through plain accessors.
 */
package com.syvinex.animal.data.type;

public class AnimalInfo {
	private int animalW = 0;
	private int animalH = 0;
	private int adjustX = 0;
	private int adjustY = 0;
	/**
	 * Scale starts at 1f, so an unset scale multiplies by one; the int fields start at 0.
	 */
	private float adjustScale = 1f;
	
	public int getAdjustX() {
		return adjustX;
	}
	public void setAdjustX(int adjustX) {
		this.adjustX = adjustX;
	}
	public int getAdjustY() {
		return adjustY;
	}
	public void setAdjustY(int adjustY) {
		this.adjustY = adjustY;
	}
	public float getAdjustScale() {
		return adjustScale;
	}
	public void setAdjustScale(float adjustScale) {
		this.adjustScale = adjustScale;
	}
	public int getAnimalW() {
		return animalW;
	}
	public void setAnimalW(int animalW) {
		this.animalW = animalW;
	}
	public int getAnimalH() {
		return animalH;
	}
	public void setAnimalH(int animalH) {
		this.animalH = animalH;
	}
}
