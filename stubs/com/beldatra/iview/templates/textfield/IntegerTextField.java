// Stand-in for the client framework's integer text field: takes digits only, refuses input above
// the maximum, and raises a value below the minimum to it when the field loses focus.
package com.beldatra.iview.templates.textfield;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class IntegerTextField extends JTextField {

    private static final long serialVersionUID = 1L;

    /** For non-negative bounds. */
    public IntegerTextField(int min, int max) {
        ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {

            @Override
            public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
                    throws BadLocationException {
                replace(fb, offset, 0, text, attr);
            }

            @Override
            public void replace(FilterBypass fb, int offset, int length, String text,
                    AttributeSet attrs) throws BadLocationException {
                StringBuilder next = new StringBuilder(fb.getDocument().getText(0,
                        fb.getDocument().getLength()));
                next.replace(offset, offset + length, text == null ? "" : text);
                if (next.toString().matches("\\d{0,9}")
                        && (next.length() == 0 || Integer.parseInt(next.toString()) <= max)) {
                    fb.replace(offset, length, text, attrs);
                }
            }
        });
        addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent e) {
                if (getText().isEmpty() || Integer.parseInt(getText()) < min) {
                    setText(String.valueOf(min));
                }
            }
        });
    }
}
