package com.tf.common.control.print;

import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;

public class TFPsShowPropertiesPane extends TFPsPropertiesPane {

  /**
   * Load properties UI from specified xml.
   */
  @Override
  protected void loadUi() {
    setResourceClassLoader(getClass().getClassLoader());
    loadLayout("com/tf/common/control/resources/ShowPrintProperties.ui",
      "com.tf.common.control.resources.PsPrintDlgResource",
      getClass().getClassLoader());
  } // end loadUi()

  /** Convert a size name to a MediaSize instance. */
  public static MediaSize getMediaSize(String name) {
    MediaSizeName size = MediaSizeName.ISO_A4;
    if (name.equals("ISO A5")) {
      size = MediaSizeName.ISO_A5;
    } else if (name.equals("ISO A4")) {
      size = MediaSizeName.ISO_A4;
    } else if (name.equals("ISO A3")) {
      size = MediaSizeName.ISO_A3;
    } else if (name.equals("LETTER")) {
      size = MediaSizeName.NA_LETTER;
    } else if (name.equals("LEGAL")) {
      size = MediaSizeName.NA_LEGAL;
    } else if (name.equals("EXECUTIVE")) {
      size = MediaSizeName.EXECUTIVE;
    } // end if - else
    return MediaSize.getMediaSizeForName(size);
  } // end getMediaSize()

} // end class TFPsShowPropertiesPane
