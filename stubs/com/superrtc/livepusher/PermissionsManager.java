// Stand-in for the chat SDK's PermissionsManager (com.superrtc), which can't be had here: it hands permission
// results on to whoever asked; nothing in this app asks through it, so there is nobody to tell.
package com.superrtc.livepusher;

/** Hands on the results of runtime permission requests. */
public class PermissionsManager {

    private static final PermissionsManager instance = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return instance;
    }

    public void notifyPermissionsChange(String[] permissions, int[] grantResults) {
    }
}
