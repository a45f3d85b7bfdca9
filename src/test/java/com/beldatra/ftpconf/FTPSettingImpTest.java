package com.beldatra.ftpconf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beldatra.external.ftpconf.IClientFileTransferInfo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FTPSettingImpTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File profile;

    @Before
    public void setUp() {
        profile = new File(tmp.getRoot(), "profile.properties");
        // The profile server reads this property on each request, so every call in the test uses
        // this folder's file.
        System.setProperty("ftp.profile.file", profile.getPath());
    }

    @Test(expected = IllegalArgumentException.class)
    public void nullSettingIsRejected() {
        FTPSettingImp.setFileTransferSetting(null);
    }

    @Test
    public void onlySftpReadsAsSftpAndABadTimeoutKeepsTheRowsBeforeIt() throws Exception {
        // The profile server answers rows by name, so Timeout is read last.
        Files.writeString(profile.toPath(),
                "FileTransferMode=sftp\nSupportBreakpoint=true\nSupportCompress=true\nTimeout=abc\n");
        IClientFileTransferInfo info = FTPSettingImp.getFileTransferSetting();
        // The stored value is lowercase sftp, yet FTP_MODE is expected.
        assertEquals(IClientFileTransferInfo.FTP_MODE, info.getMode());
        assertTrue(info.isBreakPoint());
        assertTrue(info.isCompress());
        // Timeout=abc does not parse, and 120 is expected in its place.
        assertEquals(120, info.getTimeOut());
    }
}
