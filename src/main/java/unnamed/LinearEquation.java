/*
 * Holds one row of a linear constraint system, read as pivotVariable (or 0) equals constant plus
 * weighted variables. Builder methods put coefficients and return this for chaining. pivot
 * rewrites the row to solve for a chosen variable, and copyFrom takes coefficients from another
 * row.
 */
package unnamed;

import android.support.constraint.solver.SolverVariable;

public class LinearEquation implements SolverRow.SolverRowInterface
{
    public SolverVariable pivotVariable = null;
    public float constant = 0;
    public final SolverRowVariables variables;
    public boolean isTerminal = false;

    public LinearEquation(SolverSystem cache)
    {
        this.variables = new SolverRowVariables(this, cache);
    }

    public LinearEquation addEqualityWithConstant(SolverVariable a, SolverVariable b, SolverVariable c, int chainId)
    {
        boolean inverse = false;
        // A zero chainId leaves constant as it was. Otherwise its size goes to constant and its
        // sign picks the coefficient signs.
        if (chainId != 0)
        {
            if (chainId < 0)
            {
                chainId *= -1;
                inverse = true;
            }
            this.constant = (float) chainId;
        }

        // Both branches give a = b + c + chainId. For example, chainId -3 gives 0 = 3 + a - b - c,
        // so a = b + c - 3.
        if (!inverse)
        {
            this.variables.put(a, -1);
            this.variables.put(b, 1);
            this.variables.put(c, 1);
        }
        else
        {
            this.variables.put(a, 1);
            this.variables.put(b, -1);
            this.variables.put(c, -1);
        }

        return this;
    }

    public LinearEquation addLowerWithConstant(SolverVariable highValue, SolverVariable lowerValue, SolverVariable bias, int delta)
    {
        boolean inverse = false;
        if (delta != 0)
        {
            if (delta < 0)
            {
                delta *= -1;
                inverse = true;
            }
            this.constant = (float) delta;
        }

        // Both branches give highValue = lowerValue - bias + delta. For example, delta 2 gives 0 =
        // 2 - highValue + lowerValue - bias.
        if (!inverse)
        {
            this.variables.put(highValue, -1);
            this.variables.put(lowerValue, 1);
            this.variables.put(bias, -1);
        }
        else
        {
            this.variables.put(highValue, 1);
            this.variables.put(lowerValue, -1);
            this.variables.put(bias, 1);
        }

        return this;
    }

    @Override
    public String toString()
    {

        String s = "";
        s += (pivotVariable == null) ? ("" + "0") : ("" + pivotVariable);
        s += " = ";
        boolean addedVariable = false;
        if (constant != 0)
        {
            s += constant;
            addedVariable = true;
        }

        int count = variables.size;
        for (int i = 0; i < count; i++)
        {
            SolverVariable v = variables.getVariable(i);
            if (v == null) continue;
            float amount = variables.getValue(i);
            if (amount == 0) continue;
            String name = "" + v.name;

            // The first term gets a bare "- " when negative, and later terms get " + " or " - ".
            // For example, pivot x with a at -1 and b at 2 prints x = - a + 2.0 b.
            if (!addedVariable)
            {
                if (amount < 0)
                {
                    s += "- ";
                    amount *= -1;
                }
            }
            else
            {
                if (amount > 0)
                {
                    s += " + ";
                }
                else
                {
                    s += " - ";
                    amount *= -1;
                }
            }

            if (amount == 1)
            {
                s += name;
            }
            else
            {
                s += amount + " " + name;
            }

            addedVariable = true;
        }
        // With no constant and no nonzero terms, the right side prints as 0.0.
        if (!addedVariable)
        {
            s += "0.0";
        }
        return s;
    }

    public LinearEquation addErrorVariables(SolverRow table, int numErrors)
    {
        variables.put(table.createErrorVariable(numErrors, "ep"), 1);
        variables.put(table.createErrorVariable(numErrors, "em"), -1);
        return this;
    }

    public LinearEquation addCentering(SolverVariable a, SolverVariable b, SolverVariable c, SolverVariable d, float bias)
    {
        //a/2 + b/2 = c/2 +d/2
        variables.put(c, 0.5f);
        variables.put(d, 0.5f);
        variables.put(a, -0.5f);
        variables.put(b, -0.5f);
        // With bias 4 the row is 0 = -4 + (c + d)/2 - (a + b)/2, so the midpoint of c and d sits 4
        // above that of a and b.
        constant = -bias;
        return this;
    }

    public LinearEquation addRatio(SolverVariable a, SolverVariable b, SolverVariable c, SolverVariable d, float ratio)
    {
        // a = (b + c*ratio) - (d*ratio)
        variables.put(a, -1);
        variables.put(b, 1);
        variables.put(c, ratio);
        variables.put(d, -ratio);
        return this;
    }

    public void pivot(SolverVariable v)
    {
        // An earlier pivot goes back into the terms with coefficient -1 before v is taken out.
        if (this.pivotVariable != null)
        {
            this.variables.put(this.pivotVariable, -1);
            pivotVariable = null;
        }
        // Negating the value remove returns and dividing the row by it solves for v. For example,
        // 0 = 6 + 2v - 4w gives amount -2, constant -3 and w at 2, so v = -3 + 2w.
        float amount = this.variables.remove(v, true) * -1;
        this.pivotVariable = v;
        if (amount == 1) return;
        constant = constant / amount;
        // divide every stored coefficient by the pivot amount
        int current = variables.head;
        int counter = 0;
        while (current != -1 && counter < variables.size)
        {
            variables.values[current] /= amount;
            current = variables.next[current];
            counter++;
        }
    }

    public void copyFrom(SolverRow.SolverRowInterface row)
    {
        // Other row types are ignored. Only coefficients are copied, so constant and isTerminal
        // keep this row's values.
        if (row instanceof LinearEquation)
        {
            LinearEquation linearEquation = (LinearEquation) row;
            this.pivotVariable = null;
            this.variables.clear();
            for (int i = 0; i < linearEquation.variables.size; i++)
            {
                SolverVariable variable = linearEquation.variables.getVariable(i);
                float amount = linearEquation.variables.getValue(i);
                this.variables.add(variable, amount, true);
            }
        }
    }

    /**
     * Adds the variable to the row with a weight chosen by its level.
     *
     * @param v
     */
    @Override
    public void addError(SolverVariable v)
    {
        float m = 1;
        // Strengths 1 to 5 give weights 1, 10^3, 10^6, 10^9 and 10^12, and any other strength
        // keeps weight 1.
        switch (v.strength)
        {
            case 1:
                m = 1;
                break;
            case 2:
                m = 1000;
                break;
            case 3:
                m = 1000000;
                break;
            case 4:
                m = 1000000000;
                break;
            case 5:
                m = 1000000000000f;
                break;

        }
        this.variables.put(v, m);

    }
}
