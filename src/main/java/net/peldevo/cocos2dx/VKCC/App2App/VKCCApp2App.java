/*
 * Keeps the given Cocos2dxActivity in a static field, which each new instance overwrites.
 */
package net.peldevo.cocos2dx.VKCC.App2App;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCApp2App {
    private static Cocos2dxActivity activity;
    
    public VKCCApp2App(Cocos2dxActivity activity){
        VKCCApp2App.activity = activity;
    }
}
