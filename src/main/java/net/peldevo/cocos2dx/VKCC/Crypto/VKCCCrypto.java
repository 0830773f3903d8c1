/*
 * Declares the VKCCCrypto class, which has no fields or methods.
 */
package net.peldevo.cocos2dx.VKCC.Crypto;

public class VKCCCrypto {
}
