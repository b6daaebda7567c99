package zalsato;

public class ZalsaTo {
    /**
     * Does nothing; the program runs from Frm_ZalsaTo.main.
     */
    public static void main(String[] args)
    {
        
    }
}
