/*
 * Holds font table data: two ByteBuffers, a font name, a table offset and an entry size, set and
 * read through unchecked accessors. Helpers convert ints to and from big-endian bytes, so
 * intsToBytes and bytesToInts round-trip an int array.
 */
package com.tf.common.control.symbol;

import java.nio.ByteBuffer;

public class FontDataBuffers {
	
	private ByteBuffer tableBuffer;
	private ByteBuffer secondaryBuffer;
	private String fontName;
	private int tableOffset;
	private int entrySize;
	
	public FontDataBuffers(){
		tableBuffer = null;
		secondaryBuffer = null;
		fontName = null;
		tableOffset = 0;
		entrySize = 32;
	}

	public ByteBuffer getTableBuffer(){
		return tableBuffer;
	}
	
	public ByteBuffer getSecondaryBuffer(){
		return secondaryBuffer;
	}
	
	/**
	 * Relative getInt reads capacity/4 ints from the current position, so the buffer must start at
	 * zero with limit at capacity; trailing bytes are ignored.
	 */
	public int[] readInts(ByteBuffer buffer){
		if(buffer==null) return null;
		int[] values = new int[buffer.capacity()/4];
		for (int i = 0; i<values.length; i++){
			values[i] = buffer.getInt();
		}
		return values;
	}
	
	public String getFontName(){
		return fontName;
	}
	
    public int getTableOffset() {
		return tableOffset;
	}

	public int getEntrySize() {
		return entrySize;
	}

	public void setTableBuffer(ByteBuffer bb) {
		tableBuffer = bb;
	}

	public void setSecondaryBuffer(ByteBuffer bb) {
		secondaryBuffer = bb;
	}
	
	public void setFontName(String s){
		fontName = s;
	}
	
	public void setTableOffset(int offset){
		tableOffset = offset;
	}
	
    public void setEntrySize(int size){
		entrySize = size;
	}
    
    byte[] intToBytes(int i){
    	byte[] b = new byte[4];

    	int j = 0;
    	// Most significant byte first; % 0x100 stays congruent mod 256, so each cast keeps the low
    	// eight bits, e.g. 0x01020304 gives {1,2,3,4}.
    	b[j++] = (byte) ((i >> 24) % 0x100);
    	b[j++] = (byte) ((i >> 16) % 0x100);
    	b[j++] = (byte) ((i >> 8) % 0x100);
    	b[j++] = (byte) (i % 0x100);
    	return b;
    }
    
    byte[] intsToBytes(int[] is){
    	byte[] b = new byte[4*is.length];

    	int j = 0;
    	for(int i = 0; i<is.length; i++){
	    	b[j++] = (byte) ((is[i] >> 24) % 0x100);
	    	b[j++] = (byte) ((is[i] >> 16) % 0x100);
	    	b[j++] = (byte) ((is[i] >> 8) % 0x100);
	    	b[j++] = (byte) (is[i] % 0x100);
    	}
    	return b;
    }    

    int[] bytesToInts(byte[] b){
    	byte[] padded = null;
    	// Five bytes {1,2,3,4,5} get three leading zeros and decode to {1, 0x02030405}.
    	if(b.length%4 > 0){
    		// pad with leading zeros up to a multiple of 4
    		int pad = 4 - b.length%4;
    		padded = new byte[b.length+pad];
    		for(int i=0, j=0; i<padded.length; i++){
    			padded[i] = i < pad ? 0 : b[j++];
    		}
    	} else {
    		padded = b;
    	}

    	int[] is = new int[padded.length/4];
    	for(int i=0, j=0; i<is.length; i++){
			// The first byte needs no mask since its sign-extended bits shift past bit 31.
			is[i] = ((padded[j++]<<8 | padded[j++]&0xff)<<8 | padded[j++]&0xff)<<8 | padded[j++]&0xff;
    	}
    	
    	return is;
    }

}
