// Stand-in for the client framework's system settings module: keeps the registered settings pages
// and shows them in a plain settings dialog with Apply, Close and a status line.
package com.beldatra.iview.framework.systemsettingsmanagement;

import com.beldatra.iview.framework.modulemanagement.BaseModule;
import com.beldatra.iview.framework.modulemanagement.ModuleManagementException;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;
import com.beldatra.iview.framework.util.FrameworkUtilities;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.omg.CORBA.ORB;

public class SystemSettingsManager extends BaseModule {

    public static final String MODULE_NAME = "mainsystemsettingmanager";
    private final Map<String, BaseClientSettings> settings = new LinkedHashMap<>();
    private JLabel statusLine;

    public SystemSettingsManager(ModuleManager moduleManager, ORB orb, String terminalId,
            String instanceId) throws ModuleManagementException {
        super(moduleManager, orb, terminalId, instanceId);
        register(this);
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    /** Makes this the settings manager that FrameworkUtilities hands out. */
    @Override
    public void initialize() {
        FrameworkUtilities.setSystemSettingsManager(this);
    }

    @Override
    public void stop() {
    }

    public void addClientModuleSettings(BaseClientSettings setting, String id)
            throws ModuleManagementException {
        if (settings.putIfAbsent(id, setting) != null) {
            throw new ModuleManagementException("settings page already registered: " + id);
        }
    }

    public void removeSetting(String id) {
        settings.remove(id);
    }

    public BaseClientSettings getSetting(String id) {
        return settings.get(id);
    }

    /** Reports a page's save result to the user. */
    public void setSystemSettingStatus(String title, boolean ok, String message) {
        String text = title + ": " + (ok ? "saved" : message);
        System.out.println("Settings status: " + text);
        if (statusLine != null) {
            statusLine.setText(text);
        }
    }

    /** Opens the settings dialog on the registered pages; whenClosed runs once it is closed. */
    public void showSettingsDialog(Runnable whenClosed) {
        JFrame frame = new JFrame("System Settings");
        List<BaseClientSettings> pages = new ArrayList<>(settings.values());
        JTabbedPane tabs = new JTabbedPane();
        for (BaseClientSettings page : pages) {
            tabs.addTab(page.getTabLabel(), page.getTabIcon(), page.getSettingsPanel());
        }
        tabs.addChangeListener(e -> pages.get(tabs.getSelectedIndex()).actived());
        JButton apply = new JButton("Apply");
        apply.setEnabled(!pages.isEmpty());
        apply.addActionListener(e -> {
            pages.get(tabs.getSelectedIndex()).apply();
            apply.setEnabled(false);
        });
        FrameworkUtilities.getPreferenceManager().addChangeListener(() -> apply.setEnabled(true));
        JButton close = new JButton("Close");
        close.addActionListener(e -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        statusLine = new JLabel(" ");
        JPanel buttons = new JPanel();
        buttons.add(apply);
        buttons.add(close);
        JPanel bottom = new JPanel(new BorderLayout());
        bottom.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
        bottom.add(statusLine, BorderLayout.CENTER);
        bottom.add(buttons, BorderLayout.EAST);
        frame.add(tabs, BorderLayout.CENTER);
        frame.add(bottom, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                pages.forEach(BaseClientSettings::exit);
            }

            @Override
            public void windowClosed(WindowEvent e) {
                statusLine = null;
                whenClosed.run();
            }
        });
        if (!pages.isEmpty()) {
            pages.get(0).actived();
        }
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
