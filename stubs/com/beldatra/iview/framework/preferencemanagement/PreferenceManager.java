// Stand-in for the client framework's preference manager: tells the settings dialog that a page changed.
package com.beldatra.iview.framework.preferencemanagement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PreferenceManager {

    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    public void addChangeListener(Runnable listener) {
        listeners.add(listener);
    }

    /** Called by a page when one of its settings changed. */
    public void notifyChanged() {
        listeners.forEach(Runnable::run);
    }
}
