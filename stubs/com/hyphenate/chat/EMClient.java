// Stand-in for the Hyphenate (Easemob) chat SDK, which can't be had here. It runs in process and keeps every
// user's conversations in memory: login signs a user in (any non-empty name and password), chatManager() holds
// the signed-in user's conversations, logout signs out and keeps the messages for the next sign-in.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

/** Entry point of the chat client: one per process. */
public class EMClient {

    private static final EMClient instance = new EMClient();
    private final Map<String, EMChatManager> managers = new HashMap<>();
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    /** Starts the client with nobody signed in and no conversations (the stand-in keeps nothing across starts). */
    public synchronized void init(Context context, EMOptions options) {
        managers.clear();
        currentUser = null;
    }

    /** Signs in asynchronously; the callback runs on a background thread as the SDK's does. */
    public void login(String username, String password, EMCallBack callback) {
        boolean ok = username != null && !username.isEmpty() && password != null && !password.isEmpty();
        synchronized (this) {
            if (ok) {
                currentUser = username;
            }
        }
        new Thread(() -> {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onError(username == null || username.isEmpty() ? 101 : 102,
                        username == null || username.isEmpty() ? "invalid user name" : "invalid password");
            }
        }).start();
    }

    public synchronized int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** The signed-in user's conversations; an empty set, not kept, while nobody is signed in. */
    public synchronized EMChatManager chatManager() {
        if (currentUser == null) {
            return new EMChatManager("");
        }
        EMChatManager manager = managers.get(currentUser);
        if (manager == null) {
            manager = new EMChatManager(currentUser);
            managers.put(currentUser, manager);
        }
        return manager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
