// Stand-in for cocos2d-android's CCLayer (no registry serves the engine): a plain node that holds a scene's content.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
}
