/*
 * Keeps the given Cocos2dxActivity in a static field, which each new instance overwrites.
 */
package net.peldevo.cocos2dx.VKCC.Utility;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCUtility {
    private static Cocos2dxActivity activity;
    
    public VKCCUtility(Cocos2dxActivity activity){
        VKCCUtility.activity = activity;
    }
}
