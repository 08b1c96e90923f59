package com.mob.pushsdk;

/**
 * Stand-in for the MobPush push service, which can't be had here: setting an alias does nothing.
 */
public class MobPush {

    public static void setAlias(String alias) {
    }
}
