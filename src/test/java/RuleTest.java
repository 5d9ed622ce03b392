/*
 * Checks Rule as a 31-bit lookup table: traverse reads the bit indexed by its five inputs, bad
 * indexes and both first inputs set throw, mutate returns a changed Rule, and the bit setters and
 * toString agree on the code.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class RuleTest {
    @Test
    public void traverseReadsBitLeftSelfRight() {
        for ( int n = 0; n < 8; n++ ) {
            boolean left = (n & 4) != 0, self = (n & 2) != 0, right = (n & 1) != 0;
            // With the first two inputs false the index is left*4 + self*2 + right, so 1<<n
            // answers true only for that neighbourhood.
            assertTrue(new Rule(1 << n).traverse(false, false, left, self, right));
            assertFalse(new Rule(~(1 << n)).traverse(false, false, left, self, right));
            boolean majority = Integer.bitCount(n) >= 2;
            // 232 has bits 3, 5, 6 and 7 set, exactly the indexes with at least two ones, so it
            // gives the majority.
            assertEquals(majority, new Rule(Rule.RULE_232).traverse(false, false, left, self, right));
        }
        // The first input adds 16 to the index.
        assertTrue(new Rule(1 << 16).traverse(true, false, false, false, false));
    }

    @Test
    public void badIndexOrInputsThrow() {
        Rule rule = new Rule();
        for ( int index : new int[] {-1, 31} ) {
            assertThrows(IndexOutOfBoundsException.class, () -> rule.get(index));
            assertThrows(IndexOutOfBoundsException.class, () -> rule.set(index));
            assertThrows(IndexOutOfBoundsException.class, () -> rule.clear(index));
            assertThrows(IndexOutOfBoundsException.class, () -> rule.flip(index));
        }
        assertThrows(IllegalArgumentException.class, () -> rule.traverse(true, true, true, true, true));
    }

    @Test
    public void mutateReturnsNewRuleAndLeavesThisOne() {
        Rule rule = new Rule(Rule.RULE_232);
        // With 1 every one of the 31 bits flips, giving the complement masked to the low 31 bits.
        assertEquals(~Rule.RULE_232 & Integer.MAX_VALUE, rule.mutate(1).getCode());
        assertEquals(Rule.RULE_232, rule.getCode());
    }

    @Test
    public void setClearFlipAndPrint() {
        Rule rule = new Rule();
        rule.set(30);
        rule.set(0, true);
        rule.flip(3);
        assertEquals((1 << 30) | 9, rule.getCode());
        rule.clear(30);
        rule.set(0, false);
        rule.flip(3);
        rule.flip(5);
        assertEquals(32, rule.getCode());
        assertEquals("Rule=[0000000000000000000000011101000]=232", new Rule(Rule.RULE_232).toString());
    }
}
