/*
 * Builds, on the Swing event thread, a window stacking four print panes and a Print button. The
 * panes are wired to each other and given their defaults before the frame is shown, and each Print
 * click gathers the settings of all four panes into one map and prints it.
 */
import com.tf.common.control.print.TFPsDuplexPane;
import com.tf.common.control.print.TFPsHandoutsPane;
import com.tf.common.control.print.TFPsPrinterPane;
import com.tf.common.control.print.TFPsWhatPane;
import com.tf.common.dlg.PrintDialogOwner;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The library's example: a print dialog's panes. The manual duplex check of
 * the printer pane enables the duplex pane through the dialog owner, the
 * "print what" pane enables the handouts pane, and Print shows the settings
 * the panes collect.
 */
public class PrintPanesExample {
    public static void main(String[] args) {
        // Swing components are created and wired on the event dispatch thread, not on the main
        // thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                final TFPsPrinterPane printer = new TFPsPrinterPane();
                final TFPsDuplexPane duplex = new TFPsDuplexPane();
                final TFPsWhatPane what = new TFPsWhatPane();
                final TFPsHandoutsPane handouts = new TFPsHandoutsPane();

                // The owner is the only link between the printer and duplex panes: its setDuplex
                // turns the duplex pane on or off.
                printer.setDialogOwner(new PrintDialogOwner() {
                    public void setDuplex(boolean on) {
                        duplex.setEnabled(on);
                    }
                });
                printer.setPrinterList("Office", new Vector(Arrays.asList("Office", "Lab")));
                duplex.applyDefaults();
                // The duplex pane is disabled after its defaults are applied, so it starts off
                // until setDuplex(true) arrives.
                duplex.setEnabled(false);
                handouts.applyDefaults();
                handouts.updateImagePane();
                what.setTargetPane(handouts);
                what.applyDefaults();

                JButton print = new JButton("Print");
                print.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // A fresh map is made on each click, so nothing from an earlier click
                        // remains.
                        HashMap settings = new HashMap();
                        printer.fillSettings(settings);
                        duplex.fillSettings(settings);
                        what.fillSettings(settings);
                        handouts.fillSettings(settings);
                        System.out.println(settings);
                    }
                });

                Box box = Box.createVerticalBox();
                box.add(printer);
                box.add(duplex);
                box.add(what);
                box.add(handouts);
                box.add(print);
                JFrame frame = new JFrame("Print panes");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.setContentPane(box);
                // pack sizes the frame to its components' preferred sizes before it is shown.
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
}
