/*
 * Read-only view of the client file-transfer options: protocol mode, compress and break-point
 * flags, network timeout, and active or passive connection.
 */
package com.beldatra.external.ftpconf;

public interface IClientFileTransferInfo {

    /**
     *FTP/SFTP模式
     */
    public static final int FTP_MODE = 0;
    /**
     * getMode() returns one of FTP_MODE or SFTP_MODE; callers compare it against these constants.
     */
    public static final int SFTP_MODE = 1;

    public boolean isCompress();

    public boolean isBreakPoint();
    
    public int getMode();
    /**
     * 获取FTP/SFTP通信超时时间
     */
    public int getTimeOut();
    /**
     * 获取是主动模式还是被动模式
     * @return false:Port主动模式
     *         true：Passive模式
     */
    public boolean isPassive();
}
