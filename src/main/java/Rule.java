/**
 * Stores rule bits in the low 31 bits of an int and looks them up by index. traverse turns up to
 * five boolean inputs into a bit index, and mutate returns a copy with random bit flips.
 */
public class Rule {
    public static final int RULE_232 = 232;

    private int code = 0;
    
    public Rule() {
        super();
    }
    
    public Rule(int ruleCode) {
        super();
        this.code = ruleCode;
    }
    
    public Rule(Rule rule) {
        this(rule.getCode());
    }
    
    public static Rule generateRandomRule() {
        // Math.random() is below 1, so the cast gives 0 to Integer.MAX_VALUE - 1 and bit 31 stays
        // clear.
        return new Rule( (int) (Math.random()*Integer.MAX_VALUE) );
    }

    public int getCode() {
        return code;
    }

    public void setCode(int ruleCode) {
        this.code = ruleCode;
    }
    
    /**
     * Bit 31 is excluded because it is the sign bit.
     */
    private int bitMask(int index) {
        if ( index < 0 | index > 30 ) {
            throw new IndexOutOfBoundsException("Index can only be [0, 30].");
        }
        return 1 << index;
    }
    
    public boolean get(int index) {
        int bit = bitMask(index);
        // True only when that single bit is set in the code.
        if ( (bit & getCode()) == bit ) {
            return true;
        } else {
            return false;
        }
    }

    public void clear(int index) {
        int bit = bitMask(index);
        setCode( ~bit & getCode() );
    }

    public void set(int index) {
        int bit = bitMask(index);
        setCode( bit | getCode() );
    }
    
    public void set(int index, boolean value) {
        if ( value ) {
            set(index);
        } else {
            clear(index);
        }
    }
    
    public void flip(int index) {
        set(index, !get(index));
    }

    public Rule mutate(double probability) {
        // Works on a copy, so the receiver and any Rules holding it stay unchanged.
        Rule rule = new Rule(this);
        
        for ( int i = 0; i < 31; i++ ) {
            if ( Math.random() < probability ) {
                rule.flip(i);
            }
        }
        
        return rule;
    }
    
    public boolean traverse( boolean fifth, boolean fourth, boolean third, boolean second, boolean first) {
        // All five true would give 31, which bitMask rejects.
        if ( fifth && fourth && third && second && first ) {
            throw new IllegalArgumentException("Cannot be all arguments true -> 2^5=32, max 2^5-1=31 allowed.");
        }
        
        // Weights 16, 8, 4, 2 and 1 form the index; for example, third and first true with the
        // rest false give 4 + 1 = 5, which reads bit 5.
        int
            fi = fifth   ? 1<<4 : 0,
            fo = fourth  ? 1<<3 : 0,
            th = third   ? 1<<2 : 0,
            nd = second  ? 1<<1 : 0,
            st = first   ? 1<<0 : 0;
        
        return get( fi | fo | th | nd | st );
    }
    
    public String toString() {
        String output = "Rule=[";
        // Prints from bit 30 down to bit 0, so the lowest bit is rightmost, then appends the
        // decimal code.
        for (int i = 30; i >= 0; i--) {
            output += get(i) ? "1" : "0";
        }
        output += "]="+ getCode();
        
        return output;
    }
}
