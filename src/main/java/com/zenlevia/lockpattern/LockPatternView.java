/*
 * Turns touches on a 3x3 grid into an ordered list of cells and draws that list. cellAt maps a
 * touch point to a cell, touchAt passes each cell not yet chosen to addCell, and addCell also
 * fills in a middle cell the stroke jumped over. In this class the pattern list and the selected
 * array always change together. A press clears the old drawing, a lift reports the finished
 * pattern, and onDraw paints the path, the line to the finger and then the cells on top; listeners
 * always receive a copy of the list.
 */
package com.zenlevia.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid the user draws a lock pattern on. It reports the start of a drawing, each cell
 * added, the finished pattern and a clear to its PatternListener.
 */
public class LockPatternView extends View {

    /** Receives the drawing's progress; LockpatternDotView reports through the same methods. */
    public interface PatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<PatternCell> pattern);

        void onPatternDetected(List<PatternCell> pattern);
    }

    /** One of the nine cells; the same objects are handed out for the same position. */
    public static class PatternCell extends Cell {
        /**
         * Built once, with index i at row i / 3 and column i % 3, so of() returns the same object
         * for a position and cells can be compared with ==.
         */
        private static final PatternCell[] CELLS = new PatternCell[9];

        static {
            for (int i = 0; i < 9; i++) {
                CELLS[i] = new PatternCell(i / 3, i % 3);
            }
        }

        private PatternCell(int row, int column) {
            super(row, column);
        }

        /**
         * row and column must each be 0..2, since the index is row * 3 + column; for example (2,1)
         * is index 7.
         */
        public static PatternCell of(int row, int column) {
            return CELLS[row * 3 + column];
        }
    }

    /**
     * Cells in the order drawn; selected marks the same cells by getIndex, so a cell can enter the
     * list at most once per drawing.
     */
    public final ArrayList<PatternCell> pattern = new ArrayList<PatternCell>();
    public final boolean[] selected = new boolean[9];
    public PatternListener listener;
    public final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Last finger position, used for the line to the finger; a touchX below 0 means that line is
     * not drawn.
     */
    public float touchX = -1, touchY = -1;
    /**
     * True from the first cell of a press until the lift or a clear.
     */
    public boolean drawing;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        // Runs inside this constructor, so an override may use only this class's fields, which are
        // already set at this point.
        setColors();
    }

    /** Colours of the grid; the dot view paints black dots instead. */
    protected void setColors() {
        cellPaint.setColor(Color.WHITE);
        pathPaint.setColor(0xff4fc3f7);
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    /**
     * A copy, so a listener or caller can keep it while the drawing goes on.
     */
    public List<PatternCell> getPattern() {
        return new ArrayList<PatternCell>(pattern);
    }

    /** Removes the drawing and tells the listener. */
    public void clearPattern() {
        pattern.clear();
        for (int i = 0; i < 9; i++) {
            selected[i] = false;
        }
        drawing = false;
        invalidate();
        if (listener != null) {
            listener.onPatternCleared();
        }
    }

    public float cellWidth() {
        // One third of the width inside the padding; a 300 px wide view with 15 px padding on each
        // side gives 90 px.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    public float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    public float centerX(int column) {
        // For example, with 15 px left padding and 90 px cells, column 2 is centred at 15 + 180 +
        // 45 = 240.
        return getPaddingLeft() + cellWidth() * column + cellWidth() / 2f;
    }

    public float centerY(int row) {
        return getPaddingTop() + cellHeight() * row + cellHeight() / 2f;
    }

    /** The cell whose circle holds the point, or null. */
    public PatternCell cellAt(float x, float y) {
        // The hit circle is 0.4 of the smaller cell side, wider than the drawn ring: with 100 px
        // cells a touch 40 px from a centre counts, but one 45 px away does not.
        float radius = Math.min(cellWidth(), cellHeight()) * 0.4f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= radius * radius) {
                    return PatternCell.of(row, column);
                }
            }
        }
        return null;
    }

    public void addCell(PatternCell cell) {
        if (!pattern.isEmpty()) {
            // A stroke across a cell between two chosen cells takes that cell along.
            PatternCell last = pattern.get(pattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            // Only a jump of 0 or 2 rows and 0 or 2 columns passes over a middle cell, e.g. (0,0)
            // to (0,2) or to (2,2); a move with a step of 1 in either direction, such as (0,0) to
            // (1,2), has none.
            if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1) {
                // Half of each step, so (0,0) to (2,2) gives (1,1); a middle cell already chosen
                // is not added again.
                PatternCell middle = PatternCell.of(last.row + dRow / 2, last.column + dColumn / 2);
                if (!selected[middle.getIndex()]) {
                    selected[middle.getIndex()] = true;
                    pattern.add(middle);
                }
            }
        }
        selected[cell.getIndex()] = true;
        pattern.add(cell);
        if (listener != null) {
            listener.onPatternCellAdded(getPattern());
        }
    }

    public void touchAt(float x, float y) {
        PatternCell cell = cellAt(x, y);
        // Points outside every hit circle and cells already chosen are ignored.
        if (cell != null && !selected[cell.getIndex()]) {
            // The first cell of a drawing starts it, so onPatternStart fires once per drawing.
            if (pattern.isEmpty()) {
                drawing = true;
                if (listener != null) {
                    listener.onPatternStart();
                }
            }
            addCell(cell);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each press starts a new pattern, so the listener first sees a clear.
                clearPattern();
                touchX = event.getX();
                touchY = event.getY();
                touchAt(touchX, touchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Points batched into this move are checked too, so a quick stroke does not skip a
                // cell it passed over.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    touchAt(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                touchX = event.getX();
                touchY = event.getY();
                touchAt(touchX, touchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // The lift point can still add one last cell.
                touchAt(event.getX(), event.getY());
                drawing = false;
                // Hides the line to the finger.
                touchX = -1;
                invalidate();
                // A lift that chose no cell reports nothing.
                if (!pattern.isEmpty() && listener != null) {
                    listener.onPatternDetected(getPattern());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the drawing without reporting a pattern.
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(cellWidth(), cellHeight());
        // The line width is 8 percent of the smaller cell side.
        pathPaint.setStrokeWidth(size * 0.08f);
        for (int i = 1; i < pattern.size(); i++) {
            PatternCell from = pattern.get(i - 1);
            PatternCell to = pattern.get(i);
            canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), pathPaint);
        }
        // The line to the finger shows only while a stroke is in progress.
        if (drawing && !pattern.isEmpty() && touchX >= 0) {
            PatternCell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, pathPaint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // Cells are drawn after the lines so they sit on top of them.
                drawCell(canvas, centerX(column), centerY(row), size, selected[row * 3 + column]);
            }
        }
    }

    /** A ring for each cell, filled once chosen. */
    protected void drawCell(Canvas canvas, float x, float y, float size, boolean chosen) {
        cellPaint.setStyle(chosen ? Paint.Style.FILL : Paint.Style.STROKE);
        // The ring line is 3 percent of the smaller cell side, and the radius is 25 percent.
        cellPaint.setStrokeWidth(size * 0.03f);
        canvas.drawCircle(x, y, size * 0.25f, cellPaint);
    }
}
