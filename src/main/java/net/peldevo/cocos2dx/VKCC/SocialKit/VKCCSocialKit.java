/*
 * Keeps the given Cocos2dxActivity in a static field, which each new instance overwrites.
 */
package net.peldevo.cocos2dx.VKCC.SocialKit;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCSocialKit {
    private static Cocos2dxActivity activity;
    
    public VKCCSocialKit(Cocos2dxActivity activity){
        VKCCSocialKit.activity = activity;
    }
}
