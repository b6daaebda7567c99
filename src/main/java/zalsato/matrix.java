/*
 * Loads lib/matrix.d into a map from type name to reference profile, one tab-separated line per
 * entry. Analyze compares each genome's gene profile with every value, position by position, so
 * each profile must follow the gene order in reestr.f. A name repeated in the file keeps the
 * profile from its last line, because put replaces the earlier value. Lines are split on "\n"
 * alone, so any "\r" stays at the end of the profile.
 */
package zalsato;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class matrix {
    Map<String,String> matrix;
    
    public void init() throws IOException
    {
        matrix=new HashMap<String, String>();

        File file = null;
        FileInputStream fis = null;
        BufferedInputStream bis = null;

        String sDirSeparator = System.getProperty("file.separator");
        String sFileName = "matrix.d";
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
        String []lines=tmp_text.split("\n");
        for(int i=0;i<lines.length;i++)
        {
            String[] tmp=lines[i].split("\t");
            matrix.put(tmp[0], tmp[1]);
        }
        System.out.println(matrix.size());
    }
}
