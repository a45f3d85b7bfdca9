/*
 * Holds one client's file transfer settings in plain mutable fields, each with a setter and an
 * interface getter. A new instance starts in FTP mode with a 120-second timeout, passive mode on,
 * and resume and compression off. FTPSettingImp returns a new instance unchanged when the server
 * has no settings.
 */
package com.beldatra.ftpconf;

import com.beldatra.external.ftpconf.IClientFileTransferInfo;

public class ClientFileTransferInfo implements IClientFileTransferInfo {
    
    /**
     * FTP_MODE means FTP. Any other value is saved as "SFTP", and reading it back gives SFTP_MODE.
     */
    private int m_iMode = FTP_MODE; // 默认是 FTP
    
    /**
     * Stored with no range check; it is saved as its decimal string, so zero or negative values
     * are accepted.
     */
    private int m_iTimeOut = 120; // 默认是 120 秒
    
    private boolean m_isBreakPoint = false; // 默认不支持断点续传
    
    private boolean m_isCompress = false; // 默认不支持压缩
    
    private boolean m_isPassive = true; // 默认支持被动模式

    public void setMode(int iMode)
    {
        m_iMode = iMode;
    }

    @Override
    public int getMode() {
        return m_iMode;
    }

    public void setTimeOut(int iTimeOut)
    {
        m_iTimeOut = iTimeOut;
    }

    @Override
    public int getTimeOut() {
        return m_iTimeOut;
    }

    public void setBreakPoint(boolean isBreakPoint) {
        m_isBreakPoint = isBreakPoint;
    }

    @Override
    public boolean isBreakPoint() {
        return m_isBreakPoint;
    }

    public void setCompress(boolean isCompress) {
        m_isCompress = isCompress;
    }

    @Override
    public boolean isCompress() {
        return m_isCompress;
    }

    public void setPassive(boolean isPassive) {
        m_isPassive = isPassive;
    }

    @Override
    public boolean isPassive() {
        return m_isPassive;
    }
}
