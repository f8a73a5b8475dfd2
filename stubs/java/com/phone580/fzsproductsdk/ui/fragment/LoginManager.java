// Stand-in for the fzsproductsdk SDK's LoginManager: keeps sign-in state (the last login body and
// a logged-in flag) in memory.
package com.phone580.fzsproductsdk.ui.fragment;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private volatile String lastBody;
    private volatile boolean loggedIn;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Signs in with the encrypted body. */
    public void autoLogin(String body) {
        lastBody = body;
        loggedIn = true;
    }

    public void userLogout() {
        loggedIn = false;
    }

    public String getLastBody() {
        return lastBody;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
