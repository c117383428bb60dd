// Stand-in for the Hyphenate (Easemob) chat SDK, which can't be had here: groups. The app has no group chats,
// so there are never any groups to load.
package com.hyphenate.chat;

/** The signed-in user's groups (always none in this app). */
public class EMGroupManager {
    public void loadAllGroups() {
    }
}
