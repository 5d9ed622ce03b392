/**
 * Holds one boolean state per ring cell, can fill the cells at random, and counts ones and zeros
 * to tell which make up at least half. Left and right reads wrap around the ring.
 */
public class CA extends Abstract1DGrid {
    private boolean[] ca;
    
    public CA(int size) {
        super(size);
        this.ca = new boolean[size];
    }
    
    public CA(boolean[] states) {
        super(states.length);
        // Keeps the passed array itself, so later set calls write into the caller's array, and its
        // length fixes the size.
        this.ca = states;
    }
    
    public static CA generateRandomCA(int size, double onesRatio) {
        CA ca = new CA(size);
        for ( int i = 0; i < size; i++ ) {
            // Each cell is one independently with probability onesRatio, so the real count only
            // approximates size times onesRatio.
            ca.set(i, Math.random() < onesRatio);
        }
        return ca;
    }

    public boolean get(int index) {
        return ca[index];
    }

    public void set(int index, boolean state) {
        this.ca[index] = state;
    }
    
    public boolean getLeft(int index) {
        return get(getLeftIndex(index));
    }
    
    public boolean getRight(int index) {
        return get(getRightIndex(index));
    }
    
    public int onesCount() {
        int ones = 0;
        for ( int i = 0; i < size(); i++ ) {
            if (get(i)) {
                ones++;
            }
        }
        return ones;
    }
    
    public double onesRatio() {
        return (double) onesCount() / size();
    }
    
    public boolean moreOnes() {
        // A tie counts as more ones; with an odd size such as 19, a ratio of exactly 0.5 cannot
        // occur.
        if ( onesRatio() >= 0.5 ) {
            return true;
        } else {
            return false;
        }
    }
    
    public int zerosCount() {
        return size() - onesCount();
    }
    
    public double zerosRatio() {
        return (double) zerosCount() / size();
    }
    
    public boolean moreZeros() {
        if ( zerosRatio() >= 0.5 ) {
            return true;
        } else {
            return false;
        }
    }
    
    public String toString() {
        String out = "CA=[";
        for ( int i = 0; i < size(); i++ ) {
            // Zeros print as spaces, so the row shows only the ones.
            out += get(i) ? "1" : " ";
        }
        out += "]";
        
        return out;
    }
}
