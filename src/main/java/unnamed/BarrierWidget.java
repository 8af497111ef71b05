package unnamed;

import android.support.constraint.solver.SolverVariable;
import android.support.constraint.solver.widgets.ConstraintAnchor;
import android.support.constraint.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * barrierType selects one of four anchors. Types 0 and 1 share one axis and types 2 and 3 share
 * the other. Types 0 and 2 keep the smallest position, and types 1 and 3 keep the largest.
 */
public class BarrierWidget extends HelperWidget {
    public int barrierType = 0;
    public ArrayList<AnchorResolution> anchorList = new ArrayList<>(4);
    public boolean allWidgets = true;

    @Override
    public void a(int i) {
        AnchorResolution barrierNode;
        // Works only when E, cast to WidgetContainer, optimizes for 2. An out-of-range barrierType
        // leaves everything unchanged.
        if (this.E != null && ((WidgetContainer) this.E).optimizesFor(2)) {
            switch (this.barrierType) {
                case 0:
                    barrierNode = this.t.a;
                    break;
                case 1:
                    barrierNode = this.v.a;
                    break;
                case 2:
                    barrierNode = this.u.a;
                    break;
                case 3:
                    barrierNode = this.w.a;
                    break;
                default:
                    return;
            }
            barrierNode.type = 5;
            // The two anchors on the other axis are resolved to offset 0 with no target.
            if (this.barrierType == 0 || this.barrierType == 1) {
                this.u.a.resolve(null, 0.0f);
                this.w.a.resolve(null, 0.0f);
            } else {
                this.t.a.resolve(null, 0.0f);
                this.v.a.resolve(null, 0.0f);
            }
            // The list is rebuilt on every call. A widget is included when allWidgets is set or
            // its a() returns true.
            this.anchorList.clear();
            for (int i2 = 0; i2 < this.widgetCount; i2++) {
                ConstraintWidget constraintWidget = this.widgets[i2];
                if (this.allWidgets || constraintWidget.a()) {
                    DependencyNode node;
                    switch (this.barrierType) {
                        case 0:
                            node = constraintWidget.t.a;
                            break;
                        case 1:
                            node = constraintWidget.v.a;
                            break;
                        case 2:
                            node = constraintWidget.u.a;
                            break;
                        case 3:
                            node = constraintWidget.w.a;
                            break;
                        default:
                            node = null;
                            break;
                    }
                    if (node != null) {
                        ((ArrayList) this.anchorList).add(node);
                        // The barrier is registered as a dependent of each collected node.
                        node.dependents.add(barrierNode);
                    }
                }
            }
        }
    }

    @Override
    public void s() {
        // Assumes B holds at least six entries.
        for (int i = 0; i < 6; i++) {
            this.B[i].a.reset();
        }
        this.anchorList.clear();
    }

    @Override
    public void t() {
        float f = Float.MAX_VALUE;
        AnchorResolution barrierNode;
        switch (this.barrierType) {
            case 0:
                barrierNode = this.t.a;
                break;
            case 1:
                barrierNode = this.v.a;
                f = 0.0f;
                break;
            case 2:
                barrierNode = this.u.a;
                break;
            case 3:
                barrierNode = this.w.a;
                f = 0.0f;
                break;
            default:
                return;
        }
        int size = this.anchorList.size();
        AnchorResolution target = null;
        for (int i = 0; i < size; i++) {
            AnchorResolution candidate = this.anchorList.get(i);
            // Resolves nothing until every collected node has state 1. A single unresolved node
            // returns with the barrier untouched.
            if (candidate.state != 1) {
                return;
            }
            // Strict comparison keeps the earlier candidate on a tie. With offsets 40, 12 and 25,
            // types 0 and 2 pick 12 with that node's target, and types 1 and 3 pick 40. With an
            // empty list, types 0 and 2 resolve to Float.MAX_VALUE and types 1 and 3 to 0, both
            // with a null target.
            if (this.barrierType == 0 || this.barrierType == 2) {
                float f2 = candidate.resolvedOffset;
                AnchorResolution next;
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
        barrierNode.resolvedTarget = target;
        barrierNode.resolvedOffset = f;
        barrierNode.didResolve();
        // The other anchor on the same axis gets the same target and offset, so the barrier has no
        // extent.
        switch (this.barrierType) {
            case 0:
                this.v.a.resolve(target, f);
                return;
            case 1:
                this.t.a.resolve(target, f);
                return;
            case 2:
                this.w.a.resolve(target, f);
                return;
            case 3:
                this.u.a.resolve(target, f);
                return;
            default:
                return;
        }
    }

    @Override
    public void a(SolverRow system) {
        ConstraintAnchor[] constraintAnchorArr = this.B;
        // Rebinds B so that its index equals barrierType for each anchor.
        constraintAnchorArr[0] = this.t;
        constraintAnchorArr[2] = this.u;
        constraintAnchorArr[1] = this.v;
        constraintAnchorArr[3] = this.w;
        for (int i2 = 0; i2 < this.B.length; i2++) {
            this.B[i2].i = system.createObjectVariable(this.B[i2]);
        }
        if (this.barrierType >= 0 && this.barrierType < 4) {
            // Anything outside 0 to 3 adds only the anchor variables.
            ConstraintAnchor constraintAnchor = this.B[this.barrierType];
            // 1 when a tracked widget stretches along the barrier's axis
            int hasMatchConstraint = 0;
            for (int i3 = 0; i3 < this.widgetCount; i3++) {
                ConstraintWidget constraintWidget = this.widgets[i3];
                if ((this.allWidgets || constraintWidget.a()) && (((this.barrierType == 0 || this.barrierType == 1) && constraintWidget.g() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) || ((this.barrierType == 2 || this.barrierType == 3) && constraintWidget.k() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT))) {
                    hasMatchConstraint = 1;
                    break;
                }
            }
            // A wrapping parent on this axis clears the stretch flag. This keeps the extra error
            // terms and the parent tie below out of the model.
            if ((this.barrierType == 0 || this.barrierType == 1) ? this.E.g() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT : this.E.k() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                hasMatchConstraint = 0;
            }
            for (int i4 = 0; i4 < this.widgetCount; i4++) {
                ConstraintWidget constraintWidget2 = this.widgets[i4];
                if (this.allWidgets || constraintWidget2.a()) {
                    SolverVariable variable = system.createObjectVariable(constraintWidget2.B[this.barrierType]);
                    constraintWidget2.B[this.barrierType].i = variable;
                    // For types 0 and 2 the barrier stays at or below each tracked anchor. For
                    // types 1 and 3 it stays at or above.
                    if (this.barrierType == 0 || this.barrierType == 2) {
                        SolverVariable solverVariable = constraintAnchor.i;
                        ConstraintRow row = system.createRow();
                        SolverVariable slack = system.createSlackVariable();
                        slack.e = 0;
                        row.createRowLowerThan(solverVariable, variable, slack, 0);
                        if (hasMatchConstraint != 0) {
                            // The error variable's weight is the negated slack coefficient,
                            // truncated to int.
                            int weight = (int) (row.variables.get(slack) * -1.0f);
                            SolverVariable error = system.createErrorVariable(1, null);
                            row.variables.put(error, weight);
                        }
                        system.addConstraint(row);
                    } else {
                        SolverVariable solverVariable2 = constraintAnchor.i;
                        ConstraintRow row2 = system.createRow();
                        SolverVariable slack2 = system.createSlackVariable();
                        slack2.e = 0;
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
            // the barrier is also tied to E's matching anchor at strength 5.
            if (this.barrierType == 0) {
                system.addEquality(this.v.i, this.t.i, 0, 6);
                if (hasMatchConstraint == 0) {
                    system.addEquality(this.t.i, this.E.v.i, 0, 5);
                }
            } else if (this.barrierType == 1) {
                system.addEquality(this.t.i, this.v.i, 0, 6);
                if (hasMatchConstraint == 0) {
                    system.addEquality(this.t.i, this.E.t.i, 0, 5);
                }
            } else if (this.barrierType == 2) {
                system.addEquality(this.w.i, this.u.i, 0, 6);
                if (hasMatchConstraint == 0) {
                    system.addEquality(this.u.i, this.E.w.i, 0, 5);
                }
            } else if (this.barrierType == 3) {
                system.addEquality(this.u.i, this.w.i, 0, 6);
                if (hasMatchConstraint == 0) {
                    system.addEquality(this.u.i, this.E.u.i, 0, 5);
                }
            }
        }
    }

    @Override
    public boolean a() {
        return true;
    }
}
