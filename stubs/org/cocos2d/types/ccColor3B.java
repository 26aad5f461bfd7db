// Stand-in for cocos2d-android's ccColor3B (no registry serves the engine): an RGB tint, 0 to 255.
package org.cocos2d.types;

public class ccColor3B {
	public int r;
	public int g;
	public int b;

	public ccColor3B(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}
}
