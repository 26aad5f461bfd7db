// Stand-in for cocos2d-android's ccColor4F (no registry serves the engine): an RGBA colour, 0 to 1.
package org.cocos2d.types;

public class ccColor4F {
	public float r;
	public float g;
	public float b;
	public float a;
}
