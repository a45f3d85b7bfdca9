// Stand-in for the client framework's plug-in handle: gives access to the plug-in's resources.
package com.beldatra.iview.framework.pluginmanagement;

public class Plugin {

    private final Resource resource;

    Plugin(String folder) {
        resource = new Resource(folder);
    }

    public Resource getResource() {
        return resource;
    }
}
