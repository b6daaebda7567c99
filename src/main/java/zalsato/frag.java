/*
 * One reference fragment: a type name and the sequence searched for.
 */
package zalsato;

public class frag {
    String name;
    String seq;

    frag(String name, String seq) {
        this.name = name;
        this.seq = seq;
    }

}
