/* Stand-in for the game's native library libcocos2dcpp (its C++ side is not rebuilt here):
 * VKCCAdKit's two native callbacks, each printing its name and the value it got. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_net_peldevo_cocos2dx_VKCC_AdKit_VKCCAdKit_UnityCallBackComplete(JNIEnv *env, jclass cls, jboolean incentive) {
    printf("UnityCallBackComplete %s\n", incentive ? "true" : "false");
    fflush(stdout);
}

JNIEXPORT void JNICALL Java_net_peldevo_cocos2dx_VKCC_AdKit_VKCCAdKit_UnityCallBackIncentive(JNIEnv *env, jclass cls, jboolean incentive) {
    printf("UnityCallBackIncentive %s\n", incentive ? "true" : "false");
    fflush(stdout);
}
