// Stand-in for the client framework's plug-in resources: reads files from the plug-in's folder
// on the classpath.
package com.beldatra.iview.framework.pluginmanagement;

import java.io.IOException;
import java.io.InputStream;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class Resource {

    private final String folder;

    Resource(String folder) {
        this.folder = folder;
    }

    /** The bundle in path + ".properties" of the plug-in's folder, or null when it is absent. */
    public ResourceBundle getResourceBundleFromPropertyFile(String path) {
        try (InputStream in = Resource.class.getClassLoader()
                .getResourceAsStream(folder + path + ".properties")) {
            return in == null ? null : new PropertyResourceBundle(in);
        } catch (IOException e) {
            return null;
        }
    }
}
