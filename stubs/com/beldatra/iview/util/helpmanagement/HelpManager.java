// Stand-in for the client framework's help manager: F1 reports the help id (no help content exists here).
package com.beldatra.iview.util.helpmanagement;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class HelpManager {

    private static final HelpManager INSTANCE = new HelpManager();

    public static HelpManager getInstance() {
        return INSTANCE;
    }

    /** Binds F1 inside the component to report its help id. */
    public void enableHelpKey(JComponent component, String helpId) {
        component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke("F1"), helpId);
        component.getActionMap().put(helpId, new AbstractAction() {

            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e) {
                System.out.println("Help requested: " + helpId);
            }
        });
    }
}
