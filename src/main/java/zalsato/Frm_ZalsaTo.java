/*
 * A Swing window that types a batch of genome FASTA files against reference tables and writes a
 * tab-separated report. The start button runs Analyze, either on the event thread or in a
 * SwingWorker. Analyze asks for the files and loads FragData, genes and matrix. For each genome it
 * then scores fragment presence by type name and builds a gene presence profile, which it matches
 * against every matrix profile. Window changes go through ui and sms, so they run on the event
 * thread even from the worker. The static props keeps the last FASTA folder in ZalsaTo.ini.
 */
package zalsato;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;

public class Frm_ZalsaTo extends javax.swing.JFrame {
    
    /**
     * Shared by every instance of the window. The only key the code sets is fasta_dir.
     */
    static Properties props = new Properties();
    public Frm_ZalsaTo() {
        initComponents();
        // Analyze shows this bar when a run starts and hides it again after the report is closed.
        PB.setVisible(false);
        try {
            // A failure here is only logged, and the window still opens.
            LoadProp();
        } catch (IOException ex) {
            Logger.getLogger(Frm_ZalsaTo.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    private void initComponents() {

        jLabel5 = new javax.swing.JLabel();
        tName = new javax.swing.JTextField();
        PB = new javax.swing.JProgressBar();
        chkDebug = new javax.swing.JCheckBox();
        jBStart = new javax.swing.JButton();
        jLVersion = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        REZ = new javax.swing.JTextArea();
        PB1 = new javax.swing.JProgressBar();
        chkFragments = new javax.swing.JCheckBox();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Vibrio Typer");

        jLabel5.setText("Название работы");

        tName.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14)); // NOI18N
        // This text becomes the report file name. Analyze writes <name>.txt in the folder of the
        // chosen genome file.
        tName.setText("result_type");
        tName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tNameActionPerformed(evt);
            }
        });

        chkDebug.setText("Отладка");
        chkDebug.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkDebugActionPerformed(evt);
            }
        });

        jBStart.setText("Выбрать геномы и начать анализ");
        jBStart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBStartActionPerformed(evt);
            }
        });

        jLVersion.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12)); // NOI18N
        jLVersion.setText("Vibrio Typer версия 1.2"); // NOI18N

        REZ.setColumns(20);
        REZ.setFont(new java.awt.Font("Courier New", java.awt.Font.BOLD, 12)); // NOI18N
        REZ.setRows(5);
        REZ.setText("Иванов И.И., Петров П.П., Сидоров С.С., \nЛаборатория геномного анализа\nhttp://lab.example\nE-mail: info@lab.example\nVersion 1.1\n");
        jScrollPane1.setViewportView(REZ);

        // Turns on the fragment scoring step. The gene profile step runs whatever this box says.
        chkFragments.setText("Искать по фрагментам");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel5)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(tName))
                    .addComponent(PB, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(PB1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLVersion)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jBStart, javax.swing.GroupLayout.PREFERRED_SIZE, 267, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(chkDebug)
                            .addComponent(chkFragments))))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLVersion, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(tName, javax.swing.GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE)
                    .addComponent(jLabel5))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(chkDebug)
                        .addGap(9, 9, 9)
                        .addComponent(chkFragments))
                    .addComponent(jBStart, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(PB1, javax.swing.GroupLayout.PREFERRED_SIZE, 7, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addComponent(PB, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Sizes the window to the preferred sizes that the layout above computes.
        pack();
    }
    /**
     * Left empty on purpose. The box is read through isSelected when the start button is pressed.
     */
    private void chkDebugActionPerformed(java.awt.event.ActionEvent evt) {


    }
    private void jBStartActionPerformed(java.awt.event.ActionEvent evt) {
        // With debug checked, Analyze runs on the event thread, and the window doesn't repaint
        // until it returns. Otherwise a SwingWorker runs it in the background. Either way the
        // button is enabled again when Analyze ends, whether it finished, was cancelled or failed.
        if(chkDebug.isSelected())
            try {
                Analyze();
            } catch (FileNotFoundException ex) {
                Logger.getLogger(Frm_ZalsaTo.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(Frm_ZalsaTo.class.getName()).log(Level.SEVERE, null, ex);
            } finally {
                jBStart.setEnabled(true);
            }
        else
        new SwingWorker<Void,Void>(){
            @Override
            protected Void doInBackground() throws Exception {
                Analyze();
                return null;
            }
            @Override
            protected void done(){
                try {
                    get();
                } catch (Exception ex) {
                    Logger.getLogger(Frm_ZalsaTo.class.getName()).log(Level.SEVERE, null, ex);
                    // get wraps whatever doInBackground threw in an ExecutionException, so
                    // getCause is the exception Analyze raised.
                    sms("Ошибка: "+ex.getCause());
                }
                jBStart.setEnabled(true);
            }
        }.execute();
    }
    /**
     * Left empty. The field's text is read only when Analyze builds the report name.
     */
    private void tNameActionPerformed(java.awt.event.ActionEvent evt) {


    }
    /**
     * Uses the Nimbus look if it is installed, and otherwise keeps the default look. Look-and-feel
     * errors are logged and startup goes on.
     */
    public static void main(String args[]) {

        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Frm_ZalsaTo.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Frm_ZalsaTo.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Frm_ZalsaTo.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Frm_ZalsaTo.class.getName()).log(Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The window is built on the event thread, because Swing components must be
                // created there.
                new Frm_ZalsaTo().setVisible(true);
            }
        });
    }

    private void Analyze() throws UnsupportedEncodingException, FileNotFoundException, IOException
    {
        // Disabled for the run. Analyze may run on the SwingWorker's thread, so the window is
        // touched only through ui, which runs each call on the event thread.
        ui(() -> jBStart.setEnabled(false));
        ui(() -> REZ.setText("Начало работы\r\n"));

        // Read once at the start, so ticking the box during a run has no effect on that run.
        boolean isFrags=chkFragments.isSelected();

        int FilesCount=0;
        // One instance is shared by every file and gene in this run. Its percent field is read
        // right after each Lev call.
        Lev academik=new Lev();

		try {
			// Reloaded so that the folder saved by an earlier run sets the dialog's starting
			// directory.
			LoadProp();
		} catch (IOException ex) {
			Logger.getLogger(Frm_ZalsaTo.class.getName()).log(Level.SEVERE, null, ex);
		}        

            JFileChooser dialog = ui(() -> new JFileChooser());
            ui(() -> dialog.setMultiSelectionEnabled(true));
            FileNameExtensionFilter filter = new FileNameExtensionFilter("fasta files", "fasta","fa");
            ui(() -> dialog.setFileFilter(filter));
            if(props.containsKey("fasta_dir"))
            {
                ui(() -> dialog.setCurrentDirectory(new File(props.getProperty("fasta_dir"))));
            }
	// Cancelling or closing the dialog ends the run here, before anything is written. The caller's
	// finally or done then enables the button again.
	if( ui(() -> dialog.showOpenDialog(null)) != JFileChooser.APPROVE_OPTION)return;
	File file = dialog.getSelectedFile();
        // The folder is saved right away, so it is remembered even if the analysis then fails.
        props.setProperty("fasta_dir", dialog.getCurrentDirectory().toString());
        
        try {
            SaveProp();
        } catch (IOException ex) {
            Logger.getLogger(Frm_ZalsaTo.class.getName()).log(Level.SEVERE, null, ex);
        }

        File[] FileList=dialog.getSelectedFiles();

        FilesCount=FileList.length;

        String RezFile=tName.getText();

        String sDirSeparator = System.getProperty("file.separator");



        // The report goes beside the chosen file. FileOutputStream empties any existing report
        // with the same name.
        String sFilePath = file.getParent() + sDirSeparator;
        OutputStreamWriter osw=new OutputStreamWriter(new FileOutputStream(sFilePath+RezFile+".txt"), "UTF8");
        // closed in the finally below, also when the run fails
        try {


        // This header lists six columns. Rows written without fragment scoring hold only the file,
        // gene type and gene percent, so those values sit under the first three headings.
        osw.write("Файл\tСерогруппа по фрагментам\tПроцент\tПохожие типы\tСерогруппа по генам\tПроцент\r\n");

       


        // The reference tables are read from lib again on every run. The gene list order must
        // match the positions in the matrix profiles.
        FragData D=new FragData();
        D.init();

        
        genes Genes=new genes();
        Genes.init();

        matrix Matrix=new matrix();
        Matrix.init();

        FileInputStream fis = null;
        BufferedInputStream bis = null;

        // separator written before every sequence of a file
        String separator="********************************************************************************************************************************************************************************************************";
        // PB counts finished files. PB1 follows the fragment or gene loop inside each file and
        // gets its maximum just before that loop.
        ui(() -> {
            PB.setMinimum(0);
            PB.setMaximum(FileList.length);
            PB.setValue(0);
            PB.setVisible(true);

            PB1.setMinimum(0);
            PB1.setValue(0);
            PB1.setVisible(true);
        });

        sms("Файлов для анализа: "+FilesCount);sms("");

        for(int iFile=0;iFile<FilesCount;iFile++)
        {
            sms("Файл: "+mFastaName(FileList[iFile].getName()));

            fis = new FileInputStream(FileList[iFile]);
            bis = new BufferedInputStream(fis);

            // Each genome file is read whole into memory in a single read.
            int bytesRead = (int) FileList[iFile].length();

            byte[] contents = new byte[bytesRead];
            StringBuilder sb =new StringBuilder();
            bis.read(contents); // read contents to byte array
            bis.close();

            String tmp_text=new String(contents);
            // Splitting on ">" gives one chunk per record, plus whatever comes before the first
            // ">". Example: ">a\nACGT\n>b\nTT" gives "", "a\nACGT\n" and "b\nTT". The empty chunk
            // has no newline and is skipped. In the others the header is dropped and the rest goes
            // through mDna.
            String []fastas=tmp_text.split(">");
            double count=0;
            for(int i=0;i<fastas.length;i++)
            {
                String []sequence=fastas[i].split("\n",2);
                if(sequence.length>1)
                {
                    
                    sb.append(separator);
                    sb.append(academik.mDna(sequence[1]));
                    count++;
                }
            }

            // ish_dna is the joined records followed by academik.CompPal of the same text, so each
            // search below covers both parts.
            String comp_dna=academik.CompPal(sb.toString());
            String ish_dna=sb+comp_dna;

            System.out.println("Len="+ish_dna.length());

            osw.write(mFastaName(FileList[iFile].getName())+"\t");
            if(isFrags)
            {
                
                // Groups fragments by type name. For each name, TypeICE counts how many of its
                // fragments occur in this genome (found) and how many it has in total (all).
                Map<String,TypeICE> founded = new HashMap<String,TypeICE>();
                TypeICE t=null;
                double all;

                ui(() -> PB1.setMaximum(D.frags.size()));
                ui(() -> PB1.setValue(0));
                for(int iF=0;iF<D.frags.size();iF++)
                {
                    frag f=D.frags.get(iF);

                    // Picks up the running tally for this name, or starts a new one at 0 of 0.
                    // Example: a name with 4 fragments, 3 of them present, ends at found 3 and all
                    // 4, which is 75%.
                    if(founded.containsKey(f.name))
                    {
                        t=founded.get(f.name);
                        count=t.found;
                        all=t.all;
                    }
                    else
                    {
                        t=new TypeICE();
                        count=0;
                        all=0;
                    }

                    // An exact substring match, with no mismatches allowed.
                    if(ish_dna.indexOf(f.seq)>-1)
                    {
                        count++;
                    }
                    all++;
                    

                    t.name=f.name;
                    t.all=all;
                    t.found=count;

                    

                    founded.put(f.name, t);

                    // Copied into a final local so the lambda can capture it.
                    final int done=iF;
                    ui(() -> PB1.setValue(done));
                }

                List<Map.Entry<String, TypeICE>> list = new ArrayList<Map.Entry<String, TypeICE>>(founded.entrySet());

                Map.Entry<String, TypeICE> me;
                // highest share of found fragments first
                Collections.sort(list, new Comparator<Map.Entry<String, TypeICE>>()
                {
                    public int compare(Map.Entry<String,TypeICE> o1, Map.Entry<String,TypeICE> o2)
                    {

                        // Percents are cut to whole numbers before comparing, so 74.9% and 74.1%
                        // tie. Collections.sort is stable, so tied entries keep their HashMap
                        // order.
                        return (int) (100*o2.getValue().found/o2.getValue().all) - (int) (100*o1.getValue().found/o1.getValue().all);
                    }
                });



                me=list.get(0);
                t=me.getValue();
                int percent=(int) (100*t.found/t.all);
                String FType=t.name;
                // The top name is reported only if at least half of its fragments were found.
                // Example: 3 of 4 gives 75% and the name, while 1 of 4 gives 25% and "не
                // определено".
                if(percent<50)
                {
                    FType="не определено";
                }

                String allTypes="";

                // Lists the three best names with their percents. list.get needs data.d to hold at
                // least three distinct names.
                for(int i=0;i<3;i++)
                {
                    me=list.get(i);
                    t=me.getValue();
                    allTypes+=t.name+"("+(int) (100*t.found/t.all)+"%) ";
                }


                osw.write(FType+"\t"+percent+"\t"+allTypes+"\t");

                sms("Серогруппа по фрагментам: "+FType+"("+percent+"%)");
            }

            boolean isGenes=true;

            if(isGenes)
            {
                // Runs once per file on ish_dna, before the per-gene calls below that pass the
                // same ish_dna.
                academik.HASH_dna_2(ish_dna);

                StringBuilder profile=new StringBuilder("");

                String tmp="";
                
                ui(() -> PB1.setMaximum(Genes.genes.size()));
                ui(() -> PB1.setValue(0));
                // "1" marks a gene found with at least 75% similarity, "z" a missing one
                for(int iG=0;iG<Genes.genes.size();iG++)
                {
                    String rez="z";
                    // A result of length 1 or less counts as no hit. The gene then keeps "z" and
                    // the later checks are skipped.
                    tmp=academik.PreFindHASH_2(ish_dna,Genes.genes.get(iG),18,400);
                    if(tmp.length()>1)
                    {
                        tmp=academik.BeginEndCompar(tmp,Genes.genes.get(iG),40,false);
                        if(tmp.length()>1)
                        {
                            // Lev leaves its score in academik.percent, which is read on the next
                            // line.
                            academik.Lev(tmp, Genes.genes.get(iG));
                            if(academik.percent>=75)
                                rez="1";
                        }
                    }

                    profile.append(rez);
                    final int done=iG;
                    ui(() -> PB1.setValue(done));
                }

                // One character per gene, in the order of the genes list. Example: three genes
                // where only the second was found give "z1z".
                String ProfileString=profile.toString();

                int Max=0;
                int CountSovp;
                String Otype="none";

                String prof;
                
                // Keeps the matrix entry with the most positions that match. The comparison is
                // strict, so the first best entry in HashMap order wins a tie. If no position
                // matches any entry, Otype stays "none".
                for (Map.Entry<String,String> entry : Matrix.matrix.entrySet())
                {
                    prof=entry.getValue();
                    CountSovp=0;
                    // The loop runs over the length of the genome profile, so every matrix profile
                    // must be at least that long.
                    for(int i=0;i<ProfileString.length();i++)
                    {
                        if(ProfileString.charAt(i)==prof.charAt(i))
                        {
                            CountSovp++;
                        }
                    }
                    if(CountSovp>Max)
                    {
                        Max=CountSovp;
                        Otype=entry.getKey();
                    }
                }
                // Under 98% agreement the type gets "-like". Example: 97 of 100 positions gives
                // 0.97, so the row shows "<type>-like" and 97.00%.
                if(((double)Max/ProfileString.length())<0.98)
                {
                    Otype+="-like";
                }
                // String.format uses the default locale, so the decimal mark follows it.
                osw.write(Otype+"\t"+String.format("%.2f",100*(double)Max/ProfileString.length())+"%");
                sms("Серогруппа по генам: "+Otype+" ("+String.format("%.2f",100*(double)Max/ProfileString.length())+"%)");sms("");
            }

            ui(() -> PB.setValue(PB.getValue()+1));
            osw.write("\r\n");
            // Flushed after every row, so the finished rows are on disk even if a later file
            // fails.
            osw.flush();
        }

        } finally {
        // Runs when the loop throws as well, so the report file is always closed.
        osw.flush();
        osw.close();
        }
        ui(() -> {
            PB.setVisible(false);
            PB1.setVisible(false);
            jBStart.setEnabled(true);
        });
        sms("");sms("Готово");sms("");

        // cmd /C passes the quoted report path to the Windows command shell, which opens it with
        // its associated program.
        Runtime.getRuntime().exec("cmd /C \""+(sFilePath+RezFile+".txt")+"\"");
    }

    /**
     * Settings live in ZalsaTo.ini in the working directory. If reading fails with any
     * IOException, the file is rewritten from the current props.
     */
    void LoadProp() throws FileNotFoundException, IOException{
		   String sFileName = "ZalsaTo.ini";

		   String sDirSeparator = System.getProperty("file.separator");
		   File currentDir = new File(".");
		   String sFilePath = currentDir.getCanonicalPath() +
		      sDirSeparator + sFileName;

                    try{
                        // props.load adds to the existing props and replaces any keys that are
                        // already there.
                        InputStream is = new FileInputStream( sFilePath );
                        props.load(is);

                        is.close();
                    }catch(IOException ex)
                    {
                        // The file is rewritten with fasta_dir set to an empty string, together
                        // with any other keys props holds.
                        OutputStream os = new FileOutputStream( sFilePath );

                        props.setProperty( "fasta_dir", "" );
                        props.store( os, null );

                        os.close();
                    }
        }

    /**
     * Prints the message to standard output and appends it to REZ on the event thread. Each
     * message starts on a new line, and moving the caret to the end scrolls the log down.
     */
    void sms(String sms)
    {
        System.out.println(sms);
        ui(() -> {
            REZ.setText(REZ.getText()+"\r\n"+sms);
            REZ.setCaretPosition (REZ.getDocument().getLength());
        });
    }

    /**
     * Runs c on the event thread, or at once when called there, and returns its result. Swing
     * may be touched only from that thread.
     */
    <T> T ui(Callable<T> c)
    {
        FutureTask<T> task=new FutureTask<T>(c);
        // On the event thread the task runs directly. Queuing it with invokeLater and then waiting
        // in get would block that thread on a task queued behind it.
        if(SwingUtilities.isEventDispatchThread())
            task.run();
        else
            SwingUtilities.invokeLater(task);
        try {
            // get blocks until the task has finished. Its checked exceptions come out wrapped in a
            // RuntimeException, so callers need no throws clause.
            return task.get();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void ui(Runnable r)
    {
        // Executors.callable wraps r in a task that returns null, so both overloads share one
        // path.
        ui(Executors.callable(r));
    }

    /**
     * Writes every key in props to ZalsaTo.ini in the working directory and replaces the file's
     * old contents.
     */
    void SaveProp() throws FileNotFoundException, IOException{
                   String sFileName = "ZalsaTo.ini";

                   String sDirSeparator = System.getProperty("file.separator");
                   File currentDir = new File(".");
                   String sFilePath = currentDir.getCanonicalPath() +
                      sDirSeparator + sFileName;

                    OutputStream os = new FileOutputStream( sFilePath );

                    props.store(os, null);

                    os.close();
        }

        /**
         * The order matters: ".fasta" goes first; otherwise "x.fasta" would become "xsta".
         * Example: "sofa1.fa" becomes "sofa1".
         */
        String mFastaName(String txt)
        {
            String rez=txt.replace (".fasta","");
            rez=rez.replace (".fa","");
            // replace removes every occurrence, not just a suffix. Example: "result-a.csv" becomes
            // "a".
            rez=rez.replace ("result-","");
            rez=rez.replace (".csv","");
            return rez;
        }
    /**
     * REZ shows the run log, PB counts files and PB1 counts the steps within the current file.
     */
    private javax.swing.JTextArea REZ;
    private javax.swing.JProgressBar PB;
    private javax.swing.JProgressBar PB1;
    private javax.swing.JCheckBox chkDebug;
    private javax.swing.JCheckBox chkFragments;
    private javax.swing.JButton jBStart;
    private javax.swing.JLabel jLVersion;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField tName;

}
