/**
 * Per-cell success counters on the same ring, compared with the two wrapping neighbours to decide
 * how each cell's rule is replaced.
 */
public class Fitnesses extends Abstract1DGrid {
    private int[] fitnesses;
    
    public Fitnesses(int size) {
        super(size);
        this.fitnesses = new int[size];
    }
    
    public int get(int index) {
        return this.fitnesses[index];
    }
    
    public void inc(int index) {
        // Counters start at zero from the new int array and only ever grow.
        this.fitnesses[index]++;
    }
    
    public int sum() {
        int sum = 0;
        for ( int i = 0; i < size(); i++ ) {
            sum += get(i);
        }
        return sum;
    }
    
    public int getLeft(int index) {
        return get(getLeftIndex(index));
    }
    
    public int getRight(int index) {
        return get(getRightIndex(index));
    }
    
    /**
     * Counts neighbours with a strictly larger score, from 0 to 2; ties do not count, so left 5,
     * self 5, right 7 gives 1.
     */
    public int biggerNeighbours(int index) {
        int num = 0;
        
        if ( isLeftBigger(index) ) {
            num++;
        }
        if ( isRightBigger(index) ) {
            num++;
        }
        
        return num;
    }
    
    public boolean isLeftBigger(int index) {
        if ( getLeft(index) > get(index) ) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isRightBigger(int index) {
        if ( getRight(index) > get(index) ) {
            return true;
        } else {
            return false;
        }
    }
    
    public String toString() {
        String out = "Fitnesses=[";
        // Stops one short so that the last value closes with ] instead of a separator.
        for ( int i = 0; i < size()-1; i++ ) {
            out += get(i) +"|";
        }
        out += get(size()-1) +"]";
        
        return out;
    }
}
