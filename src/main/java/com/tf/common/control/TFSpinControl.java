/*
 * Wraps a JSpinner around one double-valued SpinnerNumberModel. The setters write bounds, step and
 * value straight into that model, and getValue reads the number back, so the spinner shows each
 * change.
 */
package com.tf.common.control;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A number spinner whose bounds, step and value are doubles.
 */
public class TFSpinControl extends JPanel {
    /**
     * Starts at 0 with step 1 and no bounds, since minimum and maximum are null.
     */
    private final SpinnerNumberModel model =
        new SpinnerNumberModel(new Double(0), null, null, new Double(1));

    public TFSpinControl() {
        super(new BorderLayout());
        JSpinner spinner = new JSpinner(model);
        // With the 0.### pattern, 1.25 shows as 1.25 and 2.0 as 2.
        spinner.setEditor(new JSpinner.NumberEditor(spinner, "0.###"));
        add(spinner, BorderLayout.CENTER);
    }

    public void setMinimum(double minimum) {
        model.setMinimum(new Double(minimum));
    }

    public void setMaximum(double maximum) {
        model.setMaximum(new Double(maximum));
    }

    public void setStep(double step) {
        model.setStepSize(new Double(step));
    }

    public void setValue(double value) {
        model.setValue(new Double(value));
    }

    public double getValue() {
        return model.getNumber().doubleValue();
    }
}
