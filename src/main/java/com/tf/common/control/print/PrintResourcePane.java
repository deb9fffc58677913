package com.tf.common.control.print;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A pane that builds its components from a layout resource.
 * <p>
 * The layout is XML: its root element and each <code>panel</code> element
 * hold <code>component</code> and <code>panel</code> elements, laid out in
 * rows of <code>columns</code> cells (one by default). An element may have an
 * <code>id</code> that finds its component, a <code>text</code> key of the
 * bundle (a caption, or a panel's titled border), and a <code>width</code> and
 * <code>height</code>; a component element names its <code>class</code>.
 * The root element's text titles the pane itself.
 */
public class PrintResourcePane extends JPanel {
  private ClassLoader resourceClassLoader = getClass().getClassLoader();

  private final HashMap components = new HashMap();

  /** Set the class loader that finds layouts and component classes. */
  public void setResourceClassLoader(ClassLoader loader) {
    resourceClassLoader = loader;
  } // end setResourceClassLoader()

  /** Build the components of the layout into this pane. */
  public void loadLayout(String uiPath, String bundleName, ClassLoader loader) {
    ResourceBundle bundle = ResourceBundle.getBundle(bundleName, Locale.getDefault(), loader);
    try {
      InputStream in = resourceClassLoader.getResourceAsStream(uiPath);
      Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
              .parse(in).getDocumentElement();
      in.close();
      build(root, this, bundle);
      setup(this, root, bundle);
    } catch (Exception e) {
      throw new IllegalStateException("Cannot load layout " + uiPath, e);
    } // end try - catch
  } // end loadLayout()

  private void build(Element element, JComponent container, ResourceBundle bundle)
          throws Exception {
    String columns = element.getAttribute("columns");
    int count = columns.length() == 0 ? 1 : Integer.parseInt(columns);
    container.setLayout(new GridBagLayout());
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.anchor = GridBagConstraints.WEST;
    constraints.insets = new Insets(2, 4, 2, 4);
    int cell = 0;
    for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
      if (!(node instanceof Element)) {
        continue;
      }
      Element child = (Element)node;
      JComponent component;
      if (child.getTagName().equals("panel")) {
        component = new JPanel();
        build(child, component, bundle);
      } else {
        component = (JComponent)resourceClassLoader.loadClass(child.getAttribute("class"))
                .getDeclaredConstructor().newInstance();
      } // end if - else
      setup(component, child, bundle);
      constraints.fill = child.hasAttribute("width")
              ? GridBagConstraints.NONE : GridBagConstraints.HORIZONTAL;
      constraints.gridx = cell % count;
      constraints.gridy = cell / count;
      container.add(component, constraints);
      cell++;
    } // end for
  } // end build()

  private void setup(JComponent component, Element element, ResourceBundle bundle) {
    String text = element.getAttribute("text");
    if (text.length() > 0) {
      if (component instanceof AbstractButton) {
        ((AbstractButton)component).setText(bundle.getString(text));
      } else if (component instanceof JLabel) {
        ((JLabel)component).setText(bundle.getString(text));
      } else {
        component.setBorder(BorderFactory.createTitledBorder(bundle.getString(text)));
      } // end if - else
    } // end if
    if (element.getAttribute("width").length() > 0) {
      component.setPreferredSize(new Dimension(
              Integer.parseInt(element.getAttribute("width")),
              Integer.parseInt(element.getAttribute("height"))));
    } // end if
    if (element.getAttribute("id").length() > 0) {
      components.put(element.getAttribute("id"), component);
    } // end if
  } // end setup()

  /** Return the component built for the id, or null. */
  public Component findComponent(String id) {
    return (Component)components.get(id);
  } // end findComponent()

  /** Enable or disable every component under the container, not the container itself. */
  public void setTreeEnabled(Container container, boolean enabled) {
    Component[] children = container.getComponents();
    for (int i = 0; i < children.length; ++i) {
      children[i].setEnabled(enabled);
      if (children[i] instanceof Container) {
        setTreeEnabled((Container)children[i], enabled);
      } // end if
    } // end for
  } // end setTreeEnabled()

} // end class PrintResourcePane
