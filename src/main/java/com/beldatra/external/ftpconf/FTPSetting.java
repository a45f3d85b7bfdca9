/*
 * Exposes the client file-transfer settings by passing the call straight to
 * FTPSettingImp.getFileTransferSetting().
 */
package com.beldatra.external.ftpconf;

import com.beldatra.ftpconf.FTPSettingImp;

public class FTPSetting {
    public FTPSetting() {
    }
    
    public static IClientFileTransferInfo getFileTransferSetting(){
        return FTPSettingImp.getFileTransferSetting();
    }
}
