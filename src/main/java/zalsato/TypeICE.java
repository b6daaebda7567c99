/*
 * Running fragment tally for one type name; Analyze ranks names by 100*found/all.
 */
package zalsato;

public class TypeICE {
    public String name;
    public double found;
    public double all;
}
