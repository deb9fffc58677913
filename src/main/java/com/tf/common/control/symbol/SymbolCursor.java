/*
 * Tracks a position in a row-major grid of size items, columns per row; every move computes a flat
 * index and goes through setIndex, which rejects indexes outside 0 to size-1 and derives row and
 * column from accepted ones.
 */
package com.tf.common.control.symbol;

/** Cursor position in a grid of symbols */
public class SymbolCursor {
    private int columns, rows, row, column, index, size;

    public SymbolCursor(int index, int size, int columns, int rows) {
	reset(index, size, columns, rows);
    }

    public void reset(int index, int size, int columns, int rows) {
	this.columns = columns;
	this.rows = rows;
	this.index = index;
	this.size = size;
	setIndex(index);
    }

    public boolean setIndex(int ind) {
	if (isValid(ind)) {
	    index = ind;
	    // With 3 columns, index 7 gives row 2, column 1; columns of zero or less reset the cursor
	    // to 0.
	    if (columns > 0) {
		row = ind / columns;
		column = ind % columns;
	    } else {
		index = 0;
		column = 0;
		row = 0;
	    }
	    return true;
	}
	return false;
    }

    public boolean setPosition(int col, int row, int offset) {
	// The offset is added to row before flattening.
	return setIndex(columns * (row + offset) + col);
    }

    public boolean moveBy(int ind) {
	return setIndex(index + ind);
    }

    public boolean moveRows(int ind) {
	// Adding whole multiples of columns keeps the column unchanged.
	return setIndex(index + columns * ind);
    }

    public boolean moveToColumn(int col) {
	return setIndex(row * columns + col);
    }

    public boolean moveToRow(int row) {
	return setIndex(row * columns + column);
    }

    public int getColumn() {
	return column;
    }

    public int getRow() {
	return row;
    }

    public int getIndex() {
	return index;
    }

    public boolean isValid(int ind) {
	if (ind < 0 || ind >= size) {
	    return false;
	}
	return true;
    }
}
