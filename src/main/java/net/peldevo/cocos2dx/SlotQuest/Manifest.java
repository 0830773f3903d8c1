/*
 * Exposes the package's C2D_MESSAGE permission name as a string constant.
 */
package net.peldevo.cocos2dx.SlotQuest;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="net.peldevo.cocos2dx.SlotQuest.permission.C2D_MESSAGE";
    }
}
