/*
 * Checks the ring-shaped containers Rules, CA and Fitnesses: index 0 and the last index neighbour
 * each other, a Rules copy shares Rule objects but not slots, a CA tie counts as a majority for
 * both sides, and Fitnesses counts only strictly larger neighbours.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class RingsTest {
    @Test
    public void neighboursWrapAroundAtBothEnds() {
        Rules rules = Rules.generateRandomRules(19);
        assertSame(rules.get(18), rules.getLeft(0));
        assertSame(rules.get(0), rules.getRight(18));

        boolean[] states = new boolean[19];
        states[18] = true;
        CA ca = new CA(states);
        assertTrue(ca.getLeft(0));
        // Only cell 18 is on, so cell 0 sees it on its left and the off cell 1 on its right.
        assertFalse(ca.getRight(0));

        Fitnesses fitnesses = new Fitnesses(19);
        fitnesses.inc(0);
        assertEquals(1, fitnesses.getRight(18));
        assertEquals(0, fitnesses.getLeft(0));
    }

    @Test
    public void rulesCopySharesRulesButNotCells() {
        Rules rules = Rules.generateRules(3, Rule.RULE_232);
        assertNotSame(rules.get(0), rules.get(1));
        // Flipping bit 0 turns the first rule into 233 while the second stays 232, so each slot
        // holds its own Rule.
        rules.get(0).flip(0);
        assertEquals(Rule.RULE_232, rules.get(1).getCode());

        Rules copy = new Rules(rules);
        assertSame(rules.get(2), copy.get(2));
        Rule rule = new Rule();
        copy.set(2, rule);
        // Replacing a slot in the copy leaves the original's slot untouched, though both started
        // with the same objects.
        assertNotSame(rule, rules.get(2));
        assertEquals("Rules=[233|232|232]", rules.toString());
    }

    @Test
    public void caCountsRatiosAndMajority() {
        CA ca = new CA(new boolean[] {true, false, true});
        assertEquals(2, ca.onesCount());
        assertEquals(1, ca.zerosCount());
        assertEquals(2.0 / 3, ca.onesRatio(), 1e-12);
        assertEquals(1.0 / 3, ca.zerosRatio(), 1e-12);
        assertTrue(ca.moreOnes());
        assertFalse(ca.moreZeros());
        assertEquals("CA=[1 1]", ca.toString());

        boolean[] states = {true, false};
        CA tie = new CA(states);
        // With one cell of each, both majority checks hold.
        assertTrue(tie.moreOnes());
        assertTrue(tie.moreZeros());
        tie.set(1, true);
        // The write lands in the caller's array, so the CA works on that array itself.
        assertTrue(states[1]);
        assertFalse(tie.moreZeros());

        assertEquals(19, CA.generateRandomCA(19, 1).onesCount());
        assertEquals(19, CA.generateRandomCA(19, 0).zerosCount());
    }

    @Test
    public void fitnessesCountOnlyStrictlyBiggerNeighbours() {
        Fitnesses fitnesses = new Fitnesses(5);
        int[] counts = {1, 0, 2, 2, 3};
        for ( int i = 0; i < counts.length; i++ ) {
            for ( int c = 0; c < counts[i]; c++ ) {
                fitnesses.inc(i);
            }
        }
        assertEquals(8, fitnesses.sum());
        // Counts are 1 0 2 2 3: cell 1 sees 1 and 2, both larger, giving 2; cell 4 sees 2 and,
        // wrapping, 1, giving 0; cell 3 sees an equal 2 and a larger 3, giving 1; cell 0 wraps to
        // 3 on its left.
        assertEquals(2, fitnesses.biggerNeighbours(1));
        assertEquals(0, fitnesses.biggerNeighbours(4));
        assertEquals(1, fitnesses.biggerNeighbours(3));
        assertTrue(fitnesses.isRightBigger(3));
        assertFalse(fitnesses.isLeftBigger(3));
        assertEquals(1, fitnesses.biggerNeighbours(0));
        assertTrue(fitnesses.isLeftBigger(0));
        assertFalse(fitnesses.isRightBigger(0));
        assertEquals("Fitnesses=[1|0|2|2|3]", fitnesses.toString());
    }
}
