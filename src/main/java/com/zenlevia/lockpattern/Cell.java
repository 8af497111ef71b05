package com.zenlevia.lockpattern;

/**
 * One point of a 3x3 lock pattern. The cells of both pattern views (LockPatternView.PatternCell,
 * also reported by LockpatternDotView) extend it, so one pattern-to-string conversion serves both.
 */
public class Cell {
    public final int row;
    public final int column;

    public Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    /** Position in the grid, 0..8, row by row. */
    public int getIndex() {
        // Row by row: (row 1, column 2) gives 1*3+2 = 5, the slot in the views' selected[] arrays.
        return row * 3 + column;
    }

    @Override
    public String toString() {
        return "(row=" + row + ",clmn=" + column + ")";
    }
}
