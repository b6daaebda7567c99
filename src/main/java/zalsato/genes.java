package zalsato;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Gene list from lib/reestr.f in FASTA form. The list order fixes the character positions of each
 * profile built in Frm_ZalsaTo, and it must match the profile order in matrix.d.
 */
public class genes {
    ArrayList<String> genes;
    
    public void init() throws IOException
    {
        genes = new ArrayList<String>();
        Lev academik=new Lev();
        File file = null;
        FileInputStream fis = null;
        BufferedInputStream bis = null;

        String sDirSeparator = System.getProperty("file.separator");
        String sFileName = "reestr.f";
        File currentDir = new File(".");
        String sFilePath = currentDir.getCanonicalPath() +
            sDirSeparator + "lib" + sDirSeparator + sFileName;
        
        file = new File(sFilePath);
        fis = new FileInputStream(file);
        bis = new BufferedInputStream(fis);
    
        int bytesRead = (int) file.length();
    
        byte[] contents = new byte[bytesRead];
        bis.read(contents); // read contents to byte array
        bis.close();

        String tmp_text=new String(contents);
        String []fastas=tmp_text.split(">");
        for(int i=0;i<fastas.length;i++)
        {
            String []sequence=fastas[i].split("\n",2);
            // Records whose sequence part is 10 characters or shorter, line breaks included, are
            // dropped, which shifts the positions of all later genes.
            if(sequence.length>1 && sequence[1].length()>10)
            {
                // Passed through mDna like the genome records in Analyze, so both sides are
                // compared in the same form.
                genes.add(academik.mDna(sequence[1]));
            }
        }
        System.out.println(genes.size());
    }
}
