/*
 * Framework module that adds the FTP settings page to the local system settings manager under
 * FTP_MODULE_ID, and removes it again on stop. The constructor registers the module through
 * register(this). initialize() looks up the manager by the name "mainsystemsettingmanager" and
 * keeps it in ssm. It then adds a new FtpSettingSetting built from this module's manager, ORB,
 * terminal id and instance id.
 */
package com.beldatra.ftp;

import com.beldatra.ftp.userprofile.FtpSettingSetting;
import com.beldatra.iview.framework.modulemanagement.BaseModule;
import com.beldatra.iview.framework.modulemanagement.ModuleManagementException;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;
import com.beldatra.iview.framework.systemsettingsmanagement.SystemSettingsManager;
import com.beldatra.iview.util.DebugTracer;

import org.omg.CORBA.ORB;

public class FTPModule extends BaseModule {

    public static final String FTP_MODULE_ID = "com.beldatra.ftp";
    /**
     * Set only by initialize(); it is still null if stop() runs first, which is why stop() checks
     * it.
     */
    private SystemSettingsManager ssm;

    public FTPModule(ModuleManager modulemanager, ORB orb, String terminalId,
            String instanceId) throws ModuleManagementException {
        super(modulemanager, orb, terminalId, instanceId);
        register(this);
    }

    @Override
    public void initialize() {
        ModuleManager oModuleMgr = getModuleManager();
        ORB orb = getOrb();
        String strTerminalId = getTerminalId();
        String strInstanceId = getInstanceId();
        
        ssm = (SystemSettingsManager) oModuleMgr.getLocalModule(
                "mainsystemsettingmanager");

        //添加本模块的个人设置子项
        try {
            ssm.addClientModuleSettings(new FtpSettingSetting(oModuleMgr, orb,
                    strTerminalId, strInstanceId), FTP_MODULE_ID);
        } catch (ModuleManagementException e) {
            // A failure to add the page is only traced, and initialize() still returns normally.
            DebugTracer.trace(e);
        }
    }

    @Override
    public void stop() {
        if (ssm != null) {
            ssm.removeSetting(FTP_MODULE_ID);
        }
    }
}
