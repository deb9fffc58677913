package com.tf.common.control.symbol;

class SymbolPaneThread implements Runnable {
    /** Pane whose page is loaded */
    private final TFSymbolPane pane;

    /** Field thread */
    private Thread thread;

    private int page;

    /**
     * Constructor
     * 
     * @param pane
     * @param page
     */
    public SymbolPaneThread(TFSymbolPane pane, int page) {
	this.pane = pane;
	this.thread = new Thread(this);
	this.page = page;
    }    

    /**
     * Start this thread.
     */
    public void startThread() {
	if (this.thread != null) {
	    this.thread.start();
	}
    }

    /**
     * Return true if this thread is interrupted.
     * 
     * @return true if the thread exists and is interrupted, otherwise false
     */
    public boolean isInterrupted() {
	if (this.thread == null) {
	    return false;
	}
	return this.thread.isInterrupted();
    }

    /**
     * Return true if this thread is running.
     * 
     * @return true if the thread exists and is alive
     */
    public boolean isRunning() {
	if (this.thread == null) {
	    return false;
	}
	return this.thread.isAlive();
    }

    /**
     * Stop this thread.
     */
    public void stopThread() {
	if (this.thread != null) {
	    this.thread.interrupt();
	}
	this.thread = null;
    }

    /**
     * Body of the thread.
     * 
     * @see java.lang.Runnable
     */
    public void run() {
	pane.loadPage(page);
    }
}
