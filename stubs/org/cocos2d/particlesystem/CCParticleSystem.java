// Stand-in for cocos2d-android's CCParticleSystem (no registry serves the engine and renderer): an
// emitter node that holds the settings it is given; no particle is emitted or drawn.
package org.cocos2d.particlesystem;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor4F;

public abstract class CCParticleSystem extends CCNode {
	public static final int kCCParticleModeGravity = 0;
	public static final float kCCParticleStartSizeEqualToEndSize = -1;

	protected float duration;
	protected float angle;
	protected float angleVar;
	protected float life;
	protected float lifeVar;
	protected float emissionRate;
	protected int totalParticles;
	protected ccColor4F startColor = new ccColor4F();
	protected ccColor4F startColorVar = new ccColor4F();
	protected ccColor4F endColor = new ccColor4F();
	protected ccColor4F endColorVar = new ccColor4F();

	private int emitterMode;
	private CGPoint gravity = CGPoint.zero();
	private float radialAccel;
	private float radialAccelVar;
	private float speed;
	private float speedVar;
	private float startSize;
	private float startSizeVar;
	private float endSize;
	private CCTexture2D texture;
	private boolean blendAdditive;

	protected CCParticleSystem(int numberOfParticles) {
		totalParticles = numberOfParticles;
	}

	public void setEmitterMode(int mode) {
		emitterMode = mode;
	}

	public void setGravity(CGPoint gravity) {
		this.gravity = CGPoint.ccp(gravity.x, gravity.y);
	}

	public void setRadialAccel(float radialAccel) {
		this.radialAccel = radialAccel;
	}

	public void setRadialAccelVar(float radialAccelVar) {
		this.radialAccelVar = radialAccelVar;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void setSpeedVar(float speedVar) {
		this.speedVar = speedVar;
	}

	public void setStartSize(float startSize) {
		this.startSize = startSize;
	}

	public void setStartSizeVar(float startSizeVar) {
		this.startSizeVar = startSizeVar;
	}

	public void setEndSize(float endSize) {
		this.endSize = endSize;
	}

	public CCTexture2D getTexture() {
		return texture;
	}

	public void setTexture(CCTexture2D texture) {
		this.texture = texture;
	}

	/**
	 * Only keeps the flag, which nothing here reads; in cocos2d-android this setter also switches
	 * the node's blend function between additive and normal alpha blending.
	 */
	public void setBlendAdditive(boolean additive) {
		blendAdditive = additive;
	}
}
