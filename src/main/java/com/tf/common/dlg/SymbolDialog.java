package com.tf.common.dlg;

import com.tf.common.util.ResourceLoader;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * The insert-symbol dialog: shows the code of the symbol chosen in its panes
 * and inserts symbols into a text component.
 */
public class SymbolDialog extends JDialog implements ActionListener {
    private static ResourceLoader resources = ResourceLoader.load(
        "com.tf.common.dlg.resources.DialogResource", Locale.getDefault(),
        SymbolDialog.class.getClassLoader());

    private final JTextComponent target;
    private final int closeOption;
    private final JTextField codeField = new JTextField(6);
    private final JButton insertButton = new JButton(resources.getString("SymbolDialog.insert"));
    private final JButton closeButton = new JButton(resources.getString("SymbolDialog.close"));

    /**
     * @param owner the frame of the dialog
     * @param target the text component the symbols are inserted into
     * @param closeOption <code>JOptionPane.CANCEL_OPTION</code> when the
     *        dialog closes after an insert
     */
    public SymbolDialog(Frame owner, JTextComponent target, int closeOption) {
        super(owner, resources.getString("SymbolDialog.title"));
        this.target = target;
        this.closeOption = closeOption;
        codeField.setEditable(false);
        insertButton.addActionListener(this);
        closeButton.addActionListener(this);
        JPanel panel = new JPanel(new FlowLayout());
        panel.add(new JLabel(resources.getString("SymbolDialog.code")));
        panel.add(codeField);
        panel.add(insertButton);
        panel.add(closeButton);
        setContentPane(panel);
        resetDefaultButton();
        pack();
    }

    /**
     * Inserts the symbol of the code field, or closes the dialog.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == insertButton && codeField.getText().length() > 0) {
            insertSymbol(target.getFont().getFamily(), Integer.parseInt(codeField.getText(), 16));
        }
        if (e.getSource() == closeButton || closeOption == JOptionPane.CANCEL_OPTION) {
            dispose();
        }
    }

    /**
     * Shows the hexadecimal code of the chosen symbol.
     */
    public void setHexCode(String hexCode) {
        codeField.setText(hexCode);
    }

    /**
     * Inserts the character of the code, in the font, at the caret of the
     * text component.
     */
    public void insertSymbol(String fontName, int code) {
        SimpleAttributeSet attributes = new SimpleAttributeSet();
        StyleConstants.setFontFamily(attributes, fontName);
        try {
            target.getDocument().insertString(target.getCaretPosition(),
                String.valueOf((char) code), attributes);
        } catch (BadLocationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the option the dialog was made with:
     * <code>JOptionPane.CANCEL_OPTION</code> when it closes after an insert.
     */
    public int getCloseOption() {
        return closeOption;
    }

    /**
     * Makes the button of the <code>JOptionPane</code> option the default button.
     */
    public void setDefaultButton(int option) {
        getRootPane().setDefaultButton(option == JOptionPane.CANCEL_OPTION ? closeButton : insertButton);
    }

    /**
     * Makes the insert button the default button again.
     */
    public void resetDefaultButton() {
        getRootPane().setDefaultButton(insertButton);
    }

    /**
     * Repaints the dialog after its panes gained or lost the focus.
     */
    public void updateFocusState() {
        repaint();
    }
}
