/*
 * Swing panel that shows and edits the client file-transfer settings: FTP or SFTP mode, compress,
 * break-point and passive-connection checkboxes, and a network timeout. The constructor builds the
 * layout, loads the stored values through initData(), attaches change listeners and names the
 * components. It disables every input when the session user is not in the admin group. Listeners
 * set the isChanged flag and notify the framework preference manager. save() checks the right
 * again, builds a ClientFileTransferInfo from the widgets, stores it through FTPSettingImp and
 * reports the outcome as a status on the system settings manager.
 */
package com.beldatra.ftp.userprofile;

import com.beldatra.external.ftpconf.IClientFileTransferInfo;
import com.beldatra.external.sm.client.base.SessionService;
import com.beldatra.ftpconf.ClientFileTransferInfo;
import com.beldatra.ftpconf.FTPSettingImp;
import com.beldatra.iview.framework.systemsettingsmanagement.SystemSettingsManager;
import com.beldatra.iview.framework.util.FrameworkUtilities;
import com.beldatra.iview.templates.textfield.IntegerTextField;
import com.beldatra.iview.util.DebugTracer;
import com.beldatra.iview.util.helpmanagement.HelpManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class FtpSettingPanel extends JPanel {

    private static final long serialVersionUID = 5860686995719203993L;
    private JPanel jPanel1 = new JPanel();
    private JRadioButton jRadioButton_Ftp = new JRadioButton();
    private JRadioButton jRadioButton_SFtp = new JRadioButton();
    private JCheckBox jCheckBox_Compress = new JCheckBox();
    private JCheckBox jCheckBox_BreakPoint = new JCheckBox();
    private ButtonGroup buttonGroup_FtpMode = new ButtonGroup();
    private JPanel jPanel2 = new JPanel();
    private JPanel jPanel3 = new JPanel();
    private Border border9 = BorderFactory.createEtchedBorder(Color.white,
            new Color(165, 163, 151));
    private Border border10 = new TitledBorder(border9, FtpSettingRes.getString("Ftp_Optional_Function"));
    private Border border11 = BorderFactory.createCompoundBorder(border10,
            BorderFactory.createEmptyBorder(15, 15, 15, 15));
    private Border border12 = BorderFactory.createEtchedBorder(Color.white,
            new Color(165, 163, 151));
    private Border border13 = new TitledBorder(border12,
            FtpSettingRes.getString("Ftp_Mode"));
    private Border border14 = BorderFactory.createCompoundBorder(border13,
            BorderFactory.createEmptyBorder(15, 15, 15, 15));
    private GridLayout gridLayout1 = new GridLayout();
    private JCheckBox jCheckBox_ConnectionMode = new JCheckBox();
    private GridLayout gridLayout2 = new GridLayout();
    private JPanel jPanel_TimeOut = new JPanel();
    private JLabel jLabel_TimeOut = new JLabel();
    /**
     * These two limits are passed to IntegerTextField as the bounds of the timeout field.
     */
    private final int MIN_VALUE_TIMEOUT = 5;
    private final int MAX_VALUE_TIMEOUT = 3600;
    private IntegerTextField jTextField_TimeOut = new IntegerTextField(MIN_VALUE_TIMEOUT,
            MAX_VALUE_TIMEOUT);
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Set to true by any listener once the user edits a control; cleared by initData() and by the
     * owning settings page.
     */
    private boolean isChanged = false;
    //记录原始设置的超时时间
    private String originalTimeOut ;

    public FtpSettingPanel() {
        initComponent();
        initData();
        addListeners();
        setComponentsNameAuto();
        // Users outside the admin group see the current values but cannot edit them; checkRight()
        // also returns false when the session query throws.
        if (!checkRight()) {
            disableComponents();
        }
    }

    private void initComponent() {
        this.setLayout(new GridBagLayout());
        jPanel1.setLayout(new GridBagLayout());
        jPanel2.setLayout(gridLayout2);
        jPanel3.setLayout(gridLayout1);
        jPanel3.setBorder(border11);
        jPanel2.setBorder(border14);
        jRadioButton_SFtp.setText(FtpSettingRes.getString("SFtp_Transfer_Mode"));
        jCheckBox_Compress.setText(FtpSettingRes.getString("Support_Compress"));
        jCheckBox_BreakPoint.setText(FtpSettingRes.getString("Support_BreakPoint"));
        jRadioButton_Ftp.setText(FtpSettingRes.getString("Ftp_Transfer_Mode"));
        jCheckBox_ConnectionMode.setText(FtpSettingRes.getString("FTP_Connect_PASV_Mode"));
        jLabel_TimeOut.setText(FtpSettingRes.getString("FTP_Network_TimeOut"));
        jPanel_TimeOut.setLayout(gridBagLayout1);

        // Adding both buttons to one ButtonGroup lets at most one of FTP and SFTP be selected.
        buttonGroup_FtpMode.add(jRadioButton_SFtp);
        buttonGroup_FtpMode.add(jRadioButton_Ftp);

        jPanel3.add(jCheckBox_BreakPoint, null);
        jPanel3.add(jCheckBox_Compress, null);
        jPanel3.add(jCheckBox_ConnectionMode);
        jPanel2.add(jRadioButton_Ftp, null);
        jPanel2.add(jRadioButton_SFtp, null);
        // jPanel1 spans the width with the NORTH anchor, so it stays at the top of the panel.
        // Inside it, the mode box sits in row 0, the options box in row 1 and the timeout row in
        // row 2.
        this.add(jPanel1,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL,
                new Insets(0, 5, 2, 5), 0, 0));
        jPanel1.add(jPanel2,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(10, 5, 2, 5), 0, 0));
        jPanel1.add(jPanel3,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(10, 5, 2, 5), 0, 0));
        jPanel1.add(jPanel_TimeOut,
                new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(10, 5, 2, 5), 0, 0));
        jPanel_TimeOut.add(jLabel_TimeOut,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                new Insets(10, 5, 5, 0), 50, 5));
        // The field takes the remaining width beside the fixed-size label, with 133 pixels of
        // extra internal width.
        jPanel_TimeOut.add(jTextField_TimeOut,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(10, 0, 5, 3), 133, 0));
        // Binds the framework help key on this panel to the help id "omc.SWM.FTPPARASETTING".
        HelpManager.getInstance().enableHelpKey(this, "omc.SWM.FTPPARASETTING");

    }

    private void addListeners() {
        addButtonListener(jRadioButton_Ftp);
        addButtonListener(jRadioButton_SFtp);
        addButtonListener(jCheckBox_Compress);
        addButtonListener(jCheckBox_BreakPoint);
        addButtonListener(jCheckBox_ConnectionMode);
        addTextFieldListener(jTextField_TimeOut);
    }

    /**
     * Every action event marks the panel changed and tells the preference manager that an edit is
     * pending. No comparison with the loaded value is made, so toggling a checkbox twice still
     * counts as a change.
     */
    private void addButtonListener(AbstractButton button) {
        button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                FtpSettingPanel.this.setChanged(true);
                FrameworkUtilities.getPreferenceManager().notifyChanged();
            }
        });
    }

    /**
     * The flag can only be set here, never cleared. Example: the loaded value is "30". Typing
     * "300" sets the flag on release; deleting back to "30" then returns early and leaves the flag
     * true.
     */
    private void addTextFieldListener(final IntegerTextField textField) {
        textField.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent e) {
                if (textField.getText().equals(originalTimeOut)) {
                    return;
                }
                FtpSettingPanel.this.setChanged(true);
                FrameworkUtilities.getPreferenceManager().notifyChanged();
            }
        });
    }

    /**
     * Gives each component the name "com_beldatra_ftp_" + field name, e.g. "com_beldatra_ftp_jPanel1".
     * Entry i of both arrays must refer to the same component.
     */
    private void setComponentsNameAuto() {
        Component[] comArray = new Component[]{
            this.jPanel1, jRadioButton_Ftp, jRadioButton_SFtp,
            jCheckBox_Compress, jCheckBox_BreakPoint,
            this.jPanel2, this.jPanel3, jCheckBox_ConnectionMode,
            this.jPanel_TimeOut, this.jLabel_TimeOut, this.jTextField_TimeOut
        };
        String[] nameArray = new String[]{
            "jPanel1", "jRadioButton_Ftp", "jRadioButton_SFtp",
            "jCheckBox_Compress", "jCheckBox_BreakPoint",
            "jPanel2", "jPanel3", "jCheckBox_ConnectionMode",
            "jPanel_TimeOut", "jLabel_TimeOut", "jTextField_TimeOut"
        };

        for (int i = 0; i < comArray.length; i++) {
            // Null entries are skipped and keep their default name.
            if (null != comArray[i]) {
                String comName = "com_beldatra_ftp_" + nameArray[i];
                comArray[i].setName(comName);
            }
        }
    }

    /**
     * Disables the six inputs but not the labels or panels. Called from the constructor and from
     * save() when the user lacks the right.
     */
    private void disableComponents() {

        this.jCheckBox_BreakPoint.setEnabled(false);
        this.jCheckBox_Compress.setEnabled(false);
        this.jCheckBox_ConnectionMode.setEnabled(false);
        this.jRadioButton_Ftp.setEnabled(false);
        this.jRadioButton_SFtp.setEnabled(false);
        this.jTextField_TimeOut.setEnabled(false);
    }

    /**
     * Reloads every control from the stored setting and resets originalTimeOut and the change
     * flag, which discards unsaved edits. Called from the constructor and whenever the settings
     * page is activated with no pending changes.
     */
    public void initData() {
        IClientFileTransferInfo clientFileTransferInfo = FTPSettingImp.getFileTransferSetting();
        this.jCheckBox_Compress.setSelected(clientFileTransferInfo.isCompress());
        this.jCheckBox_BreakPoint.setSelected(clientFileTransferInfo.isBreakPoint());
        this.jRadioButton_Ftp.setSelected(clientFileTransferInfo.getMode() == IClientFileTransferInfo.FTP_MODE);
        this.jRadioButton_SFtp.setSelected(clientFileTransferInfo.getMode() == IClientFileTransferInfo.SFTP_MODE);
        this.jCheckBox_ConnectionMode.setSelected(clientFileTransferInfo.isPassive());
        this.jTextField_TimeOut.setText(String.valueOf(clientFileTransferInfo.getTimeOut()));
        // Read back from the field after setText, so later comparisons use the field's own text.
        originalTimeOut = jTextField_TimeOut.getText();
        this.setChanged(false);

    }

    public void save() {
        SystemSettingsManager ssm = FrameworkUtilities.getSystemSettingsManager();
        
        // The right is checked again here rather than relying on the constructor. Without it the
        // inputs are disabled and a failure status is posted instead of storing anything.
        if (!checkRight()) {
            disableComponents();

            ssm.setSystemSettingStatus(FtpSettingRes.getString("Ftp_Parameters_Setting"), false,
                    FtpSettingRes.getString("No_Saving_Right"));
  
            return;
        }
        ClientFileTransferInfo oFileTransferInfo = new ClientFileTransferInfo();

        // Any state in which the FTP button is not selected is saved as SFTP_MODE, including the
        // case where neither button is selected.
        if (jRadioButton_Ftp.isSelected()) {
            oFileTransferInfo.setMode(IClientFileTransferInfo.FTP_MODE);
        } else {
            oFileTransferInfo.setMode(IClientFileTransferInfo.SFTP_MODE);
        }
        oFileTransferInfo.setCompress(this.jCheckBox_Compress.isSelected());
        // Integer.valueOf throws NumberFormatException on empty or non-numeric text, and save()
        // does not catch it. In that case nothing is stored and no status is posted.
        oFileTransferInfo.setTimeOut(Integer.valueOf(this.jTextField_TimeOut.getText()));
        oFileTransferInfo.setBreakPoint(this.jCheckBox_BreakPoint.isSelected());
        oFileTransferInfo.setPassive(this.jCheckBox_ConnectionMode.isSelected());
        // The returned flag decides which status is posted. On success, originalTimeOut follows
        // the saved text, so further typing is compared with what is now stored.
        boolean isSuccess = FTPSettingImp.setFileTransferSetting(oFileTransferInfo);
  
        if (isSuccess) {
            originalTimeOut = jTextField_TimeOut.getText();
			ssm.setSystemSettingStatus(FtpSettingRes.getString("Ftp_Parameters_Setting"), true,null);
        } else {
            ssm.setSystemSettingStatus(FtpSettingRes.getString("Ftp_Parameters_Setting"), false,
                    FtpSettingRes.getString("Saving_Failed"));
        }

    }

    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(boolean isChanged) {
        this.isChanged = isChanged;
    }

    /**
     * Description : 检查当前用户是否有权限保存设置到后台
     */
    public boolean checkRight() {
        boolean hasRight = false;
        SessionService ss = SessionService.getInstance();
        // Any exception from the session query is traced and leaves hasRight false, so the panel
        // is treated as read-only.
        try {

            if (ss.isAdminUserGroup()) {  // 有权限 
                hasRight = true;
            } else {
                hasRight = false;
            }
        } catch (Exception e) {
            DebugTracer.trace(
                    1,
                    "FtpSettingPanel",
                    "checkRight",
                    e.toString());
        }
        return hasRight;
    }

}
