/*
 * Keeps one color shown in three places at once: a hue/saturation field, a brightness slider, and
 * six integer spinners (hue, saturation, brightness, red, green and blue), each from 0 to 255. It
 * passes changes on to this panel's ColorListeners. Spinner edits arrive in stateChanged, and
 * moves in the field or slider arrive in colorChanged. Both methods detach the spinner listeners,
 * push the values through setRgb or setHsb, and then reattach the listeners. Those setters write
 * the field and slider through updatePicker, then refill the other spinner group from what the
 * field reports back, so the field is the state both groups are read from.
 */
package com.tf.common.control.palette;

import com.tf.common.event.ColorEvent;
import com.tf.common.event.ColorListener;
import com.tf.common.util.PlatformInfo;
import com.tf.common.util.ResourceLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.EventListener;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A color selection panel with a hue/saturation picker, a slider and HSB/RGB spinners.
 */
public class ColorSelectionPanel extends PaletteBase implements ChangeListener, ColorListener {

    /**
     * The field and slider are the visual picker; the six spinners below are kept in step with it
     * and with each other.
     */
    private ColorFieldPane hsPicker;
    private LightnessSliderPane lightnessBar;
    private JSpinner hueSpinner;
    private JSpinner saturationSpinner;
    private JSpinner lightnessSpinner;
    private JSpinner redSpinner;
    private JSpinner greenSpinner;
    private JSpinner blueSpinner;

    /**
     * Cached boxed values for 0 through 255, indexed by the value itself. Every spinner update
     * goes through this table, so an index outside 0..255 throws ArrayIndexOutOfBoundsException.
     */
    private final static Integer[] intValues = new Integer[256];

    static {
        for (int i = 0; i < intValues.length; i++) {
            intValues[i] = new Integer(i);
        }
    }

    /**
     * Localized label text for the six spinners, loaded once per class for the default locale.
     */
    private static ResourceLoader resources = ResourceLoader.load(
        "com.tf.common.dlg.resources.DialogResource",
        Locale.getDefault(),
        ColorSelectionPanel.class.getClassLoader());

    public ColorSelectionPanel() {
        super();
        this.initLayout();
    }

    /**
     * The spinner values are set inside createSpinnerPanel before addSpinnerListeners runs, so
     * those first values never reach stateChanged. The field and slider must exist before their
     * listeners are added here.
     */
    private void initLayout() {
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.add(this.createPickerPanel());
        this.add(Box.createVerticalStrut(5));
        this.add(this.createSpinnerPanel());
        // The panel listens to its own field and slider, so their moves reach colorChanged.
        hsPicker.addColorListener(this);
        lightnessBar.addColorListener(this);
        this.addSpinnerListeners();
    }

    private JPanel createPickerPanel() {
        JPanel pickerArea = new ColorFieldWrapper(this);
        pickerArea.setAlignmentX(0.5f);
        pickerArea.setLayout(new BorderLayout(6, 0));
        // hsPicker and lightnessBar are assigned inside these add calls; every later method that
        // reads them relies on this having run.
        pickerArea.add(hsPicker = new ColorFieldPane(), BorderLayout.CENTER);
        pickerArea.add(lightnessBar = new LightnessSliderPane(), BorderLayout.EAST);

        return pickerArea;
    }

    private JPanel createSpinnerPanel() {
        JPanel spinnerArea = new SpinnerAreaWrapper(this);
        spinnerArea.setAlignmentX(0.5f);
        spinnerArea.setLayout(new GridLayout(1, 2, 5, 5));

        // for the area of the hue, saturation, and brightness.
        JPanel hsbArea = new JPanel();
        hsbArea.setLayout(new GridLayout(3, 2, 5, 5));
        hsbArea.add(new JLabel(resources.getString("TFColorSelectionDialog.hue"))); //$NON-NLS-1$
        // Hue, saturation and brightness use the same 0 to 255 integer scale as the RGB spinners;
        // they are divided by 255 to get the 0..1 fractions passed to the picker.
        hsbArea.add(hueSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 255, 1)));
        hsbArea.add(new JLabel(resources.getString("TFColorSelectionDialog.saturation"))); //$NON-NLS-1$
        hsbArea.add(saturationSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 255, 1)));
        hsbArea.add(new JLabel(resources.getString("TFColorSelectionDialog.lightness"))); //$NON-NLS-1$
        hsbArea.add(lightnessSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 255, 1)));
        spinnerArea.add(hsbArea);

        // for the area of the RGB values.
        JPanel rgbArea = new JPanel();
        rgbArea.setLayout(new GridLayout(3, 2, 5, 5));
        rgbArea.add(new JLabel(resources.getString("TFColorSelectionDialog.red"))); //$NON-NLS-1$
        rgbArea.add(redSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 255, 1)));
        rgbArea.add(new JLabel(resources.getString("TFColorSelectionDialog.green"))); //$NON-NLS-1$
        rgbArea.add(greenSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 255, 1)));
        rgbArea.add(new JLabel(resources.getString("TFColorSelectionDialog.blue"))); //$NON-NLS-1$
        rgbArea.add(blueSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 255, 1)));
        spinnerArea.add(rgbArea);
        
        // Spinner width is 47 pixels, or 60 when PlatformInfo reports wide controls; each spinner
        // keeps its own preferred height.
        int prefWidth = 47;
		if( PlatformInfo.usesWideControls() ) {
			prefWidth = 60;
		}
		
		hueSpinner.setPreferredSize( new Dimension( prefWidth, hueSpinner.getPreferredSize().height ));
        saturationSpinner.setPreferredSize( new Dimension( prefWidth, saturationSpinner.getPreferredSize().height ));
        lightnessSpinner.setPreferredSize( new Dimension( prefWidth, lightnessSpinner.getPreferredSize().height ));
        redSpinner.setPreferredSize( new Dimension( prefWidth, redSpinner.getPreferredSize().height ));
        greenSpinner.setPreferredSize( new Dimension( prefWidth, greenSpinner.getPreferredSize().height ));
        blueSpinner.setPreferredSize( new Dimension( prefWidth, blueSpinner.getPreferredSize().height ));
        
        // Start at hue 0 with full saturation and brightness, matching RGB 255, 0, 0. Both groups
        // are set directly because no listener is attached yet.
        hueSpinner.setValue(intValues[0]);
        saturationSpinner.setValue(intValues[255]);
        lightnessSpinner.setValue(intValues[255]);
        redSpinner.setValue(intValues[255]);
        greenSpinner.setValue(intValues[0]);
        blueSpinner.setValue(intValues[0]);

        return spinnerArea;
    }

    private void addSpinnerListeners() {
        hueSpinner.addChangeListener(this);
        redSpinner.addChangeListener(this);
        saturationSpinner.addChangeListener(this);
        greenSpinner.addChangeListener(this);
        lightnessSpinner.addChangeListener(this);
        blueSpinner.addChangeListener(this);
    }

    /**
     * Removes exactly the listeners added by addSpinnerListeners; the two calls are always paired
     * around spinner updates.
     */
    private void removeSpinnerListeners() {
        hueSpinner.removeChangeListener(this);
        redSpinner.removeChangeListener(this);
        saturationSpinner.removeChangeListener(this);
        greenSpinner.removeChangeListener(this);
        lightnessSpinner.removeChangeListener(this);
        blueSpinner.removeChangeListener(this);
    }

    /**
     * Notifies that a spinner's value has changed.
     */
    public void stateChanged(ChangeEvent e) {
        // The listeners come off first because setRgb and setHsb call setValue on the spinners,
        // which would otherwise re-enter this method for each spinner they touch.
        this.removeSpinnerListeners();

        Component c = (Component) e.getSource();

        // When an RGB spinner is the source, the three RGB values drive the HSB spinners; any
        // other source, which means an HSB spinner, drives the RGB ones.
        if ((c == redSpinner) || (c == greenSpinner) || (c == blueSpinner)) {
            int red = ((Integer) redSpinner.getValue()).intValue();
            int green = ((Integer) greenSpinner.getValue()).intValue();
            int blue = ((Integer) blueSpinner.getValue()).intValue();
            setRgb(red, green, blue);
            // The event color is built from the spinner values as entered, not from the values
            // read back from the field.
            notifyColorChanged(new ColorEvent(this, new Color(red, green, blue)));
        } else {
            setHsb(((Integer) hueSpinner.getValue()).intValue(), ((Integer) saturationSpinner.getValue()).intValue(), ((Integer) lightnessSpinner.getValue()).intValue());
            int[] rgb = getRgbValues();
            notifyColorChanged(new ColorEvent(this, new Color(rgb[0], rgb[1], rgb[2])));
        }

        this.addSpinnerListeners();
    }

    //--------------------------------------------------------------------------------------------
    // for controlling sub-components of tile by drawing associated with sub-components.

    public void colorChanged(ColorEvent e) {
        removeSpinnerListeners();

        Component c = (Component) e.getSource();

        // A move in the field passes its hue and saturation on to the slider; a move in the slider
        // passes its position on to the field as brightness.
        if (c == hsPicker) {
            float[] hsb = hsPicker.getHsb();
            lightnessBar.setHueAndSaturation(hsb[0], hsb[1]);
        } else {
            hsPicker.setBrightness(lightnessBar.getPosition());
        }

        // The field's HSB, scaled to 0..255, is then written back through setHsb so all six
        // spinners and both pickers agree.
        int[] hsb = getHsbValues();
        setHsb(hsb[0], hsb[1], hsb[2]);
        // The incoming event is forwarded unchanged, so listeners see the field or slider as its
        // source rather than this panel.
        notifyColorChanged(e);

        addSpinnerListeners();
    }

    /**
     * Selection events pass straight through, with no spinner syncing.
     */
    public void colorSelected(ColorEvent e) {
        notifyColorSelected(e);
    }

    //--------------------------------------------------------------------------------------------
    // for others to access this panel easily.

    public int[] getRgbValues() {
        // Reads HSB from the field, converts it to RGB fractions and scales each by 255 with
        // rounding, which gives 0..255 ints when the converter stays within 0..1.
        float[] hsb = hsPicker.getHsb();
        float[] rgb = hsbToRgb(hsb[0], hsb[1], hsb[2]);

        return new int[] { Math.round(rgb[0] * 255), Math.round(rgb[1] * 255), Math.round(rgb[2] * 255) };
    }

    public int[] getHsbValues() {
        float[] hsb = hsPicker.getHsb();

        // Each fraction is scaled the same way; for example, a hue of 0.5 gives Math.round(127.5)
        // = 128.
        return new int[] { Math.round(hsb[0] * 255), Math.round(hsb[1] * 255), Math.round(hsb[2] * 255) };
    }

    /**
     * Values must be 0..255 or the intValues lookup fails. Spinner listeners are not detached
     * here, so a call made while they are attached runs stateChanged for each spinner whose value
     * changes.
     */
    public void setRgb(int r, int g, int b) {
        redSpinner.setValue(intValues[r]);
        greenSpinner.setValue(intValues[g]);
        blueSpinner.setValue(intValues[b]);

        float[] hsb = rgbToHsb(r / 255f, g / 255f, b / 255f);
        updatePicker(hsb[0], hsb[1], hsb[2]);

        // The HSB spinners are filled from what the field reports after updatePicker, not from hsb
        // above, so they show the field's own rounded state.
        int[] hsbInt = getHsbValues();
        hueSpinner.setValue(intValues[hsbInt[0]]);
        saturationSpinner.setValue(intValues[hsbInt[1]]);
        lightnessSpinner.setValue(intValues[hsbInt[2]]);
    }

    /**
     * Mirror of setRgb: the HSB spinners are set first, then the field and slider, then the RGB
     * spinners are read back from the field.
     */
    public void setHsb(int h, int s, int v) {
        hueSpinner.setValue(intValues[h]);
        saturationSpinner.setValue(intValues[s]);
        lightnessSpinner.setValue(intValues[v]);

        updatePicker(h / 255f, s / 255f, v / 255f);

        int[] rgb = getRgbValues();
        redSpinner.setValue(intValues[rgb[0]]);
        greenSpinner.setValue(intValues[rgb[1]]);
        blueSpinner.setValue(intValues[rgb[2]]);
    }

    /**
     * The field and slider always receive the same HSB fractions, so both show the same color.
     */
    private void updatePicker(float h, float s, float b) {
        hsPicker.setHsb(h, s, b);
        lightnessBar.setColor(h, s, b);
    }

    //--------------------------------------------------------------------------------------------
    // for notifying events to its events to listeners.

    protected void notifyColorChanged(ColorEvent e) {
        // Walks the listeners from last registered to first and passes the same event to each;
        // with no listeners nothing happens.
        EventListener[] listeners = listenerList.getListeners(ColorListener.class);

        for (int i = listeners.length - 1; i >= 0; --i) {
            ((ColorListener) listeners[i]).colorChanged(e);
        }
    }

    protected void notifyColorSelected(ColorEvent e) {
        EventListener[] listeners = listenerList.getListeners(ColorListener.class);

        for (int i = listeners.length - 1; i >= 0; --i) {
            ((ColorListener) listeners[i]).colorSelected(e);
        }
    }

    /**
     * Returns red, green and blue of a hue, saturation and brightness.
     */
    static float[] toRgb(float h, float s, float b) {
        // Package-level access to the inherited hsbToRgb conversion; inputs and outputs are the
        // converter's fractions.
        return hsbToRgb(h, s, b);
    }
}
