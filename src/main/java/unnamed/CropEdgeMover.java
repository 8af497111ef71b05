/*
 * Moves a crop window as a whole by shifting the four edge coordinates held in the Edge enum, so
 * that the window's center lands on the touch point. After the shift each axis is checked once. If
 * the left edge, or else the right edge, lies outside the image margin, that edge is snapped to
 * the image and the opposite edge is offset by the value snapToRect returns. Top and bottom are
 * handled the same way. Both overloads run these same steps.
 */
package unnamed;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.edge.Edge;

public class CropEdgeMover
        extends EdgeMoverBase
{
    public CropEdgeMover() {
        super(null, null);
    }

    // Moves the whole crop window so its center follows the touch point, then pushes it back inside the image.
    @Override
    public void moveCenter(float x, float y, float aspectRatio, Rect imageRect, float snapRadius) {
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();
        // Worked example: with left 100 and right 300 the center is 200, so a touch at x 250 gives
        // dx 50. All four edges shift by dx or dy, which leaves the window's width and height
        // unchanged.
        float dx = x - (left + right) / 2.0F;
        float dy = y - (top + bottom) / 2.0F;
        Edge.LEFT.offset(dx);
        Edge.TOP.offset(dy);
        Edge.RIGHT.offset(dx);
        Edge.BOTTOM.offset(dy);
        // Because of the else-if, at most one horizontal edge is corrected per call; if both the
        // left and right edges are outside the margin, only the left edge is snapped.
        if (Edge.LEFT.isOutsideMargin(imageRect, snapRadius)) {
            float snap = Edge.LEFT.snapToRect(imageRect);
            // The right edge moves by the same value that snapToRect returned for the left edge,
            // so both edges move together.
            Edge.RIGHT.offset(snap);
        } else if (Edge.RIGHT.isOutsideMargin(imageRect, snapRadius)) {
            float snap = Edge.RIGHT.snapToRect(imageRect);
            Edge.LEFT.offset(snap);
        }
        // Vertical correction runs after horizontal and independently of it, with top checked
        // before bottom.
        if (Edge.TOP.isOutsideMargin(imageRect, snapRadius)) {
            float snap = Edge.TOP.snapToRect(imageRect);
            Edge.BOTTOM.offset(snap);
        } else if (Edge.BOTTOM.isOutsideMargin(imageRect, snapRadius)) {
            float snap = Edge.BOTTOM.snapToRect(imageRect);
            Edge.TOP.offset(snap);
        }
    }

    @Override
    public void moveCenter(float x, float y, Rect imageRect, float snapRadius) {
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();
        // Same center offset as the other overload: for example, top 50, bottom 150 and a touch at
        // y 80 give dy -20.
        float dx = x - (left + right) / 2.0F;
        float dy = y - (top + bottom) / 2.0F;
        Edge.LEFT.offset(dx);
        Edge.TOP.offset(dy);
        Edge.RIGHT.offset(dx);
        Edge.BOTTOM.offset(dy);
        if (Edge.LEFT.isOutsideMargin(imageRect, snapRadius)) {
            float snap = Edge.LEFT.snapToRect(imageRect);
            Edge.RIGHT.offset(snap);
        } else if (Edge.RIGHT.isOutsideMargin(imageRect, snapRadius)) {
            float snap = Edge.RIGHT.snapToRect(imageRect);
            Edge.LEFT.offset(snap);
        }
        if (Edge.TOP.isOutsideMargin(imageRect, snapRadius)) {
            float snap = Edge.TOP.snapToRect(imageRect);
            Edge.BOTTOM.offset(snap);
        } else if (Edge.BOTTOM.isOutsideMargin(imageRect, snapRadius)) {
            float snap = Edge.BOTTOM.snapToRect(imageRect);
            Edge.TOP.offset(snap);
        }
    }
}
