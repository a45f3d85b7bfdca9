// The host's part, as an example (the maker's client framework can't be had): it loads the FTP
// settings module as the framework does, opens the settings dialog, and when the dialog closes it
// unloads the module and prints the settings that other modules read through FTPSetting.
// Arguments: none for an admin-group user, "ordinary" for an ordinary user.
package com.beldatra.iview.framework;

import com.beldatra.external.ftpconf.FTPSetting;
import com.beldatra.external.ftpconf.IClientFileTransferInfo;
import com.beldatra.external.sm.client.base.SessionService;
import com.beldatra.ftp.FTPModule;
import com.beldatra.iview.framework.modulemanagement.ModuleManagementException;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;
import com.beldatra.iview.framework.systemsettingsmanagement.SystemSettingsManager;

import java.awt.EventQueue;

import org.omg.CORBA.ORB;

public class HostExample {

    private static final String TERMINAL_ID = "terminal-1";
    private static final String INSTANCE_ID = "instance-1";

    public static void main(String[] args) {
        boolean admin = !(args.length > 0 && "ordinary".equals(args[0]));
        SessionService.getInstance().signIn(admin);
        System.out.println("Signed in as " + (admin ? "an admin-group" : "an ordinary") + " user");
        ORB orb = ORB.init();
        EventQueue.invokeLater(() -> {
            try {
                start(orb);
            } catch (ModuleManagementException e) {
                e.printStackTrace();
                System.exit(1);
            }
        });
    }

    private static void start(ORB orb) throws ModuleManagementException {
        ModuleManager moduleManager = new ModuleManager();
        SystemSettingsManager settingsManager = new SystemSettingsManager(moduleManager, orb,
                TERMINAL_ID, INSTANCE_ID);
        settingsManager.initialize();
        FTPModule ftpModule = new FTPModule(moduleManager, orb, TERMINAL_ID, INSTANCE_ID);
        ftpModule.initialize();
        settingsManager.showSettingsDialog(() -> {
            ftpModule.stop();
            IClientFileTransferInfo info = FTPSetting.getFileTransferSetting();
            System.out.println("FTP settings read through FTPSetting: mode="
                    + (info.getMode() == IClientFileTransferInfo.SFTP_MODE ? "SFTP" : "FTP")
                    + ", timeout=" + info.getTimeOut() + ", passive=" + info.isPassive()
                    + ", breakpoint=" + info.isBreakPoint() + ", compress=" + info.isCompress());
            System.exit(0);
        });
    }
}
