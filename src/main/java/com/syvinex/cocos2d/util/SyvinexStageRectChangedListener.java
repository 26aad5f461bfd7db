package com.syvinex.cocos2d.util;

import org.cocos2d.types.CGRect;

/**
 * Stage rect change listener
 *
 */
public interface SyvinexStageRectChangedListener {

	/**
	 * Receives the new stage rectangle each time it changes; when this fires depends on the
	 * caller.
	 */
	public void onSizedChanged(CGRect stageRect);
	
}
