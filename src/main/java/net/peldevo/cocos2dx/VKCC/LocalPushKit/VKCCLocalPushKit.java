/*
 * Declares the VKCCLocalPushKit class, which has no fields or methods.
 */
package net.peldevo.cocos2dx.VKCC.LocalPushKit;

public class VKCCLocalPushKit {
}
