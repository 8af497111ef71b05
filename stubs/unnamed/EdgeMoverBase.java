// Stand-in for a cropper (edmodo) internal type; only what the unused cropper copies in unnamed/ call.
package unnamed;

import android.graphics.Rect;
import com.edmodo.cropper.cropwindow.edge.Edge;

public abstract class EdgeMoverBase {
    public EdgeMoverBase(Edge horizontalEdge, Edge verticalEdge) {
    }

    public void moveCenter(float x, float y, float aspectRatio, Rect imageRect, float snapRadius) {
    }

    public void moveCenter(float x, float y, Rect imageRect, float snapRadius) {
    }

    public void updateCropWindow(float x, float y, float aspectRatio, Rect imageRect, float snapRadius) {
    }
}
