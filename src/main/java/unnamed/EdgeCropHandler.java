/*
 * Moves one crop-window edge to a touch point, then resizes the window vertically so its
 * width-to-height ratio matches the target. The Edge constants hold the window coordinates as
 * shared static state, so every step reads and writes the same four values. If the top or bottom
 * edge lands outside the snap margin, that edge is snapped to the image rectangle. The opposite
 * edge is then shifted by the negated snap result, and the dragged edge is re-adjusted for the
 * ratio.
 */
package unnamed;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.edge.Edge;

public class EdgeCropHandler extends EdgeMoverBase
{

    public EdgeCropHandler(Edge edge)
    {
        super(null, edge);
        this.edge = edge;
    }

    @Override
    public void updateCropWindow(float x, float y, float targetAspectRatio, Rect imageRect, float snapRadius)
    {
        edge.adjustCoordinate(x, y, imageRect, snapRadius, targetAspectRatio);
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();
        // Spread the height change evenly over top and bottom to keep the aspect ratio.
        float offset = ((right - left) / targetAspectRatio - (bottom - top)) / 2.0F;
        // Example: left 0, right 200, top 0, bottom 100 and ratio 1 give an offset of (200 - 100)
        // / 2 = 50. Top becomes -50 and bottom becomes 150, a 200 by 200 window.
        Edge.TOP.setCoordinate(top - offset);
        Edge.BOTTOM.setCoordinate(bottom + offset);
        // The snap happens only when isNewRectangleOutOfBounds reports that the resulting
        // rectangle stays within the image.
        if (Edge.TOP.isOutsideMargin(imageRect, snapRadius) && !edge.isNewRectangleOutOfBounds(Edge.TOP, imageRect, targetAspectRatio))
        {
            float snap = Edge.TOP.snapToRect(imageRect);
            Edge.BOTTOM.offset(-snap);
            edge.adjustCoordinate(targetAspectRatio);
        }
        if (Edge.BOTTOM.isOutsideMargin(imageRect, snapRadius) && !edge.isNewRectangleOutOfBounds(Edge.BOTTOM, imageRect, targetAspectRatio))
        {
            float snap = Edge.BOTTOM.snapToRect(imageRect);
            Edge.TOP.offset(-snap);
            edge.adjustCoordinate(targetAspectRatio);
        }
    }

    public Edge edge;
}
