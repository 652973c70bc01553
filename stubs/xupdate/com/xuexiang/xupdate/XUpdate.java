/* Stand-in for XUpdate (com.xuexiang.xupdate): the singleton the app initialises with its Application. */
package com.xuexiang.xupdate;

import android.app.Application;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    private Application application;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate init(Application application) {
        this.application = application;
        return this;
    }

    public Application getApplication() {
        return application;
    }
}
