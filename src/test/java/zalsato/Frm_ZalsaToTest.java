package zalsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The analysis job through the window: a cancelled choice, a file that doesn't exist, then two
 * genomes chosen in the program's own chooser, and the result file and settings it leaves.
 */
public class Frm_ZalsaToTest {

    static <T extends Component> T find(Container c, Class<T> type, String text)
    {
        for(Component child : c.getComponents())
        {
            if(type.isInstance(child) && (text==null || text.equals(((AbstractButton)child).getText())))
                return type.cast(child);
            if(child instanceof Container)
            {
                T t=find((Container)child, type, text);
                if(t!=null)
                    return t;
            }
        }
        return null;
    }

    static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception
    {
        for(int i=0;i<600 && !done.call();i++)
            Thread.sleep(100);
        assertTrue(done.call());
    }

    // Clicks start and returns the chooser that the run shows.
    static JFileChooser choose(final AbstractButton start) throws Exception
    {
        EventQueue.invokeLater(() -> start.doClick());
        final JFileChooser[] chooser={null};
        waitFor(() -> {
            for(Window w : Window.getWindows())
                if(w.isShowing() && chooser[0]==null)
                    chooser[0]=find(w, JFileChooser.class, null);
            return chooser[0]!=null;
        });
        return chooser[0];
    }

    // Records of made-up filler, with the given genes in between.
    static File genome(File dir, String name, Random r, String... genes) throws Exception
    {
        StringBuilder sb=new StringBuilder();
        for(int i=0;i<genes.length;i++)
            sb.append(">contig").append(i).append("\n").append(LevTest.random(r, 500))
              .append(genes[i].toLowerCase()).append(LevTest.random(r, 500)).append("\n");
        File f=new File(dir, name);
        Files.write(f.toPath(), sb.toString().getBytes("UTF8"));
        return f;
    }

    @Test
    public void analysesTwoGenomesChosenInTheWindow() throws Exception
    {
        new File("ZalsaTo.ini").delete();
        genes Genes=new genes();
        Genes.init();
        List<String> g=Genes.genes;
        Random r=new Random(2);
        char[] g3=g.get(2).toCharArray();
        for(int p : new int[]{100, 150, 200})
            g3[p]=g3[p]=='A'?'C':'A';
        File dir=Files.createTempDirectory("genomes").toFile();
        final File[] files={
            genome(dir, "full.fasta", r, g.get(0), new Lev().CompPal(g.get(1)), new String(g3)),
            genome(dir, "part.fasta", r, g.get(2), g.get(3))};

        // The window is repainted only from the event thread.
        final Set<String> offThread=new ConcurrentSkipListSet<String>();
        RepaintManager.setCurrentManager(new RepaintManager() {
            @Override
            public void addDirtyRegion(JComponent c, int x, int y, int w, int h)
            {
                if(!SwingUtilities.isEventDispatchThread())
                    offThread.add(c.getClass().getName()+" on "+Thread.currentThread().getName());
                super.addDirtyRegion(c, x, y, w, h);
            }
        });

        Frm_ZalsaTo.main(new String[0]);
        waitFor(() -> Frame.getFrames().length>0 && Frame.getFrames()[0].isShowing());
        final Frm_ZalsaTo frm=(Frm_ZalsaTo)Frame.getFrames()[0];
        final AbstractButton start=find(frm, AbstractButton.class, "Выбрать геномы и начать анализ");
        final JTextArea log=find(frm, JTextArea.class, null);
        EventQueue.invokeAndWait(() -> {
            find(frm, JTextField.class, null).setText("job1");
            find(frm, AbstractButton.class, "Искать по фрагментам").setSelected(true);
        });

        // The button comes back after a cancelled choice, with and without debug, and after a
        // run that fails.
        final AbstractButton debug=find(frm, AbstractButton.class, "Отладка");
        for(final boolean onEventThread : new boolean[]{true, false})
        {
            EventQueue.invokeAndWait(() -> debug.setSelected(onEventThread));
            final JFileChooser cancelled=choose(start);
            EventQueue.invokeAndWait(() -> cancelled.cancelSelection());
            waitFor(() -> !cancelled.isShowing() && start.isEnabled());
        }
        final JFileChooser missing=choose(start);
        EventQueue.invokeAndWait(() -> {
            missing.setSelectedFiles(new File[]{new File(dir, "none.fasta")});
            missing.approveSelection();
        });
        waitFor(() -> start.isEnabled() && log.getText().contains("Ошибка: java.io.FileNotFoundException"));

        final JFileChooser chooser=choose(start);
        EventQueue.invokeAndWait(() -> {
            chooser.setSelectedFiles(files);
            chooser.approveSelection();
        });
        waitFor(() -> !chooser.isShowing() && start.isEnabled());
        assertEquals("[]", offThread.toString());
        frm.dispose();

        List<String> rows=Files.readAllLines(new File(dir, "job1.txt").toPath());
        assertEquals(3, rows.size());
        assertTrue(rows.get(0).startsWith("Файл\tСерогруппа по фрагментам"));
        assertTrue(rows.get(1), rows.get(1).matches("full\tT1\t100\tT1\\(100%\\) T3\\(25%\\) T2\\(20%\\) \tT1\t100[.,]00%"));
        assertTrue(rows.get(2), rows.get(2).matches("part\tне определено\t40\t.*\tT2-like\t83[.,]33%"));

        Properties props=new Properties();
        props.load(new FileInputStream("ZalsaTo.ini"));
        assertEquals(dir.getCanonicalPath(), new File(props.getProperty("fasta_dir")).getCanonicalPath());
        assertEquals(1, props.size());
    }
}
