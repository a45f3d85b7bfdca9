// Stand-in for the client framework's settings-page base class: one page of the host's settings dialog.
package com.beldatra.iview.framework.systemsettingsmanagement;

import com.beldatra.iview.framework.modulemanagement.BaseModule;
import com.beldatra.iview.framework.modulemanagement.ModuleManagementException;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;

import javax.swing.Icon;
import javax.swing.JPanel;

import org.omg.CORBA.ORB;

public abstract class BaseClientSettings extends BaseModule {

    public BaseClientSettings(ModuleManager moduleManager, ORB orb, String terminalId,
            String instanceId) throws ModuleManagementException {
        super(moduleManager, orb, terminalId, instanceId);
    }

    /** Called when the page is shown. */
    public abstract boolean actived();

    /** Called by the dialog's Apply. */
    public abstract boolean apply();

    /** Called when the dialog closes. */
    public abstract boolean exit();

    public abstract JPanel getSettingsPanel();

    public abstract Icon getTabIcon();

    public abstract String getTabLabel();

    public abstract int getTitleDescription();

    public abstract boolean isChanged();

    public void initialize() {
    }

    public void stop() {
    }
}
