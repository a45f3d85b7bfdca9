/*
 * Settings-page adapter that hands the framework one FtpSettingPanel and maps the page lifecycle
 * onto it. actived() reloads the stored values only when there are no pending edits. apply()
 * clears the change flag and then saves. exit() clears the flag without saving, so the next
 * activation reloads and drops the edits. The tab label comes from FtpSettingRes.
 */
package com.beldatra.ftp.userprofile;

import com.beldatra.iview.framework.modulemanagement.ModuleManagementException;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;
import com.beldatra.iview.framework.systemsettingsmanagement.BaseClientSettings;

import javax.swing.Icon;
import javax.swing.JPanel;

import org.omg.CORBA.ORB;

/**
 * 
 * 在最终用户配置预置中添加一个自定义的配置页面
 */
public class FtpSettingSetting extends BaseClientSettings {

    /**
     * Created together with this page, so the panel's data load and permission check run when the
     * module's initialize() builds this setting.
     */
    FtpSettingPanel ftpSettingPanel = new FtpSettingPanel();

    public FtpSettingSetting(ModuleManager moduleManager, ORB orb,
            String terminalId, String instanceId)
            throws ModuleManagementException {
        super(moduleManager, orb, terminalId, instanceId);
    }

    public boolean actived() {
        if (!ftpSettingPanel.isChanged()) {
            ftpSettingPanel.initData();
            ftpSettingPanel.setChanged(false);
        }
        return true;
    }

    public boolean apply() {
        // The flag is cleared before save(), so it stays cleared even when saving fails or the
        // user lacks the right.
        ftpSettingPanel.setChanged(false);
        ftpSettingPanel.save();
        return true;
    }

    public boolean exit() {
        ftpSettingPanel.setChanged(false);
        return true;
    }

    public JPanel getSettingsPanel() {
        return ftpSettingPanel;
    }

    public Icon getTabIcon() {
        return null;
    }

    public String getTabLabel() {
        return FtpSettingRes.getString("Ftp_Parameters_Setting");
    }

    public int getTitleDescription() {
        return 3;
    }

    public boolean isChanged() {
        return ftpSettingPanel.isChanged();
    }

    public final String getModuleName() {
        return this.getClass().getName();
    }
}
