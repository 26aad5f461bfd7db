// Stand-in for cocos2d-android's CCQuadParticleSystem (no registry serves the engine and renderer):
// the particle system drawn with quads; here it only holds its settings.
package org.cocos2d.particlesystem;

public class CCQuadParticleSystem extends CCParticleSystem {
	protected CCQuadParticleSystem(int numberOfParticles) {
		super(numberOfParticles);
	}
}
