/*
 * Builds a short burst of star particles centred on the window, using cocos2d gravity mode and the
 * star texture from GameAssets. node() is the public entry point. The default constructor asks for
 * 120 particles, and the counted constructor sets every emitter property.
 */
package com.syvinex.cocos2d.particles;

import com.syvinex.animal.data.GameAssets;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.particlesystem.CCParticleSystem;
import org.cocos2d.particlesystem.CCQuadParticleSystem;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class BlingStarParticle extends CCQuadParticleSystem {
	
	public static CCParticleSystem node()
	{
		return new BlingStarParticle();
	}
	
	protected BlingStarParticle() {
		this(120);
	}
	
	protected BlingStarParticle(int count) {
		super(count);
		// duration
		duration = 0.2f;
		
		// gravity
		setEmitterMode(kCCParticleModeGravity);
		setGravity(CGPoint.ccp(0, -90));
		
		// radial accel
		setRadialAccel(0);
		setRadialAccelVar(0);
		
		// speed of particles
		setSpeed(180);
		setSpeedVar(83);
		
		// emitter position
		CGSize winSize = CCDirector.sharedDirector().winSize();
		// The window size is read once, at construction, so the emitter stays where it was placed
		// if the window later changes.
		setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2));
		
		// angle
		angle = 0;
		// A variance of 360 around angle 0 sends particles out in every direction.
		angleVar = 360;
		
		// life of particles
		life = 0.5f;
		// Life ranges from 0 to 1 s (0.5 ± 0.5). The rate set below divides the particle count by
		// the base life: 120 / 0.5 = 240 per second, so the 0.2 s duration emits about 48.
		lifeVar = 0.5f;
		
		// emits per second
		emissionRate = totalParticles / life;
		
		// color of particles
		startColor.r = 1.0f;
		startColor.g = 1.0f;
		startColor.b = 1.0f;
		startColor.a = 0.8f;
		startColorVar.r = 0.0f;
		startColorVar.g = 0.0f;
		startColorVar.b = 0.0f;
		startColorVar.a = 0.8f;
		
		endColor.r = 1.0f;
		endColor.g = 1.0f;
		endColor.b = 1.0f;
		endColor.a = 0.3f;
		endColorVar.r = 0.0f;
		endColorVar.g = 0.0f;
		endColorVar.b = 0.0f;
		endColorVar.a = 0.0f;
		
		setStartSize(8.0f);
		setStartSizeVar(20);
		setEndSize(kCCParticleStartSizeEqualToEndSize);
		
		// texture
		setTexture(CCTextureCache.sharedTextureCache().addImage(
				GameAssets.STAR_PARTICLE));
		
		setBlendAdditive(false);
	}
	
}
