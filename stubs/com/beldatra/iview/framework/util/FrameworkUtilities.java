// Stand-in for the client framework's utilities: hands out the loaded settings manager and the
// preference manager.
package com.beldatra.iview.framework.util;

import com.beldatra.iview.framework.preferencemanagement.PreferenceManager;
import com.beldatra.iview.framework.systemsettingsmanagement.SystemSettingsManager;

public class FrameworkUtilities {

    private static final PreferenceManager preferenceManager = new PreferenceManager();
    private static SystemSettingsManager systemSettingsManager;

    public static SystemSettingsManager getSystemSettingsManager() {
        return systemSettingsManager;
    }

    public static void setSystemSettingsManager(SystemSettingsManager manager) {
        systemSettingsManager = manager;
    }

    public static PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }
}
