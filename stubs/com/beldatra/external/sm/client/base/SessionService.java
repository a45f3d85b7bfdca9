// Stand-in for the session service's sign-in (a sign-in service is not rebuilt here): the host
// signs a user in, and the service answers whether that user is in the admin group.
package com.beldatra.external.sm.client.base;

public class SessionService {

    private static final SessionService INSTANCE = new SessionService();
    private volatile boolean adminUserGroup;

    public static SessionService getInstance() {
        return INSTANCE;
    }

    public void signIn(boolean adminUserGroup) {
        this.adminUserGroup = adminUserGroup;
    }

    public boolean isAdminUserGroup() {
        return adminUserGroup;
    }
}
