// Stand-in for the client framework's module base class: a module knows its manager, ORB and ids.
package com.beldatra.iview.framework.modulemanagement;

import org.omg.CORBA.ORB;

public abstract class BaseModule {

    private final ModuleManager moduleManager;
    private final ORB orb;
    private final String terminalId;
    private final String instanceId;

    public BaseModule(ModuleManager moduleManager, ORB orb, String terminalId, String instanceId)
            throws ModuleManagementException {
        this.moduleManager = moduleManager;
        this.orb = orb;
        this.terminalId = terminalId;
        this.instanceId = instanceId;
    }

    public ModuleManager getModuleManager() {
        return moduleManager;
    }

    public ORB getOrb() {
        return orb;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getModuleName() {
        return getClass().getName();
    }

    /** Registers the module with its manager under its module name. */
    public void register(BaseModule module) throws ModuleManagementException {
        moduleManager.register(module.getModuleName(), module);
    }

    public abstract void initialize();

    public abstract void stop();
}
