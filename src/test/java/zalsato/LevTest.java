package zalsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class LevTest {

    static String random(Random r, int n)
    {
        StringBuilder sb=new StringBuilder();
        for(int i=0;i<n;i++)
            sb.append("ACGT".charAt(r.nextInt(4)));
        return sb.toString();
    }

    @Test
    public void findsChangedGeneOnReverseStrandAndNotAnAbsentOne()
    {
        Random r=new Random(1);
        Lev academik=new Lev();
        String gene=random(r, 300);
        char[] changed=gene.toCharArray();
        for(int p : new int[]{50, 120, 210})
            changed[p]=changed[p]=='A'?'C':'A';
        String text=random(r, 3000)+academik.CompPal(new String(changed))+random(r, 3000);
        // As in a FASTA record: lower case, split into lines.
        String dna=academik.mDna(text.toLowerCase().replaceAll("(.{60})", "$1\r\n"));
        String ish=dna+academik.CompPal(dna);
        academik.HASH_dna_2(ish);

        String region=academik.PreFindHASH_2(ish, gene, 18, 400);
        assertEquals(gene.length()+800, region.length());
        String found=academik.BeginEndCompar(region, gene, 40, false);
        assertEquals(gene.length(), found.length());
        academik.Lev(found, gene);
        assertTrue(academik.percent>=75 && academik.percent<100);

        assertTrue(academik.PreFindHASH_2(ish, random(r, 300), 18, 400).length()<=1);
    }

    @Test
    public void compPalKeepsOtherCharacters()
    {
        assertEquals("AN**CGT", new Lev().CompPal("ACG**NT"));
    }

    @Test
    public void levPercentOfKnownDistance()
    {
        Lev academik=new Lev();
        academik.Lev("KITTEN", "SITTING"); // distance 3 of 7
        assertEquals(57, academik.percent);
    }
}
