package com.tf.common.control.symbol;

class RecentFontUpdater implements Runnable {

    public RecentFontUpdater() {
        super();
    }

    public void run() {
        RecentFontPane.runTestFrame();
    }
}
