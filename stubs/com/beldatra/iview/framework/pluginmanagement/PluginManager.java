// Stand-in for the client framework's plug-in manager: a plug-in is installed when its folder
// (its id with dots as slashes) is on the classpath.
package com.beldatra.iview.framework.pluginmanagement;

public class PluginManager {

    private static final PluginManager INSTANCE = new PluginManager();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    /** The installed plug-in with that id, or null. */
    public Plugin getPlugin(String id) {
        String folder = id.replace('.', '/') + "/";
        return PluginManager.class.getClassLoader().getResource(folder) == null
                ? null : new Plugin(folder);
    }
}
