/**
 * Holds one Rule per ring cell, built either at random or all from one code, with wrapping access
 * to each cell's neighbour rules.
 */
public class Rules extends Abstract1DGrid {
    private Rule[] rules;
    
    public Rules(int size) {
        super(size);
        this.rules = new Rule[size];
    }
    
    /**
     * Copies the slots, not the Rule objects: both Rules share each Rule until a slot is replaced
     * with set.
     */
    public Rules(Rules rules) {
        this(rules.size());
        for ( int i = 0; i < size(); i++ ) {
            this.set(i, rules.get(i));
        }
    }
    
    public static Rules generateRandomRules(int size) {
        Rules rules = new Rules(size);
        for ( int i = 0; i < size; i++ ) {
            rules.set(i, Rule.generateRandomRule());
        }
        return rules;
    }
    
    public static Rules generateRules(int size, int ruleCode) {
        Rules rules = new Rules(size);
        for ( int i = 0; i < size; i++ ) {
            // Each cell gets its own Rule object, so changing one does not change the others.
            rules.set(i, new Rule(ruleCode));
        }
        return rules;
    }
    
    public Rule get(int index) {
        return this.rules[index];
    }
    
    public void set(int index, Rule rule) {
        this.rules[index] = rule;
    }
    
    public Rule getLeft(int index) {
        return get(getLeftIndex(index));
    }
    
    public Rule getRight(int index) {
        return get(getRightIndex(index));
    }
    
    public String toString() {
        String out = "Rules=[";
        for ( int i = 0; i < size()-1; i++ ) {
            out += get(i).getCode() +"|";
        }
        // The last code is written outside the loop so that no separator follows it.
        out += get(size()-1).getCode() +"]";
        
        return out;
    }
}
