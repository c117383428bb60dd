// Stand-in for the Hyphenate (Easemob) chat SDK, which can't be had here. It runs in process and keeps every
// user's conversations, and who is signed in, in a file of the app's own storage: login signs a user in (any
// non-empty name and password), chatManager() holds the signed-in user's conversations, logout signs out and keeps
// the messages for the next sign-in. On init (a new start of the app) the user who was signed in before and has not
// logged out is signed in again, with their conversations.
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

import com.hyphenate.EMCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/** Entry point of the chat client: one per process. */
public class EMClient {

    private static final EMClient instance = new EMClient();
    private final Map<String, EMChatManager> managers = new HashMap<>();
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;
    private File store;

    public static EMClient getInstance() {
        return instance;
    }

    /** Starts the client with what the app's storage kept: the conversations, and the user still signed in. */
    @SuppressWarnings("unchecked")
    public synchronized void init(Context context, EMOptions options) {
        managers.clear();
        currentUser = null;
        store = new File(context.getFilesDir(), "emclient.ser");
        if (store.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(store))) {
                currentUser = (String) in.readObject();
                managers.putAll((Map<String, EMChatManager>) in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                Log.w("EMClient", "chat store not read", e);
            }
        }
    }

    /** Writes who is signed in and every user's conversations to the app's storage. */
    synchronized void save() {
        if (store == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(store))) {
            out.writeObject(currentUser);
            out.writeObject(managers);
        } catch (IOException e) {
            Log.w("EMClient", "chat store not written", e);
        }
    }

    /** Signs in asynchronously; the callback runs on a background thread as the SDK's does. */
    public void login(String username, String password, EMCallBack callback) {
        boolean ok = username != null && !username.isEmpty() && password != null && !password.isEmpty();
        synchronized (this) {
            if (ok) {
                currentUser = username;
                save();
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
        save();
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
