// Stand-in for the server that stores the client's FTP settings (the maker's server can't be had).
// It keeps the name/value rows in the properties file named by the system property
// "ftp.profile.file" (default: ftp-profile.properties in the working directory).
package com.beldatra.iview.clientutil;

import com.beldatra.external.dsf.base.rpc.DataRecord;
import com.beldatra.external.dsf.base.rpc.DataTable;
import com.beldatra.external.dsf.base.rpc.RpcMessage;
import com.beldatra.external.dsf.base.rpc.RpcRequest;
import com.beldatra.external.dsf.base.rpc.RpcResponse;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.TreeSet;

class ProfileServer {

    static final String FILE_PROPERTY = "ftp.profile.file";

    static RpcResponse answer(RpcRequest request) {
        Path file = Paths.get(System.getProperty(FILE_PROPERTY, "ftp-profile.properties"));
        RpcMessage message = new RpcMessage();
        switch (request.getService()) {
            case "sys.manage.profile.ds.saveFTPSettings":
                message.setInt("errorCode", save(file, request));
                break;
            case "sys.manage.profile.ds.getFTPSettings":
                if (Files.exists(file)) {
                    message.addTable(load(file));
                }
                break;
            default:
                throw new IllegalArgumentException("unknown service: " + request.getService());
        }
        return new RpcResponse(message);
    }

    /** Stores the request's name/value rows in place of the stored ones; 0 when stored, else 1. */
    private static int save(Path file, RpcRequest request) {
        Properties rows = new Properties();
        for (DataTable table : request.getTables()) {
            for (int i = 0; i < table.size(); i++) {
                DataRecord row = table.get(i);
                rows.setProperty(row.get(0), row.get(1));
            }
        }
        try (Writer out = Files.newBufferedWriter(file)) {
            rows.store(out, "FTP settings");
            return 0;
        } catch (IOException e) {
            System.err.println("Profile server: cannot store " + file + ": " + e);
            return 1;
        }
    }

    /** The stored rows, sorted by name, in table "FtpSettingsTable". */
    private static DataTable load(Path file) {
        Properties rows = new Properties();
        try (Reader in = Files.newBufferedReader(file)) {
            rows.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        DataTable table = new DataTable("FtpSettingsTable");
        table.setColumns(new String[] { "name", "value" });
        for (String name : new TreeSet<>(rows.stringPropertyNames())) {
            table.add(new Object[] { name, rows.getProperty(name) });
        }
        return table;
    }
}
