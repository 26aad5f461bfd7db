// Stand-in for cocos2d-android's CCGLSurfaceView (no registry serves the engine and renderer): a
// plain View that the director is attached to; nothing is drawn into it.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.View;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
	}
}
