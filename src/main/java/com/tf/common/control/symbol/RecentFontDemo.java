/*
 * Runnable whose run method only delegates to RecentFontPane.runTestFrame, so the test frame can
 * be launched on another thread.
 */
package com.tf.common.control.symbol;

class RecentFontDemo implements Runnable {

    public RecentFontDemo() {
        super();
    }

    public void run() {
        RecentFontPane.runTestFrame();
    }
}
