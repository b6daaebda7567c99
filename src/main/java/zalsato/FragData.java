/*
 * Loads the fragment reference table from lib/data.d, under the working directory, into frags, one
 * frag for each line. Each line is split on tabs. The first field is the type name and the second
 * is the sequence that Frm_ZalsaTo.Analyze searches for in each genome. Call init before reading
 * frags, because the list is created there.
 */
package zalsato;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class FragData {
    ArrayList<frag> frags;
    
    public void init() throws IOException
    {
        frags = new ArrayList<frag>();

        File file = null;
        FileInputStream fis = null;
        BufferedInputStream bis = null;

        String sDirSeparator = System.getProperty("file.separator");
        String sFileName = "data.d";
        File currentDir = new File(".");
        String sFilePath = currentDir.getCanonicalPath() +
            sDirSeparator + "lib" + sDirSeparator + sFileName;
        
        file = new File(sFilePath);
        fis = new FileInputStream(file);
        bis = new BufferedInputStream(fis);
    
        // The file length, cast to int, sets the buffer size, and one read call fills it.
        int bytesRead = (int) file.length();
    
        byte[] contents = new byte[bytesRead];
        bis.read(contents); // read contents to byte array
        bis.close();

        String tmp_text=new String(contents);
        // Lines are split on "\n" alone, so any "\r" before it stays at the end of the second
        // field.
        String []lines=tmp_text.split("\n");
        for(int i=0;i<lines.length;i++)
        {
            String[] tmp=lines[i].split("\t");
            // Fields after the second are ignored. A name on several lines gives several entries,
            // which Analyze tallies together under that name.
            frags.add(new frag(tmp[0],tmp[1]));
        }
        System.out.println(frags.size());
    }
    
}
