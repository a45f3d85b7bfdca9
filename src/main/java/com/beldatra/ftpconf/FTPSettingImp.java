/*
 * Loads and saves client FTP settings through two RPC calls, using a two-column name/value table
 * of strings. Saving runs setFileTransferSetting, createDataTable, saveProfile, then getErrorCode
 * on the response. Loading runs getFileTransferSetting and getProfile, then
 * createFileTransferInfo, and falls back to defaults when the server gives nothing. All methods
 * are static and keep no state except the shared logger.
 */
package com.beldatra.ftpconf;

import com.beldatra.external.dsf.base.rpc.DataRecord;
import com.beldatra.external.dsf.base.rpc.DataTable;
import com.beldatra.external.dsf.base.rpc.RpcMessage;
import com.beldatra.external.dsf.base.rpc.RpcNaming;
import com.beldatra.external.dsf.base.rpc.RpcRequest;
import com.beldatra.external.dsf.base.rpc.RpcResponse;
import com.beldatra.external.ftpconf.IClientFileTransferInfo;
import com.beldatra.iview.clientutil.ClientUtilModule;
import com.beldatra.iview.util.DebugTracer;
import com.beldatra.iview.util.log.IviewLogger;

/**
 * Ftp配置的获得和保存。
 * 
 * 
 */
public class FTPSettingImp
{
    
    private static final String MODE_PARANAME = "FileTransferMode"; // 文件传输的模式，如取值："FTP",
    
    // "SFTP"。 默认“FTP”
    private static final String BREAKPOINT_PARANAME = "SupportBreakpoint"; // 是否支持断点续传，
    
    // 如取值：true,
    // false。默认为false
    private static final String COMPRESS_PARANAME = "SupportCompress"; // 是否支持服务器端压缩，
    
    // 如取值：true,
    // false。默认为false
    private static final String PASSIVE_PARANAME = "SupportPassive"; // 是否支持被动模式，如取值：true,
    
    // false。默认为true
    private static final String TIMEOUT_PARANAME = "Timeout"; // socket
    
    // 超时的设置，默认为120
    
    // DataBase对应的
    private static final String PARANAME_FTP = "FTP";
    
    private static final String PARANAME_SFTP = "SFTP";
    
    private static final IviewLogger log = IviewLogger.getLogger(FTPSettingImp.class,
            "FRM");

    /**
     * 设置文件传输设置
     * 
     * @param oClientFileTransferInfo
     * @return
     */
    public static boolean setFileTransferSetting(
            IClientFileTransferInfo oClientFileTransferInfo)
    {
        // A null argument is rejected before any RPC is made, by throwing rather than returning
        // false.
        if (null == oClientFileTransferInfo)
        {
            DebugTracer.trace(1, "FTPSetting",
                    "setFileTransferSetting",
                    "the input parameter is null");
            throw new IllegalArgumentException();
        }
        DataTable dataTable = createDataTable(oClientFileTransferInfo);

        return saveProfile(dataTable);
    }

    /**
     * 创建DataTable
     * 
     * @param oClientFileTransferInfo
     * @return
     */
    public static DataTable createDataTable(
            IClientFileTransferInfo oClientFileTransferInfo)
    {
        // Five rows are written in order: mode, timeout, resume, compression, passive. For
        // example, defaults give FileTransferMode=FTP, Timeout=120, SupportBreakpoint=false,
        // SupportCompress=false, SupportPassive=true.
        DataTable dataTable = new DataTable("profileFileTable");
        String fileTransferMode = null;
        // Only FTP_MODE is written as "FTP". Every other value, negatives included, is written as
        // "SFTP".
        if (oClientFileTransferInfo.getMode() == IClientFileTransferInfo.FTP_MODE)
        {
            fileTransferMode = PARANAME_FTP;
        }
        else
        {
            fileTransferMode = PARANAME_SFTP;
        }
        dataTable.setColumns(new String[] { "name", "value" });
        dataTable.add(new Object[] { MODE_PARANAME, fileTransferMode });
        dataTable.add(new Object[] { TIMEOUT_PARANAME,
                Integer.toString(oClientFileTransferInfo.getTimeOut()) });
        dataTable.add(new Object[] { BREAKPOINT_PARANAME, Boolean
                .toString(oClientFileTransferInfo.isBreakPoint()) });
        dataTable.add(new Object[] { COMPRESS_PARANAME, Boolean
                .toString(oClientFileTransferInfo.isCompress()) });
        dataTable.add(new Object[] { PASSIVE_PARANAME,
                Boolean.toString(oClientFileTransferInfo.isPassive()) });
        return dataTable;
    }

    /**
     * 调用RPC返回配置信息
     * 
     * @return
     */
    public static DataTable getProfile()
    {
        // Any exception, from building the request, invoking it or reading the message, is logged
        // at debug level only and turns into a null result.
        try
        {
            RpcRequest req = RpcNaming
                    .createRequest("sys.manage.profile.ds.getFTPSettings");
            log.info("sys | getProfile | req.invoke() start.");
            RpcResponse rsp = ClientUtilModule.invoker(req);
            log.info("sys | getProfile | req.invoke() end.");
            RpcMessage msg = rsp.getMessage();
            return msg.getTable("FtpSettingsTable");
        }
        catch (Exception e)
        {
            log.debug("failed to get the ftp setting information.");
        }
        return null;
    }

    /**
     * 调用RPC保存配置信息
     * 
     * @param data
     * @return
     */
    public static boolean saveProfile(DataTable data)
    {
        // Stays true only when the response carries errorCode exactly 0. A nonzero code, a missing
        // code (reported as -1) or any exception gives false.
        boolean isSuccess = true;

        try
        {
            RpcRequest req = RpcNaming
                    .createRequest("sys.manage.profile.ds.saveFTPSettings");
            req.addTable(data);
            log.info("req.invoke() start.");
            RpcResponse rsp = ClientUtilModule.invoker(req);
            log.info("req.invoke() end.");
            // Called inside the try, so an exception while reading the response is caught below
            // and reported as false.
            int errorCode = getErrorCode(rsp);
            if (errorCode == 0)
            {
                return isSuccess;
            }
            else
            {
                isSuccess = false;
            }
        }

        catch (Exception e)
        {
            isSuccess = false;
            log.debug("failed to save the ftp setting information.");
        }

        return isSuccess;

    }

    /**
     * 获得FTP传输的配置信息
     * 
     * @return
     */
    public static IClientFileTransferInfo getFileTransferSetting()
    {
        DataTable dataTable = getProfile();
        // A null table and an empty table are both treated as no stored settings, so this method
        // never returns null.
        if (null != dataTable && dataTable.size() > 0)
        {
            return createFileTransferInfo(dataTable);
        }
        else
        {
            ClientFileTransferInfo info = new ClientFileTransferInfo();
            log.trace("FTP Setting configuration is not exist! use default settings.");
            return info;
        }
    }

    /**
     * 创建IClientFileTransferInfo
     * 
     * @param dataTable
     * @return ClientFileTransferInfo
     */
    private static ClientFileTransferInfo createFileTransferInfo(
            DataTable dataTable)
    {
        // Starts from the defaults, so any key missing from the table keeps its default value.
        // When a key appears more than once, the later row overwrites the earlier one.
        ClientFileTransferInfo info = new ClientFileTransferInfo();
        DataRecord dataRecord = null;
        String key = "";
        String value = "";
        try
        {
            for (int i = 0; i < dataTable.size(); i++)
            {
                dataRecord = dataTable.get(i);
                // Column 0 holds the name and column 1 the value, matching the layout that
                // createDataTable writes.
                key = dataRecord.get(0);
                value = dataRecord.get(1);
                if (MODE_PARANAME.equals(key))
                {
                    // Only the exact string "SFTP" selects SFTP_MODE. Anything else, null included,
                    // selects FTP_MODE.
                    if (PARANAME_SFTP.equals(value))
                    {
                        info.setMode(IClientFileTransferInfo.SFTP_MODE);
                    }
                    else
                    {
                        info.setMode(IClientFileTransferInfo.FTP_MODE);
                    }
                }
                else if (COMPRESS_PARANAME.equals(key))
                {
                    // Boolean.valueOf(String) is true only for "true", ignoring case. Any other
                    // text, or null, gives false.
                    info.setCompress(Boolean.valueOf(value));
                }
                else if (PASSIVE_PARANAME.equals(key))
                {
                    // A stored passive value that is not "true" turns passive mode off, even
                    // though the default is on.
                    info.setPassive(Boolean.valueOf(value));
                }
                else if (TIMEOUT_PARANAME.equals(key))
                {
                    // Integer.valueOf throws on null or non-numeric text, and the catch below ends
                    // the whole loop. For example, Timeout "abc" in row 2 keeps row 1's mode but
                    // leaves rows 3 to 5 at their defaults.
                    info.setTimeOut(Integer.valueOf(value));
                }
                else if (BREAKPOINT_PARANAME.equals(key))
                {
                    info.setBreakPoint(Boolean.valueOf(value));
                }
                else
                {
                    // Unknown names are skipped after logging, so extra rows from the server do no
                    // harm.
                    log.debug(key + " was a incorrect key.");
                }
            }
        }
        catch (Exception e)
        {
            // The partly filled object is still returned after the error is logged, not null.
            log.error(e.toString());
        }
        return info;
    }

    /**
     * 获得错误代码，如果错误代码为空，返回-1
     * 
     * @param rsp
     * @return errorCode
     */
    public static int getErrorCode(RpcResponse rsp)
    {
        // A null response would throw here; inside saveProfile that is caught and turned into
        // false.
        RpcMessage msg = rsp.getMessage();
        if (msg.hasParameter("errorCode"))
        {
            return msg.getInt("errorCode");
        }
        // A missing code gives -1, so saveProfile counts a response without errorCode as a
        // failure.
        return -1;
    }
}
