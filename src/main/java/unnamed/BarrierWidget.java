/*
 * Keeps a barrier edge at the outermost matching edge of the widgets it tracks, on the side picked
 * by barrierType. analyze links the tracked widgets' resolution nodes into anchorList and into the
 * dependency graph. resolve then takes the minimum offset for left or top and the maximum for
 * right or bottom from those nodes. addToSolver instead emits inequality rows for the solver.
 * resetResolutionNodes empties anchorList, so analyze has to run again before resolve sees any
 * nodes.
 */
package unnamed;

import android.support.constraint.solver.SolverVariable;
import android.support.constraint.solver.widgets.ConstraintAnchor;
import android.support.constraint.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class BarrierWidget extends HelperWidget {
    /**
     * 0 left, 1 right, 2 top, 3 bottom; any other value makes analyze and resolve return early and
     * makes addToSolver stop after creating the anchor variables.
     */
    public int barrierType = 0;
    /**
     * Filled by analyze and read by resolve: one node per tracked widget, taken from the anchor on
     * the barrier's side.
     */
    public ArrayList<AnchorResolution> anchorList = new ArrayList<>(4);
    /**
     * When false, only widgets whose allowedInBarrier() returns true are tracked.
     */
    public boolean allWidgets = true;

    @Override
    public void analyze(int i) {
        AnchorResolution barrierNode;
        // Works only when parent, cast to WidgetContainer, optimizes for 2. An out-of-range
        // barrierType leaves everything unchanged.
        if (this.parent != null && ((WidgetContainer) this.parent).optimizesFor(2)) {
            switch (this.barrierType) {
                case 0:
                    barrierNode = this.left.resolutionNode;
                    break;
                case 1:
                    barrierNode = this.right.resolutionNode;
                    break;
                case 2:
                    barrierNode = this.top.resolutionNode;
                    break;
                case 3:
                    barrierNode = this.bottom.resolutionNode;
                    break;
                default:
                    return;
            }
            // Only the barrier-side node is linked to the tracked widgets; the two perpendicular
            // anchors are resolved at once with a null target and offset 0.
            barrierNode.type = 5;
            if (this.barrierType == 0 || this.barrierType == 1) {
                this.top.resolutionNode.resolve(null, 0.0f);
                this.bottom.resolutionNode.resolve(null, 0.0f);
            } else {
                this.left.resolutionNode.resolve(null, 0.0f);
                this.right.resolutionNode.resolve(null, 0.0f);
            }
            // The list is rebuilt on every call. A widget is included when allWidgets is set or
            // its allowedInBarrier() returns true.
            this.anchorList.clear();
            for (int i2 = 0; i2 < this.widgetCount; i2++) {
                ConstraintWidget constraintWidget = this.widgets[i2];
                if (this.allWidgets || constraintWidget.allowedInBarrier()) {
                    DependencyNode node;
                    switch (this.barrierType) {
                        case 0:
                            node = constraintWidget.left.resolutionNode;
                            break;
                        case 1:
                            node = constraintWidget.right.resolutionNode;
                            break;
                        case 2:
                            node = constraintWidget.top.resolutionNode;
                            break;
                        case 3:
                            node = constraintWidget.bottom.resolutionNode;
                            break;
                        default:
                            node = null;
                            break;
                    }
                    // node is null only in the default branch, which the earlier switch already
                    // ruled out by returning.
                    if (node != null) {
                        ((ArrayList) this.anchorList).add(node);
                        // Makes barrierNode a dependent of each tracked node, linking it into the
                        // dependency graph.
                        node.dependents.add(barrierNode);
                    }
                }
            }
        }
    }

    @Override
    public void resetResolutionNodes() {
        // Assumes listAnchors holds at least six entries.
        for (int i = 0; i < 6; i++) {
            // Resets all six anchor nodes, not just the four sides.
            this.listAnchors[i].resolutionNode.reset();
        }
        this.anchorList.clear();
    }

    @Override
    public void resolve() {
        // Starts at Float.MAX_VALUE for left and top so the smallest offset wins, and at 0 for
        // right and bottom so the largest wins. With offsets 40, 25, 60, type 0 ends at 25 with
        // that node's target, and type 1 ends at 60.
        float f = Float.MAX_VALUE;
        AnchorResolution barrierNode;
        switch (this.barrierType) {
            case 0:
                barrierNode = this.left.resolutionNode;
                break;
            case 1:
                barrierNode = this.right.resolutionNode;
                f = 0.0f;
                break;
            case 2:
                barrierNode = this.top.resolutionNode;
                break;
            case 3:
                barrierNode = this.bottom.resolutionNode;
                f = 0.0f;
                break;
            default:
                return;
        }
        int size = this.anchorList.size();
        AnchorResolution target = null;
        for (int i = 0; i < size; i++) {
            AnchorResolution candidate = this.anchorList.get(i);
            // One unresolved node, meaning state other than 1, aborts the whole call and leaves
            // barrierNode untouched.
            if (candidate.state != 1) {
                return;
            }
            if (this.barrierType == 0 || this.barrierType == 2) {
                float f2 = candidate.resolvedOffset;
                AnchorResolution next;
                // A strict comparison means ties keep the node met first. For right or bottom, if
                // every offset is at most 0, target stays null and f stays 0.
                if (f2 < f) {
                    next = candidate.resolvedTarget;
                } else {
                    f2 = f;
                    next = target;
                }
                f = f2;
                target = next;
            } else {
                float f3 = candidate.resolvedOffset;
                AnchorResolution next;
                if (f3 > f) {
                    next = candidate.resolvedTarget;
                } else {
                    f3 = f;
                    next = target;
                }
                f = f3;
                target = next;
            }
        }
        // With an empty anchorList the loop is skipped: barrierNode gets a null target and offset
        // Float.MAX_VALUE for types 0 and 2, or 0 for types 1 and 3.
        barrierNode.resolvedTarget = target;
        barrierNode.resolvedOffset = f;
        barrierNode.didResolve();
        // The opposite anchor gets the same target and offset, so the barrier has zero extent
        // along its axis.
        switch (this.barrierType) {
            case 0:
                this.right.resolutionNode.resolve(target, f);
                return;
            case 1:
                this.left.resolutionNode.resolve(target, f);
                return;
            case 2:
                this.bottom.resolutionNode.resolve(target, f);
                return;
            case 3:
                this.top.resolutionNode.resolve(target, f);
                return;
            default:
                return;
        }
    }

    @Override
    public void addToSolver(SolverRow system) {
        ConstraintAnchor[] constraintAnchorArr = this.listAnchors;
        // Rebinds listAnchors so that its index equals barrierType for each anchor.
        constraintAnchorArr[0] = this.left;
        constraintAnchorArr[2] = this.top;
        constraintAnchorArr[1] = this.right;
        constraintAnchorArr[3] = this.bottom;
        // Creates a variable for every entry of listAnchors, including any beyond the four sides.
        for (int i2 = 0; i2 < this.listAnchors.length; i2++) {
            this.listAnchors[i2].solverVariable = system.createObjectVariable(this.listAnchors[i2]);
        }
        if (this.barrierType >= 0 && this.barrierType < 4) {
            ConstraintAnchor constraintAnchor = this.listAnchors[this.barrierType];
            // 1 when a tracked widget stretches along the barrier's axis
            int hasMatchConstraint = 0;
            for (int i3 = 0; i3 < this.widgetCount; i3++) {
                ConstraintWidget constraintWidget = this.widgets[i3];
                // Stops at the first tracked widget that stretches with MATCH_CONSTRAINT along the
                // barrier's axis.
                if ((this.allWidgets || constraintWidget.allowedInBarrier()) && (((this.barrierType == 0 || this.barrierType == 1) && constraintWidget.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) || ((this.barrierType == 2 || this.barrierType == 3) && constraintWidget.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT))) {
                    hasMatchConstraint = 1;
                    break;
                }
            }
            // A parent that wraps its content along the barrier's axis clears the flag. parent is
            // dereferenced here without a check, so it has to be set.
            if ((this.barrierType == 0 || this.barrierType == 1) ? this.parent.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT : this.parent.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                hasMatchConstraint = 0;
            }
            for (int i4 = 0; i4 < this.widgetCount; i4++) {
                ConstraintWidget constraintWidget2 = this.widgets[i4];
                if (this.allWidgets || constraintWidget2.allowedInBarrier()) {
                    // Each tracked widget's anchor at index barrierType, the same side as the
                    // barrier, gets a solver variable.
                    SolverVariable variable = system.createObjectVariable(constraintWidget2.listAnchors[this.barrierType]);
                    constraintWidget2.listAnchors[this.barrierType].solverVariable = variable;
                    // Left and top barriers use a lower-than row against the widget anchor, and
                    // right and bottom use a greater-than row, each with a slack of strength 0.
                    if (this.barrierType == 0 || this.barrierType == 2) {
                        SolverVariable solverVariable = constraintAnchor.solverVariable;
                        ConstraintRow row = system.createRow();
                        SolverVariable slack = system.createSlackVariable();
                        slack.strength = 0;
                        row.createRowLowerThan(solverVariable, variable, slack, 0);
                        if (hasMatchConstraint != 0) {
                            // The error variable gets the negated slack coefficient, truncated by
                            // the int cast: a coefficient of -1.0 gives weight 1.
                            int weight = (int) (row.variables.get(slack) * -1.0f);
                            SolverVariable error = system.createErrorVariable(1, null);
                            row.variables.put(error, weight);
                        }
                        system.addConstraint(row);
                    } else {
                        SolverVariable solverVariable2 = constraintAnchor.solverVariable;
                        ConstraintRow row2 = system.createRow();
                        SolverVariable slack2 = system.createSlackVariable();
                        slack2.strength = 0;
                        row2.createRowGreaterThan(solverVariable2, variable, slack2, 0);
                        if (hasMatchConstraint != 0) {
                            int weight2 = (int) (row2.variables.get(slack2) * -1.0f);
                            SolverVariable error2 = system.createErrorVariable(1, null);
                            row2.variables.put(error2, weight2);
                        }
                        system.addConstraint(row2);
                    }
                }
            }
            // The two anchors on the axis are made equal at strength 6. With no stretching widget,
            // the barrier is also tied to parent's matching anchor at strength 5.
            if (this.barrierType == 0) {
                system.addEquality(this.right.solverVariable, this.left.solverVariable, 0, 6);
                if (hasMatchConstraint == 0) {
                    // A left barrier ties to parent's right edge and a right barrier to parent's
                    // left; the vertical cases below pair top with parent's bottom and bottom with
                    // parent's top.
                    system.addEquality(this.left.solverVariable, this.parent.right.solverVariable, 0, 5);
                }
            } else if (this.barrierType == 1) {
                system.addEquality(this.left.solverVariable, this.right.solverVariable, 0, 6);
                if (hasMatchConstraint == 0) {
                    system.addEquality(this.left.solverVariable, this.parent.left.solverVariable, 0, 5);
                }
            } else if (this.barrierType == 2) {
                system.addEquality(this.bottom.solverVariable, this.top.solverVariable, 0, 6);
                if (hasMatchConstraint == 0) {
                    system.addEquality(this.top.solverVariable, this.parent.bottom.solverVariable, 0, 5);
                }
            } else if (this.barrierType == 3) {
                system.addEquality(this.top.solverVariable, this.bottom.solverVariable, 0, 6);
                if (hasMatchConstraint == 0) {
                    system.addEquality(this.top.solverVariable, this.parent.top.solverVariable, 0, 5);
                }
            }
        }
    }

    @Override
    public boolean allowedInBarrier() {
        // Lets this barrier be tracked by another barrier even when that barrier's allWidgets is
        // false.
        return true;
    }
}
