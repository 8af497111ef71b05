// Stand-in for a ConstraintLayout solver type; only what the unused solver copies in unnamed/ call.
package unnamed;

import android.support.constraint.solver.widgets.ConstraintWidget;

public class WidgetContainer extends ConstraintWidget {
    public boolean optimizesFor(int feature) {
        return false;
    }
}
