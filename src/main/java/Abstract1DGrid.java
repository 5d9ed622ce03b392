/**
 * Ring of size cells whose neighbour indices wrap around; adding size before % keeps index 0's
 * left neighbour at size-1 instead of -1.
 */
public abstract class Abstract1DGrid {
    private int size = 0;

    public Abstract1DGrid(int size) {
        this.size = size;
    }

    public int size() {
        return size;
    }

    public int getLeftIndex(int index) {
        return (index-1 + size()) % size();
    }

    public int getRightIndex(int index) {
        return (index+1 + size()) % size();
    }
}
