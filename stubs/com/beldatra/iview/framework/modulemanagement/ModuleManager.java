// Stand-in for the client framework's module manager: keeps the host's loaded modules by name.
package com.beldatra.iview.framework.modulemanagement;

import java.util.HashMap;
import java.util.Map;

public class ModuleManager {

    private final Map<String, BaseModule> modules = new HashMap<>();

    /** The module registered under that name, or null. */
    public BaseModule getLocalModule(String name) {
        return modules.get(name);
    }

    void register(String name, BaseModule module) throws ModuleManagementException {
        if (modules.putIfAbsent(name, module) != null) {
            throw new ModuleManagementException("module already registered: " + name);
        }
    }
}
