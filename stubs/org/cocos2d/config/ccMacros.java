// Stand-in for cocos2d-android's ccMacros (no registry serves the engine): the error log line.
package org.cocos2d.config;

import android.util.Log;

public class ccMacros {
	public static void CCLOGERROR(String tag, String message) {
		Log.e(tag, message);
	}
}
