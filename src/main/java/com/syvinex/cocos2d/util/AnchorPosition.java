/*
 * Names the nine anchor points of a node as normalized CGPoints, from (0,0) at bottom-left to
 * (1,1) at top-right, for use with setAnchorPoint.
 */
package com.syvinex.cocos2d.util;

import org.cocos2d.types.CGPoint;

public enum AnchorPosition {
	TopLeft(CGPoint.ccp(0f, 1f)),
	TopCenter(CGPoint.ccp(0.5f, 1f)),
	TopRight(CGPoint.ccp(1f, 1f)),

	CenterLeft(CGPoint.ccp(0f, 0.5f)),
	Center(CGPoint.ccp(0.5f, 0.5f)),
	CenterRight(CGPoint.ccp(1f, 0.5f)),

	BottomLeft(CGPoint.ccp(0f, 0f)),
	BottomCenter(CGPoint.ccp(0.5f, 0f)),
	BottomRight(CGPoint.ccp(1f, 0f));

	public final CGPoint point;

	private AnchorPosition(CGPoint pnt) {
		this.point = pnt;
	}
}
