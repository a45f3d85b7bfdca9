/*
 * Drives the FTP settings page the way the host loads it. Each test points the profile store at a
 * fresh temporary file and signs in. It then builds a ModuleManager and a SystemSettingsManager
 * whose status reports are captured in a string, loads FTPModule, and fetches the page from the
 * manager. Widgets are found by component name and edited through clicks and simulated key
 * releases, so the page's own listeners run. Assertions then check the widgets, the captured
 * status, the profile file and what FTPSetting reads back.
 */
package com.beldatra.ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.beldatra.external.ftpconf.FTPSetting;
import com.beldatra.external.ftpconf.IClientFileTransferInfo;
import com.beldatra.external.sm.client.base.SessionService;
import com.beldatra.ftp.userprofile.FtpSettingRes;
import com.beldatra.ftp.userprofile.FtpSettingSetting;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;
import com.beldatra.iview.framework.systemsettingsmanagement.SystemSettingsManager;
import com.beldatra.iview.framework.util.FrameworkUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The settings page as the host loads it: FTPModule initialized beside a SystemSettingsManager. */
public class FtpSettingPageTest {

    /**
     * Each test gets its own temporary root, so no profile file carries over from one test to the
     * next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File profile;
    private ModuleManager moduleManager;
    private SystemSettingsManager settingsManager;
    private String status;

    @Before
    public void setUp() throws Exception {
        profile = new File(tmp.getRoot(), "profile.properties");
        System.setProperty("ftp.profile.file", profile.getPath());
        // SessionService is a singleton whose admin flag outlives each test, so it is reset to
        // admin here. ordinaryUserCannotEditOrSave signs in again as an ordinary user before
        // opening the page.
        SessionService.getInstance().signIn(true);
        moduleManager = new ModuleManager();
        // The override records title, flag and message instead of printing. A successful apply
        // therefore reads "FTP Parameters: true null", because its message is null.
        settingsManager = new SystemSettingsManager(moduleManager, null, "t", "i") {
            @Override
            public void setSystemSettingStatus(String title, boolean ok, String message) {
                status = title + ": " + ok + " " + message;
            }
        };
        // This makes the manager the one FrameworkUtilities hands out, and it runs before any
        // module is loaded, the same order HostExample uses.
        settingsManager.initialize();
    }

    private FTPModule loadModule() throws Exception {
        FTPModule module = new FTPModule(moduleManager, null, "t", "i");
        // initialize is expected to register the module with moduleManager and its page with
        // settingsManager, as the first test asserts.
        module.initialize();
        return module;
    }

    private FtpSettingSetting openPage() throws Exception {
        loadModule();
        // If no page is registered under this id, this returns null; if the setting has another
        // type, the cast throws ClassCastException.
        return (FtpSettingSetting) settingsManager.getSetting(FTPModule.FTP_MODULE_ID);
    }

    /**
     * Depth-first search. Each child is checked by name, then its subtree is searched before the
     * next sibling, and the first match is returned. If nothing matches, it returns null, so a
     * wrong name surfaces as a NullPointerException in the caller.
     */
    private static Component find(Container container, String name) {
        for (Component c : container.getComponents()) {
            Component found = name.equals(c.getName()) ? c
                    : c instanceof Container ? find((Container) c, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static AbstractButton button(FtpSettingSetting page, String field) {
        // Widget names are the prefix plus the field, so "jCheckBox_Compress" looks up
        // "com_beldatra_ftp_jCheckBox_Compress".
        return (AbstractButton) find(page.getSettingsPanel(), "com_beldatra_ftp_" + field);
    }

    private static JTextField timeout(FtpSettingSetting page) {
        return (JTextField) find(page.getSettingsPanel(), "com_beldatra_ftp_jTextField_TimeOut");
    }

    /**
     * setText fires no key events, so each KeyListener is sent a key release by hand. The fixed
     * key code and character do not depend on the typed text.
     */
    private static void type(JTextField field, String text) {
        field.setText(text);
        for (KeyListener l : field.getKeyListeners()) {
            l.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0'));
        }
    }

    /**
     * Files.writeString creates or overwrites the file, which stands in for settings saved
     * elsewhere.
     */
    private void store(String text) throws Exception {
        Files.writeString(profile.toPath(), text);
    }

    @Test
    public void initializeRegistersThePageAndStopRemovesIt() throws Exception {
        FTPModule module = loadModule();
        assertSame(module, moduleManager.getLocalModule(FTPModule.class.getName()));
        assertTrue(settingsManager.getSetting("com.beldatra.ftp") instanceof FtpSettingSetting);
        module.stop();
        // stop is expected to take the page back out of the settings manager.
        assertNull(settingsManager.getSetting("com.beldatra.ftp"));
    }

    @Test
    public void pageShowsDefaultsThenStoredSettingsWithLabelsFromFtpRes() throws Exception {
        FtpSettingSetting page = openPage();
        assertTrue(button(page, "jRadioButton_Ftp").isSelected());
        assertEquals("120", timeout(page).getText());
        assertTrue(button(page, "jCheckBox_ConnectionMode").isSelected());
        assertFalse(button(page, "jCheckBox_BreakPoint").isSelected());
        assertFalse(button(page, "jCheckBox_Compress").isSelected());
        assertEquals("FTP Parameters", page.getTabLabel());
        assertEquals("Compress", button(page, "jCheckBox_Compress").getText());
        // An unknown resource key is expected to come back as the key itself.
        assertEquals("No_Such_Key", FtpSettingRes.getString("No_Such_Key"));

        // Each stored row flips one default. SFTP selects the SFtp radio, 300 replaces 120,
        // compress turns on, and SupportPassive=false clears the ConnectionMode box.
        store("FileTransferMode=SFTP\nTimeout=300\nSupportCompress=true\nSupportPassive=false\n");
        // Activating the page is what is expected to show the newly stored values.
        page.actived();
        assertTrue(button(page, "jRadioButton_SFtp").isSelected());
        assertFalse(button(page, "jRadioButton_Ftp").isSelected());
        assertEquals("300", timeout(page).getText());
        assertTrue(button(page, "jCheckBox_Compress").isSelected());
        assertFalse(button(page, "jCheckBox_ConnectionMode").isSelected());
    }

    @Test
    public void adminApplyStoresTheEditsForOtherModules() throws Exception {
        FtpSettingSetting page = openPage();
        // These edits flip every default except compress, which is why info.isCompress stays false
        // below.
        button(page, "jRadioButton_SFtp").doClick();
        button(page, "jCheckBox_BreakPoint").doClick();
        button(page, "jCheckBox_ConnectionMode").doClick();
        type(timeout(page), "300");
        page.apply();
        assertEquals("FTP Parameters: true null", status);
        // Reading back through FTPSetting shows that apply stored the values where other modules
        // read them.
        IClientFileTransferInfo info = FTPSetting.getFileTransferSetting();
        assertEquals(IClientFileTransferInfo.SFTP_MODE, info.getMode());
        assertEquals(300, info.getTimeOut());
        assertTrue(info.isBreakPoint());
        assertFalse(info.isPassive());
        assertFalse(info.isCompress());
    }

    @Test
    public void ordinaryUserCannotEditOrSave() throws Exception {
        SessionService.getInstance().signIn(false);
        FtpSettingSetting page = openPage();
        assertFalse(button(page, "jRadioButton_SFtp").isEnabled());
        assertFalse(button(page, "jCheckBox_Compress").isEnabled());
        assertFalse(timeout(page).isEnabled());
        page.apply();
        assertEquals("FTP Parameters: false You have no right to save the FTP settings.", status);
        // No profile file means no save was attempted.
        assertFalse(profile.exists());
    }

    @Test
    public void failedSaveIsReported() throws Exception {
        // The folder "missing" does not exist, so the profile server's writer throws and save
        // returns error code 1.
        System.setProperty("ftp.profile.file", new File(tmp.getRoot(), "missing/p").getPath());
        FtpSettingSetting page = openPage();
        button(page, "jCheckBox_Compress").doClick();
        page.apply();
        assertEquals("FTP Parameters: false Saving the FTP settings failed.", status);
    }

    @Test
    public void changedMarkFollowsEditsActivationAndExit() throws Exception {
        // The preference manager is a static singleton, so listeners from earlier tests stay
        // registered; this counter still starts at zero.
        AtomicInteger notified = new AtomicInteger();
        FrameworkUtilities.getPreferenceManager().addChangeListener(notified::incrementAndGet);
        FtpSettingSetting page = openPage();
        // Typing the current default, 120, is expected neither to mark the page changed nor to
        // notify.
        type(timeout(page), "120");
        assertFalse(page.isChanged());
        assertEquals(0, notified.get());

        button(page, "jCheckBox_Compress").doClick();
        assertTrue(page.isChanged());
        assertEquals(1, notified.get());
        // Activating the page with an unsaved edit is expected to keep the edit.
        page.actived();
        assertTrue(button(page, "jCheckBox_Compress").isSelected());

        // exit is expected to drop the unsaved edit: the page reads as unchanged, and the next
        // activation shows compress off again.
        page.exit();
        assertFalse(page.isChanged());
        page.actived();
        assertFalse(button(page, "jCheckBox_Compress").isSelected());

        type(timeout(page), "60");
        assertTrue(page.isChanged());
    }
}
