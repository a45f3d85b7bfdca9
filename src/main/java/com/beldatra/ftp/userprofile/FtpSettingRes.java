package com.beldatra.ftp.userprofile;

import com.beldatra.iview.framework.pluginmanagement.Plugin;
import com.beldatra.iview.framework.pluginmanagement.PluginManager;
import com.beldatra.iview.framework.pluginmanagement.Resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Reads UI strings from the "ftpRes" bundle of the "com.beldatra.ftp" plugin. A key with no value is
 * returned as itself.
 */
public class FtpSettingRes {

    private static final String RESOURCE_PATH = "ftpRes";
    private static final String PLUGIN_PATH = "com.beldatra.ftp";
    private static ResourceBundle resourceUtil = null;

    /**
     * <code>KEY_ERROR_CODE</code>
     */
    public static final String KEY_ERROR_CODE = "errorCode";
    /**
     * constant for unknown error reason.
     */
    public static final int ERROR_UNKNOW_REASON = -1;

    /**
     * Gets the string corresponding to the key
     * 
     * @param key
     *            the key of the string
     * @return returns the string
     */
    public static String getString(String key) {
        // Loaded on first use and then kept, including the empty fallback, so a plugin that
        // becomes available later is not picked up.
        if (resourceUtil == null) {
            resourceUtil = getPluginResourceInstance(PLUGIN_PATH, RESOURCE_PATH);
        }

        try {
            String value = resourceUtil.getString(key);

            if (value == null) {
                value = key;
            }

            return value;
        } catch (Exception ex) {
        }

        // A missing key or any lookup error ends here, and the key itself is shown.
        return key;
    }

    /**
     * Gets the resource bundle (properties file) matches with the given plugin
     * name and path
     */
    public static ResourceBundle getPluginResourceInstance(String pluginName,
            String path) {
        PluginManager manager = PluginManager.getInstance();
        ResourceBundle resourceBundle = null;
        Plugin plugin = manager.getPlugin(pluginName);

        if (null != plugin) {
            Resource r = plugin.getResource();
            resourceBundle = r.getResourceBundleFromPropertyFile(path);
        }

        // With no plugin bundle, an empty-content bundle is used instead. Every lookup on it
        // fails, and getString then returns the key.
        resourceBundle = (null == resourceBundle) ? new ListResourceBundle() {

            protected Object[][] getContents() {
                return null;
            }
        } : resourceBundle;

        return resourceBundle;
    }
}
