/*
 * Makes a wrapped Pageable print several times by reporting its page count multiplied by the copy
 * count and mapping each requested page number back to a source page. Collated copies repeat the
 * whole sequence, while uncollated copies repeat each page in place; both lookup methods use the
 * same mapping.
 */
package com.tf.common.control.print;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

public class CopiesPageable implements Pageable {
  private boolean collate = true;
  
  private Pageable pageable;
  
  private int copies;

  /**
   * Constructor of CopiesPageable that take copies as second parameter.
   * @param pageable : Pageable object.
   * @param copies : Number of copies for print.
   * @param collate : Whether the copies are collated.
   */
  public CopiesPageable(Pageable pageable, int copies, boolean collate) {
    this.copies = copies;
    this.collate = collate;
    this.pageable = pageable;
  }

  public int getNumberOfPages() {
    // With 3 source pages and 2 copies, this reports 6 pages, numbered 0 to 5.
    return this.pageable.getNumberOfPages() * this.copies;
  }

  public PageFormat getPageFormat(int pageNumber)
          throws IndexOutOfBoundsException {


    PageFormat format = null;

    // Collated mapping uses the remainder: with 3 pages, requests 0..5 map to 0,1,2,0,1,2. If the
    // divisor would be zero, neither branch runs and null is returned.
    if (this.collate && this.pageable.getNumberOfPages() != 0) {


      format = this.pageable.getPageFormat(pageNumber % this.pageable.getNumberOfPages());

    } else if (!this.collate && this.copies != 0) {

      // Uncollated mapping divides by the copy count: with 2 copies, requests 0..5 map to
      // 0,0,1,1,2,2.
      format = this.pageable.getPageFormat(pageNumber / this.copies);
    }
    return format;
  }

  public Printable getPrintable(int pageNumber)
          throws IndexOutOfBoundsException {


    Printable printer = null;

    if (this.collate && this.pageable.getNumberOfPages() != 0) {


      // This uses the same remainder mapping as getPageFormat, so a page's format and its
      // Printable come from the same source page.
      printer = this.pageable.getPrintable(pageNumber % this.pageable.getNumberOfPages());

    } else if (!this.collate && this.copies != 0) {
      printer = this.pageable.getPrintable(pageNumber / this.copies);
    }
    return printer;
  }
}
