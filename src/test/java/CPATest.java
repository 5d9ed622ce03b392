/*
 * Runs the whole CPA program with standard output captured in a buffer, then checks the printed
 * log line by line: the opening lines, generation headers numbered from 1, each success figure
 * against the fitness line above it, a strictly rising success, and the closing message.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CPATest {
    @Test
    public void runPrintsRisingSuccessesThatMatchTheirFitnesses() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            new CPA().run();
        } finally {
            // Restoring in finally keeps later tests printing normally even if run throws.
            System.setOut(out);
        }
        String[] lines = buffer.toString().split("\\R");

        assertEquals("Generating rules...", lines[0]);
        assertTrue(lines[1].startsWith("  Rules=["));
        int generations = 0;
        List<Double> successes = new ArrayList<>();
        for ( int i = 0; i < lines.length; i++ ) {
            if ( lines[i].startsWith("Starting new generation #") ) {
                assertEquals("Starting new generation #"+ ++generations +"...", lines[i]);
            } else if ( lines[i].startsWith("  fitnessSuccess=") ) {
                String fitnesses = lines[i-1];
                assertTrue(fitnesses.startsWith("  Fitnesses=["));
                int sum = 0;
                // Offset 13 skips the two-space indent and "Fitnesses=[", and the final character,
                // the closing bracket, is cut off before splitting on pipes.
                for ( String f : fitnesses.substring(13, fitnesses.length()-1).split("\\|") ) {
                    sum += Integer.parseInt(f);
                }
                double success = Double.parseDouble(lines[i].substring(17, lines[i].length()-1));
                // Delta 0 demands exact equality with this quotient over 300 times 19, so a sum of
                // 2850 must print as 2850 / 5700 * 100 = 50.0.
                assertEquals((double) sum / (300 * 19) * 100, success, 0);
                assertTrue(lines[i+1].startsWith("  Rules=["));
                if ( !successes.isEmpty() ) {
                    assertTrue(success > successes.get(successes.size()-1));
                }
                successes.add(success);
            }
        }
        double last = successes.isEmpty() ? 0 : successes.get(successes.size()-1);
        assertTrue(generations >= 1);
        // The run has to end either after 200 generations or once success reaches 100.
        assertTrue(generations == 200 || last == 100);
        assertEquals("Fitness success is "+ last +"%. Finished.", lines[lines.length-1]);
    }
}
