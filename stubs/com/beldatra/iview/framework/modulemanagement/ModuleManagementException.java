// Stand-in for the client framework's module-management error (the framework is the maker's and can't be had).
package com.beldatra.iview.framework.modulemanagement;

public class ModuleManagementException extends Exception {

    private static final long serialVersionUID = 1L;

    public ModuleManagementException(String message) {
        super(message);
    }
}
